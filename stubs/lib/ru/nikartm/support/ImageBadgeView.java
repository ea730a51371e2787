// Stand-in for ImageBadgeView (ru.nikartm.support, not served): an image with a round count badge
// at its top right corner, hidden while the count is 0.
package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageBadgeView extends AppCompatImageView {

    private final Paint badge = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeValue;

    /**
     * Colours are fixed here and attrs reach only the image view, while the library also takes
     * badge settings from them.
     */
    public ImageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badge.setColor(Color.RED);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setBadgeValue(int value) {
        badgeValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeValue <= 0) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        float cx = getWidth() - radius;
        text.setTextSize(radius * 1.2f);
        canvas.drawCircle(cx, radius, radius, badge);
        canvas.drawText(badgeValue > 99 ? "99+" : String.valueOf(badgeValue), cx, radius - (text.descent() + text.ascent()) / 2, text);
    }
}
