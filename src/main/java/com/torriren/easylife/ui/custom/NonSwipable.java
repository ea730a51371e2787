/*
 * Both touch entry points are gated by pagingEnabled. While it is false, onInterceptTouchEvent
 * never claims a gesture, so child views still receive their touches. onTouchEvent also consumes
 * nothing, so a drag cannot turn the page. Page changes made through ViewPager's own methods still
 * work.
 */
package com.torriren.easylife.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off, so that pages change only when the code sets them.
 */
public class NonSwipable extends ViewPager {

    private boolean pagingEnabled = true;

    public NonSwipable(Context context) {
        super(context);
    }

    public NonSwipable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
