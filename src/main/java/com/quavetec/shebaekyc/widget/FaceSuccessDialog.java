package com.quavetec.shebaekyc.widget;

import android.app.Activity;

import com.quavetec.shebaekyc.R;

/**
 * Tells that the face has been verified; OK goes on through the listener.
 */
public class FaceSuccessDialog extends CustomDialog {

    public FaceSuccessDialog(Activity a, DialogListener dialogListener) {
        super(a, dialogListener);
    }

    @Override
    int getLayout() {
        return R.layout.face_success_layout;
    }
}
