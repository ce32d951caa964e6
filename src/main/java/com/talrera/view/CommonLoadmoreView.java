/*
 * Gives the adapter library's load-more footer its layout plus the child view IDs it shows while
 * loading, on load failure and at the end.
 */
package com.talrera.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.leyi.manghe.R;

public final class CommonLoadmoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.qr;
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
