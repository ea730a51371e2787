/*
 * Shows the screen that follows a completed payment. afterViews applies bold icon fonts to the
 * activity's icon container, sets both payment labels to the default normal typeface and requests
 * the user through ApiClient_. The policies button pushes the policies list as a child fragment
 * through CoreActivity, and the back text starts HomeActivityV2 and finishes the current task's
 * activities.
 */
package com.torriren.easylife.ui.kyc;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.helpers.FontUtils_;
import com.torriren.easylife.models.dto.TransactionDTO;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.ui.HomeActivityV2;
import com.torriren.easylife.ui.policies.MyPoliciesListFragment_;

public class PaymentCompleteFragment extends CoreFragment {

    AppCompatButton btnMyPolicies;
    TextView txtBack;
    TextView txtPayment;
    TextView txtPaymentComplete;
    TransactionDTO dto;

    void afterViews() {
        // The icon container is found through the activity, not this fragment's view, so
        // R.id.iconsContainer must exist in the host activity's layout.
        FontUtils_.getInstance_(getActivity()).initiateFontAwesomeBold(requireActivity().getApplicationContext(), getActivity().findViewById(R.id.iconsContainer));
        initUI();
        // The result of getUser is not used here.
        ApiClient_.getInstance_(getActivity()).getUser();
    }

    void initUI() {
        Typeface font = Typeface.defaultFromStyle(Typeface.NORMAL);
        txtPaymentComplete.setTypeface(font);
        txtPayment.setTypeface(font);
    }

    void btnMyPolicies() {
        ((CoreActivity) requireActivity()).addChildFragment(MyPoliciesListFragment_.builder().build());
    }

    void txtBack() {
        requireContext().startActivity(new Intent(requireContext(), HomeActivityV2.class));
        // Called after startActivity, so the newly started home screen remains while this activity
        // and those below it with the same affinity are finished.
        requireActivity().finishAffinity();
    }
}
