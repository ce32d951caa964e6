package com.talrera.module.common.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距（像素）：horizontal 为列间距，vertical 为行间距，edge 为左右两侧边距，top 为第一行上方的边距。
 * Columns keep equal widths; a cell spanning several columns is measured by the span size lookup
 * (given, or the grid's own).
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;
    private final int edge;
    private final int top;
    private final GridLayoutManager.SpanSizeLookup lookup;

    public GridDivider(int horizontal, int vertical, int edge, int top) {
        this(horizontal, vertical, edge, top, null);
    }

    public GridDivider(int horizontal, int vertical, int edge, int top, GridLayoutManager.SpanSizeLookup lookup) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.edge = edge;
        this.top = top;
        this.lookup = lookup;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spans = lookup != null ? lookup : grid.getSpanSizeLookup();
        int spanCount = grid.getSpanCount();
        int first = spans.getSpanIndex(position, spanCount);
        int last = first + spans.getSpanSize(position) - 1;
        float perCell = (2 * edge + (spanCount - 1) * (float) horizontal) / spanCount;
        outRect.left = Math.round(edge + first * (horizontal - perCell));
        outRect.right = Math.round(perCell - (edge + last * (horizontal - perCell)));
        outRect.top = spans.getSpanGroupIndex(position, spanCount) == 0 ? top : 0;
        outRect.bottom = vertical;
    }
}
