/*
 * Tells the list library which layout to inflate for the load-more footer, and which view ids
 * inside it to show in the loading, failed and no-more states.
 */
package com.talrera.module.rankingList;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.leyi.manghe.R;

public class RankingHistoryLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.qt;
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
