/*
 * Sends the microphone button's touches either to the hold-to-record gesture of its RecordView or
 * to an ordinary click. While listenForRecord is true and a RecordView is set, onTouchEvent passes
 * press, move and release to that view and consumes every event. Otherwise the default handling
 * runs, which fires the listener set through setOnRecordClickListener.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The microphone button: while it listens for recording, pressing starts the RecordView's
 * gesture, moving and releasing are handed to it; otherwise a tap goes to the click listener.
 */
public class RecordButton extends AppCompatImageView {

    private RecordView recordView;
    private boolean listenForRecord = true;
    private OnRecordClickListener onRecordClickListener;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
    }

    public void setListenForRecord(boolean listenForRecord) {
        this.listenForRecord = listenForRecord;
    }

    public boolean isListenForRecord() {
        return listenForRecord;
    }

    public void setOnRecordClickListener(OnRecordClickListener onRecordClickListener) {
        this.onRecordClickListener = onRecordClickListener;
        setOnClickListener(v -> {
            // listenForRecord is checked at click time, so changing it later takes effect without
            // setting the listener again.
            if (!listenForRecord && this.onRecordClickListener != null) {
                this.onRecordClickListener.onClick(v);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!listenForRecord || recordView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recordView.onActionDown();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates keep the distance RecordView measures independent of
                // where the button sits.
                recordView.onActionMove(event.getRawX(), event.getRawY());
                break;
            case MotionEvent.ACTION_UP:
            // A system cancel ends the gesture like a release, so the recording is finished rather
            // than dropped.
            case MotionEvent.ACTION_CANCEL:
                recordView.onActionUp();
                break;
            default:
                break;
        }
        // Returning true for the down event too is what makes the later move and up events reach
        // this view.
        return true;
    }
}
