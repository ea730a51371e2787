/*
 * Shows a static details layout whose back text pops the top back-stack entry; it takes no
 * arguments and keeps no state.
 */
package com.torriren.easylife.ui.policies.cancerCarePolicy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentCancerCareDetailsBinding;

public class CancerCareDetailsFragment extends CoreFragment {


    public CancerCareDetailsFragment() {
        // Required empty public constructor
    }

    public static CancerCareDetailsFragment newInstance() {
        CancerCareDetailsFragment fragment = new CancerCareDetailsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding stays local because only the back listener, set here, needs it.
        FragmentCancerCareDetailsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cancer_care_details, container, false);

        // popBackStack is asynchronous and removes the most recent entry, which is this screen
        // only if it was added with addToBackStack.
        binding.txtBackBtn.setOnClickListener(view -> requireActivity().getSupportFragmentManager().popBackStack());

        return binding.getRoot();
    }
}
