/*
 * Binds the title bar, the record list and the refresh layout of DollsRecordActivity, and clears
 * them on unbind. The one-argument constructor searches the activity's whole window. The
 * two-argument constructor does the lookups against any given root view.
 */
package com.talrera.module.customerService;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

public class DollsRecordActivity_ViewBinding implements Unbinder {
    private DollsRecordActivity target;

    @UiThread
    public DollsRecordActivity_ViewBinding(DollsRecordActivity target) {
        // The decor view is the root of the window, so ids anywhere in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DollsRecordActivity_ViewBinding(DollsRecordActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.avl, "field 'mTitleBar'", NewTitleBar.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.amq, "field 'mRv'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ate, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DollsRecordActivity target = this.target;
        // target is nulled on the first call, so calling unbind again throws here instead of
        // clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRv = null;
        target.mSwipeRefreshLayout = null;
    }
}
