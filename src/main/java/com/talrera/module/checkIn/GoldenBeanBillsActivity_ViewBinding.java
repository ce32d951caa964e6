/*
 * Connects `GoldenBeanBillsActivity`'s title bar, list and refresh layout to their views by id,
 * and clears those fields again when the binding is released. A single instance can be unbound
 * only once.
 */
package com.talrera.module.checkIn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.NewTitleBar;

public class GoldenBeanBillsActivity_ViewBinding implements Unbinder {
    private GoldenBeanBillsActivity target;

    @UiThread
    public GoldenBeanBillsActivity_ViewBinding(GoldenBeanBillsActivity target) {
        // With no view given, the lookup starts from the activity window's decor view, so the
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoldenBeanBillsActivity_ViewBinding(GoldenBeanBillsActivity target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a missing id or a view of another class fails here
        // during binding, not at first use.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.avl, "field 'titleBar'", NewTitleBar.class);
        target.rv_bill = Utils.findRequiredViewAsType(source, R.id.aoq, "field 'rv_bill'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.atd, "field 'swipe'", CusRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldenBeanBillsActivity target = this.target;
        // `target` is nulled on the first call, so a second `unbind` reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rv_bill = null;
        target.swipe = null;
    }
}
