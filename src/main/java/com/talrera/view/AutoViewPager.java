package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager for automatic carousels: {@link #setSpeed} sets how long one page switch takes, and
 * {@link #setTime} records how long a page stays before the next one (the carousel's owner moves
 * the pages on).
 */
public class AutoViewPager extends ViewPager {

    private int time = 3000;

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param duration ms one animated page switch takes
     */
    public void setSpeed(int duration) {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Interpolator interpolator = (Interpolator) interpolatorField.get(null);
            scrollerField.set(this, new FixedSpeedScroller(getContext(), interpolator, duration));
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Without access to the scroller the pager keeps its own switch speed.
            e.printStackTrace();
        }
    }

    /**
     * @param time ms a page stays shown before the carousel moves on
     */
    public void setTime(int time) {
        this.time = time;
    }

    private static class FixedSpeedScroller extends Scroller {
        private final int duration;

        FixedSpeedScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
