/*
 * Shows the user's policies that are due for payment, using data from a view model shared at
 * activity scope. onCreate fetches the view model. onCreateView inflates the screen and observes
 * the renewal-policies live data. Each successful emission that carries data builds one card per
 * policy through populateMyPolicyCard and stacks the cards in a vertical column. A card's Details
 * link opens that policy's detail screen as a child fragment, and the back link pops this fragment
 * off the parent's back stack.
 */
package com.torriren.easylife.ui.newFragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.models.MyPolicy;
import com.torriren.easylife.ui.policies.MyPolicyDetailsFragment_;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.util.List;

public class RecurringPolicyFragment extends Fragment {
    /**
     * Obtained from the activity, so this is the same instance that other fragments of the
     * activity receive, and it holds the renewal list they share.
     */
    private EasyLifeSharedViewModel easyLifeSharedViewModel;
    /**
     * Container that receives each built column of policy cards; it is assigned in onCreateView
     * before the observer can fire.
     */
    private LinearLayout renewalPolicyListLayout;
    public static RecurringPolicyFragment newInstance() {
        return new RecurringPolicyFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to requireActivity() keeps the data across recreation of this fragment. It must
        // be set here because onCreateView reads it.
        easyLifeSharedViewModel = new ViewModelProvider(requireActivity()).get(EasyLifeSharedViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root=inflater.inflate(R.layout.fragment_recurring_policy,container,false);
        renewalPolicyListLayout=root.findViewById(R.id.layoutRenewalPolicyList);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // callback never writes into a stale renewalPolicyListLayout.
        easyLifeSharedViewModel.getRenewalPoliciesLiveData().observe(getViewLifecycleOwner(), listResource -> {
            // Only SUCCESS and ERROR are handled; any other status leaves the screen as it is.
            switch (listResource.status){
                case SUCCESS:
                    // A SUCCESS that carries null data adds nothing.
                    if (listResource.data!=null){
                        populateMyRenewalPoliciesCard(listResource.data);
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), "There is no policy for Due Payment.", Toast.LENGTH_SHORT).show();
                    break;
            }
        });

        View actionBar = root.findViewById(R.id.layoutActionBar);
        TextView txtBack = actionBar.findViewById(R.id.txtBack);
        txtBack.setOnClickListener(v -> {
            // The pop is synchronous, so the previous fragment is already back on screen when this
            // click handler returns.
            getParentFragmentManager().popBackStackImmediate();
        });
        // root is inflated without attaching to container, so it has no parent yet and
        // getRootView() returns root itself.
        return root.getRootView();
    }

