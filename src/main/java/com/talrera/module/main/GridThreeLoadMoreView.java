/*
 * Provides the layout and the view ids for the loading, failed and finished states of the list
 * adapter's load-more footer.
 */
package com.talrera.module.main;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.leyi.manghe.R;

public class GridThreeLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.qv;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.fj;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.fo;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.ach;
    }
}
