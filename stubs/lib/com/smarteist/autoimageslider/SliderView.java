// Stand-in for autoimageslider's SliderView (com.smarteist.autoimageslider, not served): a pager of
// the adapter's pages with a row of dots under them, that moves to the next page every few seconds
// (right, left, or back and forth) once auto-cycling is started.
package com.smarteist.autoimageslider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {

    private static final int DIRECTION_RIGHT = 0;
    private static final int DIRECTION_LEFT = 1;

    private final ViewPager pager;
    private final LinearLayout dots;
    private SliderViewAdapter<SliderViewAdapter.ViewHolder> adapter;
    private boolean autoCycle;
    private boolean forward = true;
    private int direction = DIRECTION_RIGHT;
    private int scrollTimeInSec = 2;
    private int animationDuration = 250;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;
    private IndicatorAnimationType indicatorAnimation = IndicatorAnimationType.WORM;
    private SliderAnimations transformAnimation = SliderAnimations.SIMPLETRANSFORMATION;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (!autoCycle) {
                return;
            }
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                slideTo(nextPage(pager.getCurrentItem(), count));
            }
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = dp(8);
        addView(dots, dotsParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                colourDots();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        adapter = (SliderViewAdapter<SliderViewAdapter.ViewHolder>) sliderAdapter;
        PagerAdapter pages = new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(container);
                adapter.onBindViewHolder(holder, position);
                container.addView(holder.itemView);
                return holder.itemView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        };
        adapter.setObserver(() -> {
            pages.notifyDataSetChanged();
            makeDots();
        });
        pager.setAdapter(pages);
        makeDots();
    }

    public void startAutoCycle() {
        autoCycle = true;
        removeCallbacks(cycle);
        postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    /**
     * Only stored: the dots here simply change colour, whereas the library animates the indicator
     * in the chosen style.
     */
    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        indicatorAnimation = animation;
    }

    /**
     * Only stored: pages move by the pager's scroll or a fake drag here, whereas the library
     * applies the chosen page transformer.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        transformAnimation = animation;
    }

    public void setIndicatorVisibility(boolean visible) {
        dots.setVisibility(visible ? VISIBLE : GONE);
    }

    /** 0: to the right, 1: to the left, 2: back and forth. */
    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void setSliderAnimationDuration(int millis) {
        animationDuration = millis;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        colourDots();
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
        colourDots();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    private int nextPage(int current, int count) {
        if (direction == DIRECTION_RIGHT) {
            return (current + 1) % count;
        }
        if (direction == DIRECTION_LEFT) {
            return (current + count - 1) % count;
        }
        if (current == count - 1) {
            forward = false;
        } else if (current == 0) {
            forward = true;
        }
        return forward ? current + 1 : current - 1;
    }

    /** Drags the pager one page over animationDuration; longer jumps scroll at the pager's pace. */
    private void slideTo(int target) {
        int width = pager.getWidth();
        if (width == 0 || Math.abs(target - pager.getCurrentItem()) != 1 || !pager.beginFakeDrag()) {
            pager.setCurrentItem(target, width > 0);
            return;
        }
        int sign = target > pager.getCurrentItem() ? -1 : 1;
        int[] dragged = {0};
        ValueAnimator drag = ValueAnimator.ofInt(0, width);
        drag.setDuration(animationDuration);
        drag.addUpdateListener(a -> {
            int value = (int) a.getAnimatedValue();
            if (pager.isFakeDragging()) {
                pager.fakeDragBy(sign * (value - dragged[0]));
            }
            dragged[0] = value;
        });
        drag.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (pager.isFakeDragging()) {
                    pager.endFakeDrag();
                }
                pager.setCurrentItem(target, false);
            }
        });
        drag.start();
    }

    private void makeDots() {
        dots.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.setMargins(dp(3), 0, dp(3), 0);
            dot.setBackground(new GradientDrawable());
            dots.addView(dot, params);
        }
        colourDots();
    }

    private void colourDots() {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) dots.getChildAt(i).getBackground();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == pager.getCurrentItem() ? selectedColor : unselectedColor);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
