/*
 * Uses the same footer contract and the same three view ids as MyLoadMoreView, but inflates a
 * different layout resource.
 */
package com.talrera.module.main;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.leyi.manghe.R;

public class MyRankingLoadMoreView extends LoadMoreView {
    @Override public int getLayoutId() {
        return R.layout.qu;
    }

    @Override protected int getLoadingViewId() {
        return R.id.fj;
    }

    @Override protected int getLoadFailViewId() {
        return R.id.fo;
    }

    @Override protected int getLoadEndViewId() {
        return R.id.ach;
    }
}
