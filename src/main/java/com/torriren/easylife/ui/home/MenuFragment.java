/*
 * Builds the side menu screen: a header with the stored user's photo, name or a complete-profile
 * prompt, membership details and ID, then rows that each open another screen, an external page, or
 * logout. MenuFragment_ fills the view fields and calls afterViews once the view exists, so initUI
 * runs only after layoutHeader is set. Every header value is read from userPrefs, and navigation
 * goes through the hosting activity, which the casts require to be a CoreActivity.
 */
package com.torriren.easylife.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.UserPrefs_;
import com.torriren.easylife.ui.FirstActivity_;
import com.torriren.easylife.ui.kyc.KYCStatusFragment_;
import com.torriren.easylife.ui.policies.AllPolicyListFragment_;

public class MenuFragment extends CoreFragment {

    /**
     * Header container; initUI finds every header child through it, so it must be assigned before
     * initUI runs.
     */
    LinearLayout layoutHeader;

    /**
     * Assigned in MenuFragment_.init_ during onCreate; it supplies all header values and the KYC
     * screen arguments.
     */
    UserPrefs_ userPrefs;

    ImageView imgProfilePicture;
    LinearLayout layoutName;
    TextView txtName;
    LinearLayout layoutCompleteProfile;
    TextView txtCompleteProfile;
    TextView txtMemberSince;
    TextView txtDigitalLifeStatus;
    TextView txtDigitalLifeId;

    /**
     * Entry point called last in MenuFragment_.onViewChanged, after all view fields and row click
     * listeners are set.
     */
    void afterViews() {
        initUI();
    }

