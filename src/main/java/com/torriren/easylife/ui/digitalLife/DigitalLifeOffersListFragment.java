/*
 * Lists offers as tappable cards. afterViews wires the back button and, when the network is
 * connected, asks ApiClient_ for offers. The answer arrives as a GetDigitalLifeOffersEvent to the
 * subscriber method. A successful event adds one large card per offer inside a new vertical
 * container appended to layoutOfferList, and tapping a card opens ClaimOfferFragment_ with that
 * offer. Offline, no request is made. A failed event leaves the list unchanged.
 */
package com.torriren.easylife.ui.digitalLife;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.events.GetDigitalLifeOffersEvent;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.DigitalLifeOffer;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.ui.home.AboutFragment_;
import com.torriren.easylife.ui.home.HomeFragment_;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DigitalLifeOffersListFragment extends CoreFragment {

    RelativeLayout layoutActionBar;

    TextView txtAboutDigitalLife;

    /**
     * Container that receives one vertical block of cards per successful event.
     */
    LinearLayout layoutOfferList;

    // General items
    TextView txtBack, txtFilter;

    void afterViews() {
        initUI();
        getDigitalLifeOffers();
    }

    void initUI() {
        txtBack = (TextView) layoutActionBar.findViewById(R.id.txtBack);
        txtFilter = (TextView) layoutActionBar.findViewById(R.id.txtFilter);
        // Pops the child fragment, passing a new HomeFragment_ as ClaimOfferFragment's back button
        // does.
        txtBack.setOnClickListener(v -> {
            ((CoreActivity) requireActivity()).popChildFragment(HomeFragment_.builder().build());
        });
    }

    void getDigitalLifeOffers() {
        // Without a connection nothing is requested and the list stays empty, with no retry here.
        if (NetworkUtils.isConnected(getActivity())) {
            ApiClient_.getInstance_(getActivity()).getDigitalLifeOffers();
        }
    }

    /**
     * Runs when the event bus posts the offers event. Only successful events reach the card
     * builder.
     */
    @Subscribe
    public void onGetDigitalLifeOffersApiEvent(GetDigitalLifeOffersEvent event) {
        if (event.isSuccessful()) {
            populateDigitalLifeCards(event.getOffers());
        }
    }

    /**
     * A null or empty list adds nothing. Each call appends a new container, so a second successful
     * event shows the cards twice. For three offers, index 0 is added first and the loop adds
     * indices 1 and 2, giving three cards in list order.
     */
    private void populateDigitalLifeCards(List<DigitalLifeOffer> offers) {
        LinearLayout viewLayout1 = new LinearLayout(getActivity());
        viewLayout1.setOrientation(LinearLayout.VERTICAL);
        if (offers != null) {
            if (offers.size() > 0) {
                viewLayout1.addView(populateLargeCard(offers.get(0)));
                if (offers.size() > 1) {
                    for (int i = 1; i < offers.size(); i++) {
                        viewLayout1.addView(populateLargeCard(offers.get(i)));
                    }
                }
                layoutOfferList.addView(viewLayout1);
            }
        }
    }

    View populateLargeCard(DigitalLifeOffer offer) {
        // Inflated with a null root, so the card is detached until populateDigitalLifeCards adds
        // it.
        View viewCard = getLayoutInflater().inflate(R.layout.item_offer_card_large, null);
        RelativeLayout layoutCard = (RelativeLayout) viewCard.findViewById(R.id.layoutCard);
        ImageView bgCard = (ImageView) viewCard.findViewById(R.id.bgCard);
        ImageView imgBottomShadowCard = (ImageView) viewCard.findViewById(R.id.imgBottomShadowCard);
        TextView txtBottomCard = (TextView) viewCard.findViewById(R.id.txtBottomCard);
        LinearLayout txtDigitalLifeOffer = (LinearLayout) viewCard.findViewById(R.id.txtDigitalLifeOffer);
        ImageView imgDigitalLifeOffer = (ImageView) viewCard.findViewById(R.id.imgDigitalLifeOffer);

        // The image path is logged and loaded only when it is present. Otherwise bgCard keeps its
        // layout content.
        if (offer.getImage_path() != null) {
            Tracer.d("Image Path: " + offer.getImage_path());
            Picasso.with(requireContext()).load(offer.getImage_path()).into(bgCard);
        }

        Typeface myFont = Typeface.defaultFromStyle(Typeface.NORMAL);

        // Passing false keeps the text colours from the card layout.
        populateOfferText(txtDigitalLifeOffer, offer, false);
        txtBottomCard.setText(requireActivity().getResources().getString(R.string.msg_tapAndHold));
        txtBottomCard.setTypeface(myFont);

        // The lambda captures this offer, so each card opens a ClaimOfferFragment_ for its own
        // offer.
        viewCard.setOnClickListener(v -> ((CoreActivity) requireActivity()).loadChildFragment(ClaimOfferFragment_.builder().offer(offer).build()));

        return viewCard;
    }

    void populateOfferText(View viewForText, DigitalLifeOffer offer, boolean lightTheme) {
        Typeface myFont = Typeface.defaultFromStyle(Typeface.NORMAL);
        TextView txtOfferLine1 = (TextView) viewForText.findViewById(R.id.txtOfferLine1);
        TextView txtOfferLine2 = (TextView) viewForText.findViewById(R.id.txtOfferLine2);
        TextView txtOfferLine3 = (TextView) viewForText.findViewById(R.id.txtOfferLine3);

        txtOfferLine1.setText(offer.getBrand_name());
        // The discount is wrapped as text, for example "20%" becomes "20% Off". A null discount is
        // formatted as "null Off".
        txtOfferLine2.setText(String.format("%s Off", offer.getDiscount()));
        txtOfferLine3.setText(offer.getDescription());
        txtOfferLine3.setTypeface(myFont);
        // The light theme sets all three lines to white at full opacity; otherwise colour and
        // alpha are left as inflated.
        if (lightTheme) {
            txtOfferLine1.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            txtOfferLine1.setAlpha(1f);
            txtOfferLine2.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            txtOfferLine2.setAlpha(1f);
            txtOfferLine3.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            txtOfferLine3.setAlpha(1f);
        }
    }

    /**
     * Bound to clicks on txtAboutDigitalLife; opens AboutFragment_ as a child fragment.
     */
    void txtAboutDigitalLife() {
        ((CoreActivity) requireActivity()).loadChildFragment(AboutFragment_.builder().build());
    }

    public void applyThemeToDrawable(Drawable drawable) {
        // A null drawable is ignored. Otherwise it is tinted blue with SRC_ATOP, which keeps its
        // alpha shape.
        if (drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_ATOP));
        }
    }
}
