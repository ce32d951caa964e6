/*
 * Load-more footer for the adapter library that inflates layout qs and reuses the fj, fo and ach
 * IDs for its loading, failed and ended views.
 */
package com.talrera.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.leyi.manghe.R;

public class CouponLoadmoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.qs;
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
