/*
 * Shows a non-cancelable, title-less alert whose title, message and button labels come from the
 * constructor. The window background is made transparent, and each button dismisses the dialog
 * before calling the matching DialogListener callback; with a null listener a tap just closes it.
 */
package com.quavetec.shebaekyc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quavetec.shebaekyc.R;

// this class is for showing alert dialog

public class CustomDialog2 extends Dialog {

    public Activity mActivity;
    private final DialogListener mDialogListener;
    private final String mPositiveText;
    private final String mNegativeText;
    private TextView tvTitle, tvMessage;
    private String mTitle = "";
    private String mMessage = "";
    private Button ok_btn , negative_btn;


    public CustomDialog2(Activity a,DialogListener dialogListener, String mTitle, String mMessage, String mPositiveText,String mNegativeText) {
        super(a);
        this.mActivity = a;
        this.mDialogListener = dialogListener;
        this.mTitle = mTitle;
        this.mMessage = mMessage;
        this.mPositiveText = mPositiveText;
        this.mNegativeText = mNegativeText;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog2_layout);
        // make the window background transparent
        try {
            // Leaves only the inflated layout's own background visible; a failure here is logged
            // and the dialog still shows.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);

        tvTitle.setText(mTitle);
        tvMessage.setText(mMessage);
        // Back presses and outside taps no longer close the dialog, so the two buttons are the
        // only way out.
        setCancelable(false);

        try {
            ok_btn = findViewById(R.id.ok_btn);
            ok_btn.setText(mPositiveText);
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first closes the dialog regardless of what the callback then does
                    // or throws.
                    dismiss();
                    if (mDialogListener != null) {
                        mDialogListener.onPositiveButtonClicked();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            negative_btn = findViewById(R.id.cancel_btn);
            // An empty negative label hides the cancel button, though it still gets its text and
            // listener below; a null label throws here, and the catch leaves the button visible
            // with no listener.
            if (mNegativeText.equals("")){
                negative_btn.setVisibility(View.GONE);
            }
            negative_btn.setText(mNegativeText);
            negative_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mDialogListener != null) {
                        mDialogListener.onNegativeButtonClicked();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
