/*
 * Seeking and drawing both treat time as derived from the sample count: the duration is the number
 * of amplitudes times tickDuration, and x maps linearly onto that span across the view's width.
 * setWaveForm supplies the samples, updateTime moves the played mark from the player's side, and
 * touch handling writes currentTime itself before it invokes the callbacks. The play state at
 * touch down is kept in wasPlaying and passed to both finishing callbacks.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.iivisu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Waveform of a recorded clip: one bar per amplitude sample, the played part in the accent colour.
 * Dragging seeks (start / seeking / finished callbacks); a tap jumps to the tapped time and reports
 * it through onAnimateToPositionFinished.
 */
public class PlayerVisualizer extends View {

    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> amps = new ArrayList<>();
    /**
     * Milliseconds per sample. setWaveForm replaces zero or negative values with 100.
     */
    private long tickDuration = 100;
    private long currentTime;
    private boolean playing;
    private boolean wasPlaying;
    private boolean dragged;
    private float downX;

    /**
     * The identity by default. It is applied both when finding the maximum and for each bar, so
     * bars stay relative to the largest normalized sample.
     */
    private Function1<Integer, Integer> ampNormalizer = amp -> amp;
    private Function0<Unit> onStartSeeking;
    private Function1<Long, Unit> onSeeking;
    private Function2<Long, Boolean, Unit> onFinishedSeeking;
    private Function2<Long, Boolean, Unit> onAnimateToPositionFinished;

    public PlayerVisualizer(Context context) {
        this(context, null);
    }

    public PlayerVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        playedPaint.setColor(Color.parseColor("#1565C0"));
        restPaint.setColor(Color.parseColor("#B0BEC5"));
    }

    public Function1<Integer, Integer> getAmpNormalizer() {
        return ampNormalizer;
    }

    public void setAmpNormalizer(Function1<Integer, Integer> ampNormalizer) {
        this.ampNormalizer = ampNormalizer;
        invalidate();
    }

    public Function0<Unit> getOnStartSeeking() {
        return onStartSeeking;
    }

    public void setOnStartSeeking(Function0<Unit> onStartSeeking) {
        this.onStartSeeking = onStartSeeking;
    }

    public Function1<Long, Unit> getOnSeeking() {
        return onSeeking;
    }

    public void setOnSeeking(Function1<Long, Unit> onSeeking) {
        this.onSeeking = onSeeking;
    }

    public Function2<Long, Boolean, Unit> getOnFinishedSeeking() {
        return onFinishedSeeking;
    }

    public void setOnFinishedSeeking(Function2<Long, Boolean, Unit> onFinishedSeeking) {
        this.onFinishedSeeking = onFinishedSeeking;
    }

    public Function2<Long, Boolean, Unit> getOnAnimateToPositionFinished() {
        return onAnimateToPositionFinished;
    }

    public void setOnAnimateToPositionFinished(Function2<Long, Boolean, Unit> onAnimateToPositionFinished) {
        this.onAnimateToPositionFinished = onAnimateToPositionFinished;
    }

    public void setWaveForm(List<Integer> amps, long tickDuration) {
        // The list is copied, so later changes to the caller's list do not move the bars. Null
        // gives an empty waveform, which also turns off seeking.
        this.amps = amps == null ? new ArrayList<>() : new ArrayList<>(amps);
        // For example, 50 samples at 100 ms give a 5000 ms duration.
        this.tickDuration = tickDuration > 0 ? tickDuration : 100;
        invalidate();
    }

    /**
     * The time is not clamped. A time beyond the duration colours every bar as played.
     */
    public void updateTime(long currentTime, boolean isPlaying) {
        this.currentTime = currentTime;
        this.playing = isPlaying;
        invalidate();
    }

    private long duration() {
        return amps.size() * tickDuration;
    }

    private long timeAt(float x) {
        // For example, width 300 and x 150 give 0.5, which is 2500 ms of 5000. x outside the view
        // clamps to 0 or the full duration, and a zero width gives 0.
        float fraction = getWidth() == 0 ? 0 : Math.max(0f, Math.min(1f, x / getWidth()));
        return (long) (fraction * duration());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no samples the touch goes to the default handling and nothing seeks.
        if (amps.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragged = false;
                wasPlaying = playing;
                // Returning true on down is what makes the view receive the following moves and
                // the up.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement of 8 px or less still counts as a tap. The first move past that starts
                // the drag, and onStartSeeking fires once for it.
                if (!dragged && Math.abs(event.getX() - downX) > 8) {
                    dragged = true;
                    if (onStartSeeking != null) onStartSeeking.invoke();
                }
                if (dragged) {
                    currentTime = timeAt(event.getX());
                    if (onSeeking != null) onSeeking.invoke(currentTime);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Both a tap and a drag end at the time under the finger.
                currentTime = timeAt(event.getX());
                invalidate();
                if (dragged) {
                    if (onFinishedSeeking != null) onFinishedSeeking.invoke(currentTime, wasPlaying);
                } else if (onAnimateToPositionFinished != null) {
                    onAnimateToPositionFinished.invoke(currentTime, wasPlaying);
                }
                // The click is reported so that any click listeners and accessibility services see
                // the tap.
                performClick();
                return true;
            // A cancelled drag finishes at the last seek time. A cancelled tap reports nothing.
            case MotionEvent.ACTION_CANCEL:
                if (dragged) {
                    dragged = false;
                    if (onFinishedSeeking != null) onFinishedSeeking.invoke(currentTime, wasPlaying);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no samples or no width, only a 2 px line is drawn across the middle.
        if (amps.isEmpty() || getWidth() == 0) {
            canvas.drawRect(0, getHeight() / 2f - 1, getWidth(), getHeight() / 2f + 1, restPaint);
            return;
        }
        // Starting at 1 keeps the division below away from zero even when every normalized sample
        // is 0.
        int max = 1;
        for (Integer amp : amps) {
            max = Math.max(max, ampNormalizer.invoke(amp));
        }
        // For example, width 300 with 60 samples gives 5 px slots, and each bar is 3.5 px wide.
        float barWidth = (float) getWidth() / amps.size();
        // For example, 2500 ms of 5000 on a width of 300 puts the mark at x 150. Bars whose left
        // edge is before it take the played colour.
        float played = duration() == 0 ? 0 : (float) currentTime / duration() * getWidth();
        float middle = getHeight() / 2f;
        for (int i = 0; i < amps.size(); i++) {
            // A sample equal to the maximum fills the whole height (half equals middle). Every bar
            // is at least 2 px tall.
            float half = Math.max(1f, ampNormalizer.invoke(amps.get(i)) / (float) max * middle);
            float left = i * barWidth;
            canvas.drawRect(left, middle - half, left + Math.max(1f, barWidth * 0.7f), middle + half,
                    left < played ? playedPaint : restPaint);
        }
    }
}
