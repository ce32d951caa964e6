/*
 * Binds the refresh layout and the recyc_two RecyclerView of HistoryRankingsTwoFragment from a
 * given root view and nulls them on unbind. The fragment gets it through ButterKnife.bind in
 * onCreateView and calls unbind from onDestroyView.
 */
package com.talrera.module.rankings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryRankingsTwoFragment_ViewBinding implements Unbinder {
    private HistoryRankingsTwoFragment fragment;

    @UiThread
    public HistoryRankingsTwoFragment_ViewBinding(HistoryRankingsTwoFragment target, View source) {
        this.fragment = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.wk,
                "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        target.recyc_two = Utils.findRequiredViewAsType(source, R.id.ahq, "field 'recyc_two'",
                RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryRankingsTwoFragment target = this.fragment;
        // Because the back-reference is cleared here, any second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        target.swipeRefreshLayout = null;
        target.recyc_two = null;
    }
}
