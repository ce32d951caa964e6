/*
 * Spaces the cells of a two-span staggered grid: 12dp on the screen-edge side of each column,
 * 3.5dp toward the middle, and 15dp below every cell, and logs each position with its span.
 */
package com.talrera.module.search;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talrera.module.app.App;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.LogUtil;

public class HomeSeriesDecoration extends RecyclerView.ItemDecoration {

    private static String logTag = HomeSeriesDecoration.class.getName();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Both casts assume a StaggeredGridLayoutManager; any other layout manager throws
        // ClassCastException here.
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

        // The span index gives the column a cell was actually placed in, which in a staggered grid
        // does not follow from position parity.
        int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) layoutParams).getSpanIndex();

        layoutManager.getSpanCount();
        layoutManager.getChildCount();
        final int position = parent.getChildAdapterPosition(view);

        // Span 0 gets 12dp left and 3.5dp right, and span 1 gets 3.5dp left and 12dp right,
        // leaving 7dp between the columns; any other span would get 3.5dp on both sides.
        if (spanIndex == 0) {
            //靠屏幕左边距离
            outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 12);
        } else {
            outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 3.5f);
        }

        if (spanIndex == 1) {
            //靠屏幕右边距离
            outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 12);
        } else {
            outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 3.5f);
        }

        outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 15);
        LogUtil.d(logTag + "position : " + position + ", spanIndex : " + spanIndex);
    }
}
