/*
 * Shows a product's details: the name in a header, one TextView per feature added to a container,
 * and a terms-and-conditions dialog. newInstance packs the feature list, the terms list and the
 * product name into the argument Bundle, and onCreate unpacks them. onCreateView inflates the
 * data-binding layout, fills the header and features and sets the click handlers. The terms dialog
 * renders the first terms item's description as HTML in a WebView, and the back text pops the
 * activity's fragment back stack.
 */
package com.torriren.easylife.ui.policies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.torriren.easylife.R;
import com.torriren.easylife.commons.Commons;
import com.torriren.easylife.databinding.FragmentLifeHealthPolicyDetailsBinding;
import com.torriren.easylife.models.FeaturesItem;
import com.torriren.easylife.models.TermsAndConditionsItem;

import java.io.Serializable;
import java.util.List;

public class LifeHealthPolicyDetailsFragment extends Fragment {

    /**
     * Keys shared by newInstance and onCreate for the features, the terms and the product name.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private List<FeaturesItem>            featuresItemList;
    private List<TermsAndConditionsItem>  termsAndConditionsItemList;
    private String                        productName;

    private FragmentLifeHealthPolicyDetailsBinding binding;


    /**
     * productName starts as an empty string, which is what the header shows when no arguments
     * Bundle is set.
     */
    public LifeHealthPolicyDetailsFragment() {
        // Required empty public constructor
        productName = "";

    }

    public static LifeHealthPolicyDetailsFragment newInstance(List<FeaturesItem> feature, List<TermsAndConditionsItem> termAndCondition, String productName) {
        LifeHealthPolicyDetailsFragment fragment = new LifeHealthPolicyDetailsFragment();
        Bundle args = new Bundle();
        // The cast throws ClassCastException if the List implementation passed in is not
        // Serializable.
        args.putSerializable(ARG_PARAM1, (Serializable) feature);
        args.putSerializable(ARG_PARAM2, (Serializable) termAndCondition);
        args.putString(ARG_PARAM3,productName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked casts restore the lists stored by newInstance under the same keys.
            featuresItemList = (List<FeaturesItem>) getArguments().getSerializable(ARG_PARAM1);
            termsAndConditionsItemList = (List<TermsAndConditionsItem>) getArguments().getSerializable(ARG_PARAM2);
            productName = getArguments().getString(ARG_PARAM3);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_life_health_policy_details, container, false);

        binding.productNameHeader.setText(productName);
        // Features are added each time the view is created, so every new view gets its own set of
        // TextViews.
        addFeaturesList(featuresItemList);
        binding.termCondition.setOnClickListener(v -> addTermAndCondition(termsAndConditionsItemList));
        binding.txtBackBtn.setOnClickListener(view -> requireActivity().getSupportFragmentManager().popBackStack());

        return binding.getRoot();
    }

    private void addTermAndCondition(List<TermsAndConditionsItem> termsAndConditionsItemList) {

        // Only the first item's description is shown; with an empty list the click has no effect.
        if (! termsAndConditionsItemList.isEmpty() ){
            showTermConditionDialog(termsAndConditionsItemList.get(0).getDescription());
        }
    }

    private void showTermConditionDialog(String description) {
        View             view      = View.inflate(requireContext(), R.layout.term_condition_dialog, null);
        AlertDialog dialog    = Commons.createDialog(requireContext(), view);


        // Being cancelable, the dialog closes on back or on a touch outside, in addition to the
        // close button wired below.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        WebView webView = view.findViewById(R.id.webviewTermCondition);

        view.findViewById(R.id.closeTermConditionDialogBtn).setOnClickListener(view1 -> dialog.dismiss());

        String mimeType 	= "text/html";
        String encoding 	= "UTF-8";


        // A null base URL and null history URL load the description as inline HTML in UTF-8.
        webView.loadDataWithBaseURL(null, description, mimeType, encoding, null);
        dialog.show();
    }

    private void addFeaturesList(List<FeaturesItem> featuresItemList) {

        for (FeaturesItem featuresItem: featuresItemList){

            // A view can only have one parent, so each feature gets its own TextView
            TextView txt = new TextView(requireActivity());
            txt.setText(featuresItem.getFeature());
            binding.featuresLayout.addView(txt);
        }

    }


}
