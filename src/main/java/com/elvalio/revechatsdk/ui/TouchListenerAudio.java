/*
 * Drags a view with one finger while clamping it inside a container's rectangle, using the same
 * getX/getY coordinates for both views. Every touch event first goes to a gesture detector whose
 * listener consumes single and double taps but acts on neither. When movement is enabled,
 * ACTION_DOWN records the press point, each ACTION_MOVE adds the finger's offset to a tracked
 * position, clamps it and writes it to the view, and ACTION_UP clears the tracked state.
 * toggleMovable flips whether drags are handled at all.
 */
package com.elvalio.revechatsdk.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

/**
 * Lets the user drag a view around while keeping it inside its container.
 */
public class TouchListenerAudio implements View.OnTouchListener
{
    private static final String TAG = "AudioTouch";


    private View container;

    /**
     * Tracked view position plus the press point; a position of 0 also means "not yet read from
     * the view".
     */
    private float aPosX, aPosY, aLastTouchX, aLastTouchY;

    private final Context mContext;

    private float mContainerX;
    private float mContainerY;
    private float mContainerYlimit;
    private float mContainerXlimit;
    /**
     * Id of the finger driving the drag; ACTION_MOVE turns it back into an index with
     * findPointerIndex.
     */
    private int mActivePointerId = MotionEvent.INVALID_POINTER_ID;

    private View primaryView = null;
    Activity callFrameGUIActivity;
    GestureDetectorCompat gestureDetector;
    private float scale;

    /**
     * When false, onTouch still feeds the gesture detector and consumes events but never moves the
     * view.
     */
    private boolean mToogleMovable;



    public TouchListenerAudio(Context context, Activity activity, View primaryView, View container) {

        this.primaryView = primaryView;
        mToogleMovable = true;

        mContext = context;
        this.container = container;

        gestureDetector = new GestureDetectorCompat(
                mContext,
                new MySingleTapDoubleTapGestureListener()
        );
        callFrameGUIActivity = activity;
    }




    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector sees every event, even while dragging is disabled.
        gestureDetector.onTouchEvent(event);

        if(mToogleMovable)
        {
            final int action = event.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    mActivePointerId = event.getPointerId(0);
                    final float x = event.getX(mActivePointerId);
                    final float y = event.getY(mActivePointerId);
                    // Set only on ACTION_DOWN, so each move measures against the press point
                    // rather than against the previous move.
                    aLastTouchX = x;
                    aLastTouchY = y;

                    // The position is read from the view only while it is 0, which holds after
                    // construction and after reset on ACTION_UP.
                    if(aPosX == 0)
                        aPosX = primaryView.getX();
                    if(aPosY == 0)
                        aPosY = primaryView.getY();

                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    final int pointerIndex = event.findPointerIndex(mActivePointerId);
                    final float x = event.getX(pointerIndex);
                    final float y = event.getY(pointerIndex);
                    // For example, a press at x 40 and a move at x 55 give dx 15, so aPosX grows
                    // by 15 before clamping.
                    final float dx = x - aLastTouchX;
                    final float dy = y - aLastTouchY;

                    aPosX += dx;
                    aPosY += dy;

                    // Clamping comes before setX/setY so the view is never placed outside the
                    // container, even for one frame.
                    restrictBound();

                    primaryView.setX(aPosX);
                    primaryView.setY(aPosY);

                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Zeroing makes the next ACTION_DOWN re-read the view's real position.
                    reset();
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    // Unlike ACTION_UP, this keeps the tracked position.
                    mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    // Pulls the index of the lifted pointer out of the action bits.
                    final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                            >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = event.getPointerId(pointerIndex);
                    if (pointerId == mActivePointerId) {
                        // The active pointer went up; continue with the other one.
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        // Only indices 0 and 1 are considered, so with three fingers the drag
                        // passes to index 0 or 1.
                        mActivePointerId = event.getPointerId(newPointerIndex);
                    }
                    break;
                }
            }
        }
        // Returning true consumes every event, so the view's own onTouchEvent never runs.
        return true;
    }

    private static final int INVALID_POINTER_ID = -1;

    private void reset() {
        aPosX = aPosY = aLastTouchX = aLastTouchY = 0;
    }

    private void restrictBound() {
        try {
            mContainerX = container.getX();
            mContainerY = container.getY();

            // The limits keep the view's far edge inside; a container at x 100 with width 500 and
            // a view 80 wide gives an x limit of 520.
            mContainerXlimit = mContainerX + container.getWidth() - primaryView.getWidth();
            mContainerYlimit = mContainerY + container.getHeight() - primaryView.getHeight();

            // Lower bounds are applied first, so when the view is larger than the container the
            // upper limit wins.
            if (aPosX < mContainerX)
                aPosX = mContainerX;
            if (aPosX > mContainerXlimit)
                aPosX = mContainerXlimit;
            if (aPosY < mContainerY)
                aPosY = mContainerY;
            if (aPosY > mContainerYlimit)
                aPosY = mContainerYlimit;

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }



    public void toggleMovable()
    {
        Log.d(TAG, "toggle movable");
        // XOR with true negates the flag.
        mToogleMovable = mToogleMovable ^ true;
    }


    /**
     * Both callbacks return true and do nothing else.
     */
    class MySingleTapDoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            return true;
        }
    }
}
