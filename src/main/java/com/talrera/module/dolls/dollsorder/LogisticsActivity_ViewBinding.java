/*
 * Looks up LogisticsActivity's title bar, express text views, copy button and express list inside
 * a root view and stores them in the activity's fields, sending the copy button's clicks to
 * onViewClicked; unbind reverses this by nulling the fields and detaching the listener.
 */
package com.talrera.module.dolls.dollsorder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

public class LogisticsActivity_ViewBinding implements Unbinder {
    private LogisticsActivity target;
    private View tvCopyView;

    @UiThread
    public LogisticsActivity_ViewBinding(LogisticsActivity target) {
        // Without an explicit root, views are searched in the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.avs, "field 'titlebar'", NewTitleBar.class);
        target.tvExpress = Utils.findRequiredViewAsType(source, R.id.b3r, "field 'tvExpress'", TextView.class);
        target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.b3u, "field 'tvExpressNo'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.b1e, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.b1e, "field 'tvCopy'", TextView.class);
        // Kept only so unbind can still remove the click listener after the activity field has
        // been cleared.
        tvCopyView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvExpress = Utils.findRequiredViewAsType(source, R.id.ann, "field 'rvExpress'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsActivity target = this.target;
        // A second unbind call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tvExpress = null;
        target.tvExpressNo = null;
        target.tvCopy = null;
        target.rvExpress = null;

        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
    }
}
