/*
 * Abstract base for a title-less dialog whose layout a subclass supplies via getLayout; onCreate
 * inflates it and makes its ok_btn view dismiss the dialog, then call the listener's positive
 * callback.
 */
package com.quavetec.shebaekyc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quavetec.shebaekyc.R;

/**
 * Base dialog with a title, a message and an OK button; subclasses supply the layout.
 */
public abstract class CustomDialog extends Dialog {

    public Activity mActivity;
    private final DialogListener mDialogListener;
    private TextView tvTitle, tvMessage;
    private View ok_btn;


    public CustomDialog(Activity a, DialogListener dialogListener) {
        super(a);
        this.mActivity = a;
        this.mDialogListener = dialogListener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayout());
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);
        // A layout lacking ok_btn makes setOnClickListener throw on null; the catch only logs it,
        // so the dialog shows with no OK handling.
        try {
            ok_btn = findViewById(R.id.ok_btn);
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mDialogListener != null) {
                        mDialogListener.onPositiveButtonClicked();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Package-private, so only subclasses in this same package can implement it.
     */
    abstract int getLayout();
}
