package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that reports a double tap on itself (for example a page head that scrolls its
 * list back to the top). Taps still reach the children.
 */
public class RelativeLayoutDoubleClick extends RelativeLayout {

    public OnDoubleClickListener onDoubleClickListener;

    private long lastTapTime;

    public RelativeLayoutDoubleClick(Context context) {
        super(context);
    }

    public RelativeLayoutDoubleClick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayoutDoubleClick(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        onDoubleClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            long now = ev.getEventTime();
            if (now - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                lastTapTime = 0;
                if (onDoubleClickListener != null) {
                    onDoubleClickListener.onDoubleClick(this);
                }
            } else {
                lastTapTime = now;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnDoubleClickListener {
        void onDoubleClick(View view);
    }
}
