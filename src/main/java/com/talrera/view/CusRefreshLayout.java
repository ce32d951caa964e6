/*
 * Refresh layout whose no-argument finishRefresh waits out whatever is left of 1400 ms after the
 * inherited B0 value before finishing.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CusRefreshLayout extends SmartRefreshLayout {
    public CusRefreshLayout(Context context) {
        super(context);
    }

    public CusRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final int finishDelay = 1400;

    /**
     * 重写下拉刷新结束，延迟时间限制在 0 到 finishDelay 之间
     */
    @Override
    public SmartRefreshLayout finishRefresh() {
        // If 400 ms have passed since B0 the delay is 1000; after 2000 ms it is clamped to 0, and
        // a negative elapsed time is capped at 1400.
        int delayed = finishDelay - (int) (System.currentTimeMillis() - B0);
        delayed = Math.max(0, delayed);
        delayed = Math.min(delayed, finishDelay);
        return finishRefresh(delayed);

    }
}
