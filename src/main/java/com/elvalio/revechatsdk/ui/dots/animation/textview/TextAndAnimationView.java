/*
 * A text view that cycles its text through one, two and three dots, using a runnable that
 * reschedules itself while the view is attached.
 */
package com.elvalio.revechatsdk.ui.dots.animation.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows one to three dots in turn while it is attached and visible (typing indicator).
 */
public class TextAndAnimationView extends AppCompatTextView {

    private static final long STEP_MILLIS = 400;
    private int dots;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // dots starts at 0, then runs 1, 2, 3, 1, and so on.
            dots = dots % 3 + 1;
            setText("...".substring(0, dots));
            postDelayed(this, STEP_MILLIS);
        }
    };

    public TextAndAnimationView(Context context) {
        this(context, null);
    }

    public TextAndAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first step runs on the UI thread after attach.
        post(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback ends the loop; otherwise it keeps posting after the view leaves
        // the window.
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
