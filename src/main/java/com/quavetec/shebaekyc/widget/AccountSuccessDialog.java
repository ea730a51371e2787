package com.quavetec.shebaekyc.widget;

import android.app.Activity;

import com.quavetec.shebaekyc.R;

/**
 * Tells that the account has been created; OK hands the result back through the listener.
 */
public class AccountSuccessDialog extends CustomDialog {

    public AccountSuccessDialog(Activity a, DialogListener dialogListener) {
        super(a, dialogListener);
    }

    @Override
    int getLayout() {
        return R.layout.account_success_layout;
    }
}
