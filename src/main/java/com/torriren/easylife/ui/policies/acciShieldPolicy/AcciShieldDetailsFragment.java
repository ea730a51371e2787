/*
 * Shows fixed details of an accident cover plan. onCreateView inflates a data-bound layout, fills
 * five text views inside its header with string resources and makes the back button pop the
 * fragment back stack. newInstance passes two strings as arguments, and onCreate reads them back
 * into fields.
 */
package com.torriren.easylife.ui.policies.acciShieldPolicy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentAcciShieldDetailsBinding;

public class AcciShieldDetailsFragment extends CoreFragment {
    /**
     * These keys must match between newInstance and onCreate, or the arguments come back as null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private FragmentAcciShieldDetailsBinding binding;

    private String mParam1;
    private String mParam2;

    public static AcciShieldDetailsFragment newInstance(String param1, String param2) {
        AcciShieldDetailsFragment fragment = new AcciShieldDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the fragment is created directly with new, both
        // fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_acci_shield_details, container, false);

        // The text views are looked up under binding.layoutHeader, so each id has to exist in that
        // header layout for the setText calls below to succeed.
        TextView txtCoverageDetails = (TextView) binding.layoutHeader.findViewById(R.id.txtCoverageDetails);
        TextView txtPremiumPayment = (TextView) binding.layoutHeader.findViewById(R.id.txtPremiumPayment);
        TextView txtPremiumPaymentDetails = (TextView) binding.layoutHeader.findViewById(R.id.txtPremiumPaymentDetails);
        TextView txtTermDetails = (TextView) binding.layoutHeader.findViewById(R.id.txtTermDetails);
        TextView txtInsuranceCardRibbon = (TextView) binding.layoutHeader.findViewById(R.id.txtInsuranceCardRibbon);

        txtCoverageDetails.setText(R.string.acci_shield_details_1);

        txtPremiumPayment.setText(R.string.single_premium_payment);
        txtPremiumPaymentDetails.setText(R.string.acci_shield_details_2);

        txtTermDetails.setText(R.string.acci_shield_details_3);

        txtInsuranceCardRibbon.setText(R.string.accident_care_plan);

        // Popping the activity's back stack returns to the previous fragment only when this one
        // was added to the back stack.
        binding.txtBackBtn.setOnClickListener(view -> {
            requireActivity().getSupportFragmentManager().popBackStack();
        });

        return binding.getRoot();
    }
}
