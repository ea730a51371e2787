/*
 * Zooms the view itself with setScaleX and setScaleY rather than its image matrix, keeping the
 * scale between 1 and 5. The ScaleGestureDetector turns pinches into calls to setZoom.
 * onTouchEvent also times each ACTION_UP so that two in quick succession reset the zoom.
 */
package com.elvalio.revechatsdk.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that zooms between 1x and 5x with a pinch; a double tap resets it.
 */
public class ZoomClass extends AppCompatImageView {

    /**
     * The current zoom; after any setZoom it is between 1 and 5.
     */
    private float scale = 1f;
    private long lastTap;

    private final ScaleGestureDetector scaleDetector;

    public ZoomClass(Context context) {
        this(context, null);
    }

    public ZoomClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to its previous event, so it is multiplied
                // onto the current scale. Example: at 2 a factor of 1.5 gives 3, and at 4 it gives
                // 6, clamped to 5.
                setZoom(scale * detector.getScaleFactor());
                return true;
            }
        });
    }

    public void setZoom(float zoom) {
        scale = Math.max(1f, Math.min(zoom, 5f));
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            long now = event.getEventTime();
            // Two finger lifts less than 300 ms apart in event time reset the zoom; every lift
            // updates lastTap.
            if (now - lastTap < 300) {
                setZoom(1f);
            }
            lastTap = now;
        }
        // Returning true consumes every event, so the view keeps receiving the rest of each
        // gesture.
        return true;
    }
}
