package com.talrera.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless vertical list of short texts that shows a few rows at a time; each
 * {@link #setCurrentItem()} moves it up by one row (the first row leaves at the top, the next
 * text enters at the bottom), over {@link #setSpeed} ms.
 */
public class EndlessScrollView extends LinearLayout {

    private final List<String> data = new ArrayList<>();
    private int visibleCount = 1;
    private int first;
    private int speed = 500;
    private ValueAnimator animator;

    public EndlessScrollView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public EndlessScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * @param speed ms one move takes
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * @param list         texts, shown in a loop
     * @param visibleCount rows shown at once
     */
    public void setData(List<String> list, int visibleCount) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        this.visibleCount = Math.max(1, visibleCount);
        first = 0;
        removeAllViews();
        // One row more than shown: it enters from below during a move.
        for (int i = 0; i <= this.visibleCount; i++) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setSingleLine();
            row.setEllipsize(TextUtils.TruncateAt.END);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        bindRows();
    }

    private void bindRows() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView row = (TextView) getChildAt(i);
            row.setText(data.isEmpty() ? "" : data.get((first + i) % data.size()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Only visibleCount rows are visible; the extra row waits below.
            int rowHeight = getChildAt(0).getMeasuredHeight();
            setMeasuredDimension(getMeasuredWidth(), rowHeight * visibleCount);
        }
    }

    /**
     * Moves the list up by one row.
     */
    public void setCurrentItem() {
        if (data.isEmpty() || getChildCount() == 0) {
            return;
        }
        if (animator != null) {
            animator.end();
        }
        final int rowHeight = getChildAt(0).getHeight();
        animator = ValueAnimator.ofFloat(0, -rowHeight);
        animator.setDuration(speed);
        animator.addUpdateListener(animation -> {
            float y = (float) animation.getAnimatedValue();
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setTranslationY(y);
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                first = data.isEmpty() ? 0 : (first + 1) % data.size();
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setTranslationY(0);
                }
                bindRows();
            }
        });
        animator.start();
    }
}