    void initUI() {
        imgProfilePicture = layoutHeader.findViewById(R.id.imgProfilePicture);
        layoutName = layoutHeader.findViewById(R.id.layoutName);
        txtName = layoutHeader.findViewById(R.id.txtName);
        layoutCompleteProfile = layoutHeader.findViewById(R.id.layoutCompleteProfile);
        txtCompleteProfile = layoutHeader.findViewById(R.id.txtCompleteProfile);

        txtMemberSince = layoutHeader.findViewById(R.id.txtMemberSince);
        txtDigitalLifeStatus = layoutHeader.findViewById(R.id.txtDigitalLifeStatus);
        txtDigitalLifeId = layoutHeader.findViewById(R.id.txtDigitalLifeId);

        // An empty photo path shows the bundled avatar as a background; otherwise Picasso loads
        // the path asynchronously into the image.
        if (userPrefs.photoPath().get().isEmpty()) {
            imgProfilePicture.setBackgroundResource(R.drawable.avatar);
        } else {
            Picasso.with(requireContext()).load(userPrefs.photoPath().get()).into(imgProfilePicture);
        }

        imgProfilePicture.setOnClickListener(view -> {
            ((CoreActivity) getActivity()).loadChildFragment(AccountFragment_.builder().build());
        });

        // The profile counts as complete only when name, email and photo path are all non-empty;
        // for example, a name and email with no photo show the prompt instead of the name.
        if (!userPrefs.name().get().isEmpty() && !userPrefs.email().get().isEmpty() && !userPrefs.photoPath().get().isEmpty()) {
            layoutName.setVisibility(View.VISIBLE);
            layoutCompleteProfile.setVisibility(View.GONE);
            txtName.setText(userPrefs.name().get());
        } else {
            layoutName.setVisibility(View.GONE);
            layoutCompleteProfile.setVisibility(View.VISIBLE);
            // The prompt row gets its listener only in this branch, so it is clickable only while
            // the profile is incomplete.
            layoutCompleteProfile.setOnClickListener(view -> {
                ((CoreActivity) getActivity()).loadChildFragment(AccountFragment_.builder().build());
            });
        }

        txtMemberSince.setText(userPrefs.memberSince().get());
        txtDigitalLifeStatus.setText(userPrefs.digitalLifeStatus().get());
        // String.valueOf turns the stored ID into text before LocaleUtils_ processes it for
        // display.
        txtDigitalLifeId.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(userPrefs.digitalLifeId().get())));

        TextView txtWelcome = layoutHeader.findViewById(R.id.txtWelcome);
        TextView txtIncompleteWelcome = layoutHeader.findViewById(R.id.txtIncompleteWelcome);
        TextView labelMemberSince = layoutHeader.findViewById(R.id.labelMemberSince);
        TextView labelDigitalLifeStatus = layoutHeader.findViewById(R.id.labelDigitalLifeStatus);
        TextView labelDigitalLifeId = layoutHeader.findViewById(R.id.labelDigitalLifeId);
        // These labels and txtPoweredBy get the platform's default normal typeface, which
        // overrides any typeface the layout set.
        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        txtWelcome.setTypeface(typeface);
        txtCompleteProfile.setTypeface(typeface);
        labelMemberSince.setTypeface(typeface);
        labelDigitalLifeStatus.setTypeface(typeface);
        labelDigitalLifeId.setTypeface(typeface);

        TextView txtPoweredBy = layoutHeader.findViewById(R.id.txtPoweredBy);
        txtPoweredBy.setTypeface(typeface);
    }

    /**
     * Menu rows assigned in MenuFragment_.onViewChanged; a click on each calls the method of the
     * same name below.
     */
    RelativeLayout layoutHome;
    RelativeLayout layoutMyProfile;
    RelativeLayout layoutDigitalLife;
    RelativeLayout layoutPolicies;
    RelativeLayout layoutKYC;
    RelativeLayout layoutFAQ;
    RelativeLayout layoutHelpLine;
    RelativeLayout layoutLogOut;
    RelativeLayout layoutTaxCertificate;
    RelativeLayout layoutClaim;
    TextView txtBack;

    /**
     * Unlike the other rows, Home goes through loadFragment rather than loadChildFragment.
     */
    void layoutHome() {
        ((CoreActivity) getActivity()).loadFragment(HomeFragment_.builder().build());
    }

    void layoutMyProfile() {
        ((CoreActivity) getActivity()).loadChildFragment(AccountFragment_.builder().build());
    }

    void layoutDigitalLife() {
        ((CoreActivity) getActivity()).loadChildFragment(AboutFragment_.builder().build());
    }

    void layoutPolicies() {
        // Uses the same completeness test as the header. An incomplete profile goes to the account
        // screen instead of the policy list, which is filtered by the life policy category string.
        if (!userPrefs.name().get().isEmpty() && !userPrefs.email().get().isEmpty() && !userPrefs.photoPath().get().isEmpty()) {
            ((CoreActivity) getActivity()).loadChildFragment(AllPolicyListFragment_.builder().policyType(getString(R.string.policy_category_life)).build());
        } else {
            ((CoreActivity) getActivity()).loadChildFragment(AccountFragment_.builder().build());
        }
    }

    /**
     * The product type is fixed; the policy figures come from userPrefs, with the numeric ones
     * converted by Double.valueOf before they reach the builder.
     */
    void layoutKYC() {
        ((CoreActivity) getActivity()).loadChildFragment(KYCStatusFragment_
                .builder()
                .productType("easyLife")
                .sumAssured(Double.valueOf(userPrefs.sumAssured().get()))
                .premium(Double.valueOf(userPrefs.premium().get()))
                .term(userPrefs.term().get())
                .stampCost(Double.valueOf(userPrefs.stampCost().get()))
                .amount(Double.valueOf(userPrefs.amount().get()))
                .policyId(userPrefs.policyId().get()).build());
    }

    void layoutHelpLine() {
        ((CoreActivity) getActivity()).loadChildFragment(HelpLineFragment_.builder().build());
    }

    void layoutTaxCertificate() {
        // An implicit VIEW intent lets whichever app resolves the link open it; startActivity
        // throws ActivityNotFoundException if none can.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://insurer.example/TaxCertificate/EasylifeTaxCertificate?fbclid=IwAR1Ef_NfpYdFJLKzN4_fKRcxUEBj1GW9QELdWD5otxJZAt0hAeN4TgZn_yA")));
    }

    void layoutClaim() {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://claims.insurer.example/en/claim")));
    }

    void layoutFAQ() {
        ((CoreActivity) getActivity()).loadChildFragment(FAQFragment_.builder().build());
    }

    void layoutLogOut() {
        // Passes the hosting activity so the Activity cast inside logout holds.
        logout(getActivity());
    }

    /**
     * Runs only when the user confirms; the null argument is the second callback. The order is
     * server logout, clearing the default SharedPreferences and PrefData, starting FirstActivity_,
     * then finishing the host. The cast means context must be an Activity.
     */
    void logout(Context context) {
        UIUtils.confirm(context, getString(R.string.prompt_logout), view -> {
            ApiClient_.getInstance_(context).logout();
            // apply writes asynchronously, so the clear finishes in the background while the
            // logout steps continue.
            PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
            PrefData.getInstance(context).clearPrefData();
            FirstActivity_.intent(context)
                    .start();
            ((Activity) context).finish();
        }, null);
    }

    /**
     * The back control asks the host to pop the child fragment, passing a fresh MenuFragment_
     * instance.
     */
    void txtBack() {
        ((CoreActivity) getActivity()).popChildFragment(MenuFragment_.builder().build());
    }

}
