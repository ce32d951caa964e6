/*
 * Binds the refresh layout and ranking RecyclerView of HistoryRankingsFragment from a given root
 * view and nulls them on unbind. The fragment gets it through ButterKnife.bind in onCreateView and
 * calls unbind from onDestroyView.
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

public class HistoryRankingsFragment_ViewBinding implements Unbinder {
    private HistoryRankingsFragment fragment;

    @UiThread
    public HistoryRankingsFragment_ViewBinding(HistoryRankingsFragment target, View source) {
        this.fragment = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.wk,
                "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        target.rvRankingList = Utils.findRequiredViewAsType(source, R.id.aok, "field 'rvRankingList'",
                RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryRankingsFragment target = this.fragment;
        // Clearing the back-reference first makes any second unbind fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        target.swipeRefreshLayout = null;
        target.rvRankingList = null;
    }
}
