package com.talrera.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing of the two-column goods lists: 12dp on the outer sides, 5dp between the columns and
 * 15dp below each item.
 */
public class HomeDollsDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int spanIndex;
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex();
        } else if (params instanceof GridLayoutManager.LayoutParams) {
            spanIndex = ((GridLayoutManager.LayoutParams) params).getSpanIndex();
        } else {
            spanIndex = Math.max(0, parent.getChildAdapterPosition(view)) % 2;
        }
        outRect.left = ALDisplayMetricsManager.dip2px(parent.getContext(), spanIndex == 0 ? 12 : 5);
        outRect.right = ALDisplayMetricsManager.dip2px(parent.getContext(), spanIndex == 1 ? 12 : 5);
        outRect.bottom = ALDisplayMetricsManager.dip2px(parent.getContext(), 15);
    }
}
