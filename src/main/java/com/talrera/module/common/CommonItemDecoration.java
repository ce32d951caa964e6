package com.talrera.module.common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 列表间距（像素）：horizontal 为列间距，vertical 为行间距，left / right / top / bottom 为列表四周的边距。
 * In a grid every column gets the same width; in a horizontal list horizontal is the gap between
 * items.
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;
    private final int left;
    private final int right;
    private final int top;
    private final int bottom;

    public CommonItemDecoration(int horizontal, int vertical) {
        this(horizontal, vertical, 0, 0, 0, 0);
    }

    /**
     * @param edge 左右两侧的边距
     */
    public CommonItemDecoration(int horizontal, int vertical, int edge) {
        this(horizontal, vertical, edge, edge, 0, 0);
    }

    public CommonItemDecoration(int horizontal, int vertical, int left, int right, int top, int bottom) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();

        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            int spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanIndex = lookup.getSpanIndex(position, spanCount);
            int spanSize = lookup.getSpanSize(position);
            int group = lookup.getSpanGroupIndex(position, spanCount);
            int lastGroup = count == 0 ? 0 : lookup.getSpanGroupIndex(count - 1, spanCount);
            setColumnOffsets(outRect, spanIndex, spanIndex + spanSize - 1, spanCount);
            outRect.top = group == 0 ? top : 0;
            outRect.bottom = group == lastGroup ? bottom : vertical;
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            setColumnOffsets(outRect, spanIndex, spanIndex, spanCount);
            outRect.top = position < spanCount ? top : 0;
            outRect.bottom = vertical;
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = position == 0 ? left : 0;
            outRect.right = position == count - 1 ? right : horizontal;
            outRect.top = top;
            outRect.bottom = bottom;
        } else {
            outRect.left = left;
            outRect.right = right;
            outRect.top = position == 0 ? top : 0;
            outRect.bottom = position == count - 1 ? bottom : vertical;
        }
    }

    /**
     * Columns share the row width equally: each cell's left + right is the same, the outer cells
     * get the edge margins and neighbours are horizontal apart.
     */
    private void setColumnOffsets(Rect outRect, int firstColumn, int lastColumn, int spanCount) {
        float perCell = (left + right + (spanCount - 1) * (float) horizontal) / spanCount;
        float cellLeft = left + firstColumn * (horizontal - perCell);
        float lastLeft = left + lastColumn * (horizontal - perCell);
        outRect.left = Math.round(cellLeft);
        outRect.right = Math.round(perCell - lastLeft);
    }
}
