/*
 * Keeps track of whether this RecyclerView was last scrolled to its top or bottom by attaching a
 * RecycleViewScrollHelper whose callbacks write into scrollPosition, and detaches the helper when
 * the view leaves the window. Only the constructor taking an AttributeSet creates the helper, so
 * views built in code have none, which the null check on detach covers.
 */
package com.talrera.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecycleView extends RecyclerView {
    RecycleViewScrollHelper scrollHelper;

    public enum Postion {
        TOP, MIDDLE, BOTTOM;
    }

    /**
     * Starts at TOP; the listener only ever sets TOP or BOTTOM, and onScrollToUnknown leaves the
     * last value in place.
     */
    private Postion scrollPosition = Postion.TOP;

    public MyRecycleView(@NonNull Context context) {
        super(context);
    }

    public MyRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setUpScrollHelper();
    }

    private void setUpScrollHelper() {
        scrollHelper = new RecycleViewScrollHelper(new RecycleViewScrollHelper.OnScrollPositionChangedListener() {
            @Override
            public void onScrollToTop() {
                scrollPosition = Postion.TOP;
            }

            @Override
            public void onScrollToBottom() {
                scrollPosition = Postion.BOTTOM;
            }

            @Override
            public void onScrollToUnknown(boolean fromTop, boolean fromBottom) {
            }
        });
        scrollHelper.attachToRecycleView(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getAction();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (null != scrollHelper) {
            scrollHelper.unAttachToRecycleView();
        }
        super.onDetachedFromWindow();
    }
}
