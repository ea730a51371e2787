/*
 * Shows one offer in detail (image, brand, discount, description and HTML conditions with tappable
 * links) and, on request, a dialog summarising the user's card from stored preferences.
 * ClaimOfferFragment_ fills the view fields, offer and userPrefs, and then calls afterViews.
 * afterViews sets up the action bar before filling the offer views, so offer must already be set.
 * Each txtLoyaltyCard call builds and shows a new dialog.
 */
package com.torriren.easylife.ui.digitalLife;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.helpers.FontUtils_;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.models.DigitalLifeOffer;
import com.torriren.easylife.preferences.UserPrefs_;
import com.torriren.easylife.ui.home.AccountFragment_;
import com.torriren.easylife.ui.home.HomeFragment_;

public class ClaimOfferFragment extends CoreFragment {

    /**
     * Holds the txtBack and txtFilter views that initUI looks up. It must be bound before
     * afterViews runs.
     */
    RelativeLayout layoutActionBar;

    TextView txtLoyaltyCard;

    ImageView imgOffer;

    TextView txtOfferTitle, txtOffer;

    TextView txtDescription, txtConditions;

    // General items
    TextView txtBack, txtFilter;

    /**
     * Comes from the fragment arguments. updateUI reads it without a null check, so the fragment
     * must be built with an offer.
     */
    DigitalLifeOffer offer;

    /**
     * Created before any view exists and read only by txtLoyaltyCard, which takes profile photo,
     * name, email, membership and id from it.
     */
    UserPrefs_ userPrefs;

    /**
     * Runs once the view fields are bound. initUI comes first so the back handler exists even if
     * filling the offer fails.
     */
    void afterViews() {
        // The icon container is looked up in the activity's hierarchy, not in this fragment's own
        // view.
        FontUtils_.getInstance_(getActivity())
                .initiateFontAwesomeBold(getActivity().getApplicationContext(), getActivity().findViewById(R.id.iconsContainer));

        initUI();
        updateUI();
    }

    void initUI() {
        txtBack = (TextView) layoutActionBar.findViewById(R.id.txtBack);
        txtFilter = (TextView) layoutActionBar.findViewById(R.id.txtFilter);
        // Going back pops the child fragment and passes a new HomeFragment_ instance to the
        // activity.
        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CoreActivity) getActivity()).popChildFragment(HomeFragment_.builder().build());
            }
        });
        // The shared action bar's filter action is hidden on this screen.
        txtFilter.setVisibility(View.GONE);
    }

    void updateUI() {
        // A single default normal typeface overrides the layout fonts of the text views below.
        Typeface myFont = Typeface.defaultFromStyle(Typeface.NORMAL);

        // When the path is null no load is started, and imgOffer keeps whatever the layout gives
        // it.
        if (offer.getImage_path() != null) {
            Picasso.with(requireContext()).load(offer.getImage_path()).into(imgOffer);
        }

        txtOfferTitle.setText(offer.getBrand_name());
        // The discount passes through replaceNonstandardDigits before display. The conditions and
        // the loyalty id below go through the same call.
        txtOffer.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(offer.getDiscount()));
        txtOffer.setTypeface(myFont);

        txtDescription.setText(offer.getDescription());
        txtDescription.setTypeface(myFont);

        // Digits are replaced before HTML parsing. LinkMovementMethod is what makes the parsed
        // anchors respond to taps, since setLinksClickable alone does not route clicks.
        txtConditions.setText(Html.fromHtml(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(offer.getOffer_condition())));
        txtConditions.setTypeface(myFont);
        txtConditions.setLinksClickable(true);
        txtConditions.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Invoked by the click listener bound in ClaimOfferFragment_. Every tap inflates a separate
     * Dialog, and nothing keeps a reference to it.
     */
    void txtLoyaltyCard() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.item_header_card);

        ImageView imgProfilePicture = (ImageView) dialog.findViewById(R.id.imgProfilePicture);
        LinearLayout layoutName = (LinearLayout) dialog.findViewById(R.id.layoutName);
        TextView txtName = (TextView) dialog.findViewById(R.id.txtName);
        LinearLayout layoutCompleteProfile = (LinearLayout) dialog.findViewById(R.id.layoutCompleteProfile);
        TextView txtCompleteProfile = (TextView) dialog.findViewById(R.id.txtCompleteProfile);
        TextView txtMemberSince = (TextView) dialog.findViewById(R.id.txtMemberSince);
        TextView txtDigitalLifeStatus = (TextView) dialog.findViewById(R.id.txtDigitalLifeStatus);
        TextView txtDigitalLifeId = (TextView) dialog.findViewById(R.id.txtDigitalLifeId);

        // An empty stored photo path falls back to the bundled avatar drawable; otherwise Picasso
        // loads the stored path.
        if (userPrefs.photoPath().get().isEmpty()) {
            imgProfilePicture.setBackgroundResource(R.drawable.avatar);
        } else {
            Picasso.with(requireContext()).load(userPrefs.photoPath().get()).into(imgProfilePicture);
        }
        // The profile counts as incomplete if either the name or the email is empty. In that case
        // the name row is replaced by a prompt that opens AccountFragment_.
        if (userPrefs.name().get().isEmpty() || userPrefs.email().get().isEmpty()) {
            layoutName.setVisibility(View.GONE);
            layoutCompleteProfile.setVisibility(View.VISIBLE);

            layoutCompleteProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CoreActivity) getActivity()).loadChildFragment(AccountFragment_.builder().build());
                }
            });
        } else {
            layoutName.setVisibility(View.VISIBLE);
            layoutCompleteProfile.setVisibility(View.GONE);
            txtName.setText(userPrefs.name().get());
        }
        txtMemberSince.setText(userPrefs.memberSince().get());
        txtDigitalLifeStatus.setText(userPrefs.digitalLifeStatus().get());
        // The id is passed through String.valueOf so it can go through the digit replacement used
        // for text.
        txtDigitalLifeId.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(userPrefs.digitalLifeId().get())));

        TextView txtWelcome = (TextView) dialog.findViewById(R.id.txtWelcome);
        TextView txtIncompleteWelcome = (TextView) dialog.findViewById(R.id.txtIncompleteWelcome);
        TextView labelMemberSince = (TextView) dialog.findViewById(R.id.labelMemberSince);
        TextView labelDigitalLifeStatus = (TextView) dialog.findViewById(R.id.labelDigitalLifeStatus);
        TextView labelDigitalLifeId = (TextView) dialog.findViewById(R.id.labelDigitalLifeId);

        // Applies the same default typeface as updateUI to the dialog's labels and welcome texts.
        Typeface myFont = Typeface.defaultFromStyle(Typeface.NORMAL);
        txtWelcome.setTypeface(myFont);
        txtIncompleteWelcome.setTypeface(myFont);
        labelMemberSince.setTypeface(myFont);
        labelDigitalLifeStatus.setTypeface(myFont);
        labelDigitalLifeId.setTypeface(myFont);

        TextView txtPoweredBy = (TextView) dialog.findViewById(R.id.txtPoweredBy);
        txtPoweredBy.setTypeface(myFont);

        dialog.show();
    }
}
