package com.talrera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that scrolls its content on its own, a few px every frame, once {@link #start()}
 * is called. Touches can be switched off with {@link #setProhibitTouch}.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long FRAME_MS = 16;
    private static final int STEP_PX = 2;

    private boolean running;
    private boolean prohibitTouch;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            scrollBy(STEP_PX, STEP_PX);
            postDelayed(this, FRAME_MS);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void start() {
        stop();
        running = true;
        postDelayed(pollTask, FRAME_MS);
    }

    public void stop() {
        running = false;
        removeCallbacks(pollTask);
    }

    public void setProhibitTouch(boolean prohibitTouch) {
        this.prohibitTouch = prohibitTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return prohibitTouch || super.onInterceptTouchEvent(e);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A prohibited touch is swallowed so the list keeps its automatic pace.
        return prohibitTouch || super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
