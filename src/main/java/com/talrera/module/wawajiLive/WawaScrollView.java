/*
 * Vertical scroll view that snaps to the top or bottom whenever a drag ends without a fling, by
 * flinging toward whichever end is nearer. Every fling, including those from snapping, runs at no
 * less than 4000 px/s. Three flags link the callbacks: fling sets mFling so that onTouchEvent
 * skips its snap; onNestedPreScroll sets mNestStart; and a fling taken in onNestedPreFling sets
 * mConsumedFling so that onStopNestedScroll skips its snap.
 */
package com.talrera.module.wawajiLive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Des:   方便自动吸附效果做牺牲的自定义Scrollview
 */

public class WawaScrollView extends NestedScrollView {

    private boolean mFling;
    private boolean mNestStart;
    private boolean mConsumedFling;

    public WawaScrollView(Context context) {
        super(context);
    }

    public WawaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WawaScrollView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // Super runs first, so a fling it starts on ACTION_UP sets mFling before the check below.
        boolean re = super.onTouchEvent(me);
        int actionMasked = me.getAction();
        if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            if (!mFling) {
                reset();
            }
        }
        // Cleared after every event, so a fling only suppresses the snap for the event that caused
        // it.
        mFling = false;
        return re;
    }

    private void reset() {
        // Example: with a range of 600, a scrollY of 350 is above 300, so it flings toward the
        // end; at exactly 300, or when the range is 0, it flings toward the top.
        int range = getScrollRange();
        fling(getScrollY() > (range / 2) ? 1 : -1);
    }

    @Override
    public void fling(int velocityY) {
        mFling = true;

        // Keeps the sign and raises the size to at least 4000, so 1500 becomes 4000, -6000 stays
        // -6000, and 0 counts as negative and becomes -4000.
        velocityY = (Math.max(4000, Math.abs(velocityY))) * (velocityY <= 0 ? -1 : 1);
        super.fling(velocityY);
    }

    int getScrollRange() {
        int scrollRange = 0;
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // Child height minus the inner height, floored at 0, for example 1800 - (1000 - 0 - 0)
            // = 800; with no child the range is 0.
            scrollRange = Math.max(0,
                    child.getHeight() - (getHeight() - getPaddingBottom() - getPaddingTop()));
        }
        return scrollRange;
    }

    // --------------------------------------------------------
    // implement the old NestedScrollingParent methods

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Takes the fling when moving toward the end while this view can still scroll, or toward
        // the start once the child is at its top; returning true keeps the child from flinging as
        // well.
        if ((velocityY > 0 && getScrollY() < getScrollRange())
                || (velocityY < 0 && !target.canScrollVertically(-1))) {
            fling((int) velocityY);
            mConsumedFling = true;
            return true;
        }
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        mNestStart = true;
        // When scrolling toward the end, this view scrolls itself first and reports what it used;
        // with dy 50 and 20 px left, consumed[1] is 20 and the child gets the other 30. Super is
        // then called with dy 0 so that it adds nothing.
        if (dy > 0 && canScrollVertically(1)) {
            int lastScrollY = getScrollY();
            scrollBy(0, dy);
            consumed[1] = getScrollY() - lastScrollY;
            super.onNestedPreScroll(target, dx, 0, consumed);
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed);
        }
    }

    @Override
    public void onStopNestedScroll(View child) {
        // Snaps only if a nested scroll really happened and no pre-fling was taken; both flags are
        // cleared before super so the next gesture starts fresh.
        if (mNestStart && !mConsumedFling) {
            reset();
        }
        mNestStart = false;
        mConsumedFling = false;
        super.onStopNestedScroll(child);
    }
}
