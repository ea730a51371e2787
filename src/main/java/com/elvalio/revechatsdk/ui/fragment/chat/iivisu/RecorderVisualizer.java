/*
 * Keeps a rolling list of normalized amplitudes sized to what fits the current width. Bar height
 * is relative to the largest amplitude seen since the last clear, so a loud sample shrinks the
 * bars already shown. addAmp adds a sample, trims the oldest and redraws, and clear resets both
 * the list and the maximum.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.iivisu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Live waveform while recording: each amplitude added becomes a bar on the right, older bars move
 * left and drop off when the view is full.
 */
public class RecorderVisualizer extends View {

    /**
     * The slot width per bar, converted to pixels by screen density.
     */
    private static final float BAR_STEP_DP = 4f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> amps = new ArrayList<>();
    private Function1<Integer, Integer> ampNormalizer = amp -> amp;
    /**
     * It only grows until clear, and starting at 1 keeps the division in onDraw away from zero.
     */
    private int maxAmp = 1;

    public RecorderVisualizer(Context context) {
        this(context, null);
    }

    public RecorderVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#D32F2F"));
    }

    public Function1<Integer, Integer> getAmpNormalizer() {
        return ampNormalizer;
    }

    public void setAmpNormalizer(Function1<Integer, Integer> ampNormalizer) {
        this.ampNormalizer = ampNormalizer;
    }

    public void addAmp(int amp, long tickDuration) {
        int normalized = ampNormalizer.invoke(amp);
        maxAmp = Math.max(maxAmp, normalized);
        amps.add(normalized);
        // For example, width 400 px at density 2 gives an 8 px step and room for 50 bars. Before
        // layout the width is 0, which gives a capacity of 1.
        int capacity = Math.max(1, (int) (getWidth() / (BAR_STEP_DP * getResources().getDisplayMetrics().density)));
        while (amps.size() > capacity) {
            amps.remove(0);
        }
        invalidate();
    }

    public void clear() {
        amps.clear();
        maxAmp = 1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = BAR_STEP_DP * getResources().getDisplayMetrics().density;
        float middle = getHeight() / 2f;
        // Bars start so that the newest ends at the right edge, each 60% of its slot wide.
        float x = getWidth() - amps.size() * step;
        for (Integer amp : amps) {
            float half = Math.max(1f, amp / (float) maxAmp * middle);
            canvas.drawRect(x, middle - half, x + step * 0.6f, middle + half, paint);
            x += step;
        }
    }
}
