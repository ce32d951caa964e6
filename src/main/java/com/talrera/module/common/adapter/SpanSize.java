package com.talrera.module.common.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格列宽：RecyclerAdapter 的空视图、错误、加载更多、头部和底部行（类型 1001–1005）占满整行，其余占一列。
 */
public class SpanSize extends GridLayoutManager.SpanSizeLookup {

    private final RecyclerAdapter<?> adapter;
    private final int spanCount;

    public SpanSize(RecyclerAdapter<?> adapter, int spanCount) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        int type = adapter.getItemViewType(position);
        return type >= 1001 && type <= 1005 ? spanCount : 1;
    }
}
