/*
 * Runs the press-and-hold recording gesture that RecordButton feeds with down, move and up events,
 * and turns it into OnRecordListener calls. The flags recording, locked and lockedTap hold the
 * state. Down starts the counter and shows the bar. Moves are measured from the first move
 * position and test for a cancel or a lock. Up finishes the recording, but while it is locked only
 * after a new tap. reset hides the bar, the lock image and the cancel text and stops the counter
 * after every end.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.elvalio.revechatsdk.databinding.RecordViewLayoutBinding;

/**
 * The recording bar shown while the record button is held: a running counter and "slide to
 * cancel". Sliding left past a threshold cancels, sliding up onto the lock (when enabled) locks the
 * recording, and releasing finishes it (under a second counts as too short). While locked, a tap
 * on the record button finishes it and the cancel text drops it.
 */
public class RecordView extends RelativeLayout {

    /**
     * A release sooner than this after the down event reports onLessThanSecond instead of
     * onFinish.
     */
    private static final long MIN_RECORD_MILLIS = 1000;

    private final RecordViewLayoutBinding binding;
    private OnRecordListener onRecordListener;
    private ImageView recordLockImageView;
    private boolean lockEnabled;
    private boolean recording;
    private boolean locked;
    /**
     * Set by a press that lands while locked, so that the next up finishes the locked recording
     * instead of being ignored.
     */
    private boolean lockedTap;
    /**
     * -1 means no move has been seen yet; the first move becomes the reference point.
     */
    private float startX = -1;
    private float startY = -1;
    private long startTime;
    private int counterTimeColor;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = RecordViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recvTvCancel.setOnClickListener(v -> {
            // Only a running recording is reported as cancelled; the bar is hidden in either case.
            if (recording) {
                recording = false;
                if (onRecordListener != null) onRecordListener.onCancel();
            }
            reset();
        });
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public void setLockEnabled(boolean lockEnabled) {
        this.lockEnabled = lockEnabled;
    }

    public ImageView getRecordLockImageView() {
        return recordLockImageView;
    }

    public void setRecordLockImageView(ImageView recordLockImageView) {
        this.recordLockImageView = recordLockImageView;
    }

    public int getCounterTimeColor() {
        return counterTimeColor;
    }

    public void setCounterTimeColor(int counterTimeColor) {
        this.counterTimeColor = counterTimeColor;
        binding.counterTv.setTextColor(counterTimeColor);
    }

    public void setSmallMicColor(int color) {
        if (binding.glowingMic.getDrawable() != null) {
            DrawableCompat.setTint(DrawableCompat.wrap(binding.glowingMic.getDrawable().mutate()), color);
        }
    }

    public TextView getCancelTextView() {
        return binding.recvTvCancel;
    }

    void onActionDown() {
        if (recording) {
            // A second press during a recording starts nothing; it only notes whether the
            // recording is locked.
            lockedTap = locked;
            return;
        }
        recording = true;
        locked = false;
        startX = -1;
        startY = -1;
        startTime = SystemClock.elapsedRealtime();
        setVisibility(VISIBLE);
        binding.shimmerLayout.setVisibility(VISIBLE);
        binding.recvTvCancel.setVisibility(GONE);
        binding.counterTv.setBase(SystemClock.elapsedRealtime());
        binding.counterTv.start();
        if (lockEnabled && recordLockImageView != null) recordLockImageView.setVisibility(VISIBLE);
        if (onRecordListener != null) onRecordListener.onStart();
    }

    void onActionMove(float rawX, float rawY) {
        if (!recording || locked) return;
        // Distances are taken from the first move, because the down event passes no coordinates.
        if (startX < 0) {
            startX = rawX;
            startY = rawY;
            return;
        }
        // For a bar 900 px wide, sliding more than 300 px left cancels. The left test comes first,
        // so a move past both thresholds cancels rather than locks.
        float threshold = getWidth() / 3f;
        if (startX - rawX > threshold) {
            recording = false;
            if (onRecordListener != null) onRecordListener.onCancel();
            reset();
        } else if (lockEnabled && startY - rawY > getHeight() * 1.5f) {
            // Sliding up more than one and a half bar heights locks: more than 180 px for a bar
            // 120 px high. Further moves are then ignored.
            locked = true;
            binding.shimmerLayout.setVisibility(GONE);
            binding.recvTvCancel.setVisibility(VISIBLE);
            if (recordLockImageView != null) recordLockImageView.setVisibility(GONE);
            if (onRecordListener != null) onRecordListener.onLock();
        }
    }

    void onActionUp() {
        // An up while locked is ignored unless it ends a tap made after locking.
        if (!recording || (locked && !lockedTap)) return;
        lockedTap = false;
        recording = false;
        // Counted from the down event, locked time included: 800 ms gives onLessThanSecond and
        // 2500 ms gives onFinish(2500, false).
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        if (onRecordListener != null) {
            if (elapsed < MIN_RECORD_MILLIS) {
                onRecordListener.onLessThanSecond();
            } else {
                onRecordListener.onFinish(elapsed, false);
            }
        }
        reset();
    }

    /**
     * Ends the gesture without reporting: hides the bar and the lock and stops the counter.
     */
    public void cancelRecord() {
        recording = false;
        reset();
    }

    private void reset() {
        locked = false;
        binding.counterTv.stop();
        binding.recvTvCancel.setVisibility(GONE);
        if (recordLockImageView != null) recordLockImageView.setVisibility(GONE);
        setVisibility(View.GONE);
    }
}
