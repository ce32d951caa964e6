package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Header of the pull-to-refresh lists: a spinning loading mark in the middle of its room.
 */
public class GifHomeHeader extends FrameLayout {

    public GifHomeHeader(Context context) {
        this(context, null);
    }

    public GifHomeHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifHomeHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                getResources().getDisplayMetrics());
        ProgressBar loading = new ProgressBar(context);
        loading.setIndeterminate(true);
        addView(loading, new LayoutParams(size, size, Gravity.CENTER));
        setMinimumHeight(size * 2);
    }
}
