/*
 * Loads the user's policies and shows them as a vertical stack of cards. Once views are bound,
 * afterViews wires the back text and then asks the API client for the policies; the request is
 * only made when the network is connected. The answer comes back as a GetMyPoliciesEvent, not a
 * return value, and a successful event hands the list to populateEasyLifeList. That method builds
 * one card per policy through populateMyPolicyCard and appends the stack to layoutPolicyList. Each
 * card's details link opens either the accident details fragment, keyed by proposal ID, or the
 * general details fragment, which is given the whole MyPolicy.
 */
package com.torriren.easylife.ui.policies;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.events.GetMyPoliciesEvent;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.MyPolicy;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.ui.home.HomeFragment_;
import com.torriren.easylife.ui.policies.acciShieldPolicy.MyAcciShieldPolicyDetailsFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyPoliciesListFragment extends CoreFragment {

    /**
     * Bound by MyPoliciesListFragment_ from the fragment_my_policies layout before afterViews
     * runs, together with layoutActionBar and txtTitle; txtBack and txtFilter are found inside
     * layoutActionBar by initUI.
     */
    LinearLayout layoutPolicyList;
    RelativeLayout layoutActionBar;
    TextView txtBack, txtFilter, txtTitle;

    /**
     * initUI runs first so the back text is already wired while the request is still outstanding.
     */
    void afterViews() {
        initUI();

        getMyPolicies();
    }

    void initUI() {
        // The back and filter texts live inside the included action bar, so they are looked up
        // under layoutActionBar rather than bound directly.
        txtBack = layoutActionBar.findViewById(R.id.txtBack);
        txtFilter = layoutActionBar.findViewById(R.id.txtFilter);

        txtBack.setOnClickListener(v -> {
            ((CoreActivity) requireActivity()).popChildFragment(HomeFragment_.builder().build());
        });
    }

    void getMyPolicies() {
        // When offline, only an alert is shown and no request is made, so no GetMyPoliciesEvent
        // follows and the list stays empty.
        if (NetworkUtils.isConnected(requireActivity())) {
            ApiClient_.getInstance_(requireActivity()).getMyPolicies();
        } else {
            UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
        }
    }

    /**
     * EventBus handler; it receives the result of the request started in getMyPolicies. On failure
     * the same message is both logged and shown to the user.
     */
    @Subscribe
    public void onGetMyPoliciesApiEvent(GetMyPoliciesEvent event) {
        if (event.isSuccessful()) {
            populateEasyLifeList(event.getMyPolicies());
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    void populateEasyLifeList(List<MyPolicy> myPolicyList) {
        // A fresh container is built for each result. Cards keep the order of the list, and an
        // empty list still adds an empty container.
        LinearLayout containerLayout = new LinearLayout(getActivity());
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < myPolicyList.size(); i++) {
            View easyLifeCardView = populateMyPolicyCard(myPolicyList.get(i));
            containerLayout.addView(easyLifeCardView);
        }

        layoutPolicyList.addView(containerLayout);
    }

    View populateMyPolicyCard(MyPolicy myPolicy) {
        LayoutInflater layoutInflater = getLayoutInflater();
        // The card is inflated without a parent; it gets one only when populateEasyLifeList adds
        // it to the container.
        View lifeInsuranceCardLayout = layoutInflater.inflate(R.layout.item_my_policy, null);

        // This local shadows the txtTitle field, so the title set below is the card's own, not the
        // one bound from the fragment layout.
        TextView txtTitle = lifeInsuranceCardLayout.findViewById(R.id.txtTitle);
        TextView txtSubTitle = lifeInsuranceCardLayout.findViewById(R.id.txtSubTitle);
        ImageView imgShadow = lifeInsuranceCardLayout.findViewById(R.id.imgShadow);
        TextView txtPolicyStatus = lifeInsuranceCardLayout.findViewById(R.id.policyStatus);
        TextView txtDesc = lifeInsuranceCardLayout.findViewById(R.id.txtDesc);
        TextView txtCoverage = lifeInsuranceCardLayout.findViewById(R.id.txtCoverage);
        TextView txtCoverageDetails = lifeInsuranceCardLayout.findViewById(R.id.txtCoverageDetails);
        TextView txtPremiumPayment = lifeInsuranceCardLayout.findViewById(R.id.txtPremiumPayment);
        TextView txtPremiumPaymentDetails = lifeInsuranceCardLayout.findViewById(R.id.txtPremiumPaymentDetails);
        TextView txtPolicyNo = lifeInsuranceCardLayout.findViewById(R.id.txtPolicyNo);
        TextView txtPolicyNoDetails = lifeInsuranceCardLayout.findViewById(R.id.txtPolicyNoDetails);
        TextView txtTerm = lifeInsuranceCardLayout.findViewById(R.id.txtTerm);
        TextView txtTermDetails = lifeInsuranceCardLayout.findViewById(R.id.txtTermDetails);
        TextView txtPremiumDate = lifeInsuranceCardLayout.findViewById(R.id.txtPremiumDate);
        TextView txtPremiumDateDetails = lifeInsuranceCardLayout.findViewById(R.id.txtPremiumDateDetails);
        TextView txtDetails = lifeInsuranceCardLayout.findViewById(R.id.txtDetails);
        TextView txtInsuranceCardRibbon = lifeInsuranceCardLayout.findViewById(R.id.txtInsuranceCardRibbon);

        Typeface normalFont = Typeface.defaultFromStyle(Typeface.NORMAL);

        txtSubTitle.setTypeface(normalFont);
        txtCoverage.setTypeface(normalFont);
        txtPremiumPayment.setTypeface(normalFont);
        txtPolicyNo.setTypeface(normalFont);
        txtTerm.setTypeface(normalFont);
        txtPremiumDate.setTypeface(normalFont);

        // Branches are checked in order and the first match wins. For example, product type
        // "ACCIDENTAL" matches case-insensitively before any ID test. Proposal ID "ELPS12" matches
        // the life branch. A non-accident policy with ID "X1" and plan "28b" reaches the cancer
        // gold branch. With no match, the savings-plan title is used.
        if (myPolicy.getProductType() != null && myPolicy.getProductType().equalsIgnoreCase("accidental")) {
            txtTitle.setText(R.string.guardian_acci_care);
            txtInsuranceCardRibbon.setText(R.string.accident_care_plan);
        } else if (myPolicy.getPropID().contains("ELS") || myPolicy.getPropID().contains("ELPS")) {
            txtTitle.setText(requireActivity().getResources().getString(R.string.label_easyLifeTitle));
            txtInsuranceCardRibbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.txt_lifeInsurance)));
        } else if (myPolicy.getPropID().contains("ELML")) {
            txtTitle.setText(requireActivity().getResources().getString(R.string.label_mspLadies));
            txtInsuranceCardRibbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.txt_savingPlanWomen)));

        } else if (myPolicy.getPlan().equalsIgnoreCase("28A")) {
            txtTitle.setText(requireActivity().getResources().getString(R.string.label_cancerPlanSilver));
            txtInsuranceCardRibbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.cancer_care_plan_header_translatable)));
        } else if (myPolicy.getPlan().equalsIgnoreCase("28B")) {
            txtTitle.setText(requireActivity().getResources().getString(R.string.label_cancerPlanGold));
            txtInsuranceCardRibbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.cancer_care_plan_header_translatable)));
        } else {
            txtTitle.setText(requireActivity().getResources().getString(R.string.label_msp));
            txtInsuranceCardRibbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.txt_savingPlan)));
        }

        txtDesc.setText(myPolicy.getName());

        // Sum assured and premium are prefixed with the currency string and passed through
        // LocaleUtils_.replaceNonstandardDigits before display.
        txtCoverageDetails.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(myPolicy.getSumAssured())));
        // Accident policies have no premium figure; they show a fixed text instead of the total
        // payable.
        if (myPolicy.getProductType() != null && myPolicy.getProductType().equalsIgnoreCase("accidental")) {
            txtPremiumPaymentDetails.setText("Not Applicable");
        } else {
            txtPremiumPaymentDetails.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(myPolicy.getTotalPayable())));
        }
        txtPolicyNoDetails.setText(myPolicy.getPropID());
        // Accident terms are counted in days, others in years; a term of "5" shows as "5 Day" for
        // an accident policy.
        if (myPolicy.getProductType() != null && myPolicy.getProductType().equalsIgnoreCase("accidental")) {
            txtTermDetails.setText(String.format("%s%s", LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(myPolicy.getTerm()), " Day"));
        } else {
            txtTermDetails.setText(String.format("%s%s", LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(myPolicy.getTerm()), requireActivity().getResources().getString(R.string.txt_years)));
        }


        // Plan "24" is compared case-sensitively and hides the next-payment row. INVISIBLE keeps
        // its space, so the card's other rows stay where they are.
        if (myPolicy.getPlan().equals("24")) {
            txtPremiumDate.setVisibility(View.INVISIBLE);
            txtPremiumDateDetails.setVisibility(View.INVISIBLE);
        } else {
            txtPremiumDateDetails.setText(DateUtil.forwardDateFromBackwardDate(myPolicy.getNextPaymentDate()));
        }

        // Status is matched case-insensitively. "Lapsed" and "Forfeited" both show as "Lapsed" in
        // red, "Matured" also hides the next-payment row, and any other status hides the badge.
        if (myPolicy.getPolicyStatus().equalsIgnoreCase("In Forced")) {
            txtPolicyStatus.setText("In Forced");
            txtPolicyStatus.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green_800));
        } else if (myPolicy.getPolicyStatus().equalsIgnoreCase("Lapsed") || myPolicy.getPolicyStatus().equalsIgnoreCase("Forfeited")) {
            txtPolicyStatus.setText("Lapsed");
            txtPolicyStatus.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red_A700));
        } else if (myPolicy.getPolicyStatus().equalsIgnoreCase("Matured")) {
            txtPolicyStatus.setText("Matured");
            txtPremiumDate.setVisibility(View.INVISIBLE);
            txtPremiumDateDetails.setVisibility(View.INVISIBLE);
        } else {
            txtPolicyStatus.setVisibility(View.INVISIBLE);
        }

        // The click handler keeps a reference to this card's myPolicy, so each card opens the
        // details for its own policy.
        txtDetails.setOnClickListener(v -> {
            if (myPolicy.getProductType() != null && myPolicy.getProductType().equalsIgnoreCase("accidental")) {
                // The accident details screen is added over android.R.id.content with fade-in and
                // slide-out-right animations for both entering and popping. It goes on the back
                // stack, so Back removes it.
                requireActivity().getSupportFragmentManager()
                        .beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right).add(android.R.id.content, MyAcciShieldPolicyDetailsFragment.newInstance(myPolicy.getPropID())).addToBackStack(null).setReorderingAllowed(true).commit();
            } else {
                ((CoreActivity) requireActivity()).addChildFragment(
                        MyPolicyDetailsFragment_
                                .builder()
                                .myPolicy(myPolicy)
                                .build()
                );
            }
        });
        // The caller adds this card to the vertical container.
        return lifeInsuranceCardLayout;
    }
}
