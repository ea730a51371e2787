/*
 * Shows a payment-complete screen. afterViews sets the normal typeface on the completion text. The
 * my-policies button opens a new home fragment through loadFragment, and the back text hands one
 * to popChildFragment; both handlers are called from click listeners set in
 * MyPolicyCompleteFragment_.
 */
package com.torriren.easylife.ui.policies;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.ui.home.HomeFragment_;

public class MyPolicyCompleteFragment extends CoreFragment {

    TextView txtBack, txtPaymentComplete;

    AppCompatButton btnMyPolicies;

    void afterViews() {
        initUI();
    }

    void initUI() {
        Typeface normalFont = Typeface.defaultFromStyle(Typeface.NORMAL);

        txtPaymentComplete.setTypeface(normalFont);
    }

    void btnMyPolicies() {
        ((CoreActivity) getActivity()).loadFragment(HomeFragment_.builder().build());
    }

    void txtBack() {
        ((CoreActivity) getActivity()).popChildFragment(HomeFragment_.builder().build());
    }
}
