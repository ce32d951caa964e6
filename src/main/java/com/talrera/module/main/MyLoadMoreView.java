/*
 * Gives the adapter library's load-more footer its layout resource and the ids of the loading,
 * load-failed and load-ended views inside it.
 */
package com.talrera.module.main;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.leyi.manghe.R;

public class MyLoadMoreView extends LoadMoreView {
    @Override public int getLayoutId() {
        return R.layout.qs;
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