    /**
     * Wraps all cards in a new vertical LinearLayout and appends it to renewalPolicyListLayout
     * without removing earlier children. An empty list adds an empty column.
     */
    private void populateMyRenewalPoliciesCard(List<MyPolicy> policies){
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < policies.size(); i++) {
            linearLayout.addView(populateMyPolicyCard(policies.get(i)));
        }
        renewalPolicyListLayout.addView(linearLayout);
    }

    View populateMyPolicyCard(final MyPolicy myPolicy) {
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied; addView later gives it default params.
        View view = getLayoutInflater().inflate(R.layout.item_my_policy, null);
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        TextView txtSubTitle = (TextView) view.findViewById(R.id.txtSubTitle);
        TextView policyStatus = (TextView) view.findViewById(R.id.policyStatus);
        TextView txtDesc = (TextView) view.findViewById(R.id.txtDesc);
        TextView txtCoverage = (TextView) view.findViewById(R.id.txtCoverage);
        TextView txtCoverageDetails = (TextView) view.findViewById(R.id.txtCoverageDetails);
        TextView txtPremiumPayment = (TextView) view.findViewById(R.id.txtPremiumPayment);
        TextView txtPremiumPaymentDetails = (TextView) view.findViewById(R.id.txtPremiumPaymentDetails);
        TextView txtPolicyNo = (TextView) view.findViewById(R.id.txtPolicyNo);
        TextView txtPolicyNoDetails = (TextView) view.findViewById(R.id.txtPolicyNoDetails);
        TextView txtTerm = (TextView) view.findViewById(R.id.txtTerm);
        TextView txtTermDetails = (TextView) view.findViewById(R.id.txtTermDetails);
        TextView txtPremiumDate = (TextView) view.findViewById(R.id.txtPremiumDate);
        TextView txtPremiumDateDetails = (TextView) view.findViewById(R.id.txtPremiumDateDetails);
        TextView txtDetails = (TextView) view.findViewById(R.id.txtDetails);
        TextView txtInsuranceCardRibbon = (TextView) view.findViewById(R.id.txtInsuranceCardRibbon);
        // The same plain typeface goes on the six caption views so they render unstyled next to
        // the detail values.
        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);

        txtSubTitle.setTypeface(typeface);
        txtCoverage.setTypeface(typeface);
        txtPremiumPayment.setTypeface(typeface);
        txtPolicyNo.setTypeface(typeface);
        txtTerm.setTypeface(typeface);
        txtPremiumDate.setTypeface(typeface);

        // The policy ID decides the product: an ID containing "ELS" or "ELPS" is life insurance,
        // and one containing "ELML" is the ladies' saving plan. Both ELS and ELPS are tested
        // because "ELPS" does not contain "ELS" as a substring.
        if (myPolicy.getPropID().contains("ELS") || myPolicy.getPropID().contains("ELPS")) {
            txtTitle.setText(requireActivity().getResources().getString(R.string.label_easyLifeTitle));
            txtInsuranceCardRibbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.txt_lifeInsurance)));
        } else if (myPolicy.getPropID().contains("ELML")) {
            txtTitle.setText(requireActivity().getResources().getString(R.string.label_mspLadies));
            txtInsuranceCardRibbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.txt_savingPlanWomen)));
        } else {
            // For any other ID, the plan code picks the card, compared without regard to case.
            // "28A" gives the silver cancer plan, "28B" or "28b" the gold one, and anything else
            // the standard saving plan.
            if (myPolicy.getPlan().equalsIgnoreCase("28A")) {
                txtTitle.setText(requireActivity().getResources().getString(R.string.label_cancerPlanSilver));
                txtInsuranceCardRibbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.cancer_care_plan_header_translatable)));
            } else if (myPolicy.getPlan().equalsIgnoreCase("28B")) {
                txtTitle.setText(requireActivity().getResources().getString(R.string.label_cancerPlanGold));
                txtInsuranceCardRibbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.cancer_care_plan_header_translatable)));
            } else {
                txtTitle.setText(requireActivity().getResources().getString(R.string.label_msp));
                txtInsuranceCardRibbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.txt_savingPlan)));
            }
        }


        txtDesc.setText(myPolicy.getName());
        // Amounts and the term pass through replaceNonstandardDigits before display. Amounts get
        // the txt_bdt prefix and the term gets the txt_years suffix.
        txtCoverageDetails.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(myPolicy.getSumAssured())));
        txtPremiumPaymentDetails.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(myPolicy.getTotalPayable())));
        txtPolicyNoDetails.setText(myPolicy.getPropID());
        txtTermDetails.setText(String.format("%s%s", LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(myPolicy.getTerm()), requireActivity().getResources().getString(R.string.txt_years)));

        // With no next payment date, the value is blank and its caption is made INVISIBLE, which
        // keeps the row's space so the card layout does not shift.
        txtPremiumDateDetails.setText(myPolicy.getNextPaymentDate() != null ? DateUtil.forwardDateFromBackwardDate(myPolicy.getNextPaymentDate()) : "");
        txtPremiumDate.setVisibility(myPolicy.getNextPaymentDate() != null ? View.VISIBLE : View.INVISIBLE);

        // Status is matched without regard to case. "In Forced" shows green, while "Lapsed" and
        // "Forfeited" both show the label "Lapsed" in red. Any other status hides the badge but
        // keeps its space.
        if (myPolicy.getPolicyStatus().equalsIgnoreCase("In Forced")) {
            policyStatus.setText("In Forced");
            policyStatus.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green_800));
        } else if (myPolicy.getPolicyStatus().equalsIgnoreCase("Lapsed") || myPolicy.getPolicyStatus().equalsIgnoreCase("Forfeited")) {
            policyStatus.setText("Lapsed");
            policyStatus.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red_A700));
        } else {
            policyStatus.setVisibility(View.INVISIBLE);
        }

        // The final myPolicy captured here is passed to the details fragment builder, so each card
        // opens its own policy.
        txtDetails.setOnClickListener(v -> {
            ((CoreActivity) requireActivity()).addChildFragment(MyPolicyDetailsFragment_.builder().myPolicy(myPolicy).build());
        });

        return view;
    }
}
