/*
 * Binds MyCashActivity's three view fields and sends clicks on the cash detail and convert
 * buttons, each through a debouncing listener, to the single onViewClicked(View), which tells them
 * apart by id. unbind clears the fields and both listeners.
 */
package com.talrera.module.cash;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class MyCashActivity_ViewBinding implements Unbinder {
    private MyCashActivity target;

    private View viewCashDetail;
    private View viewConvertCoin;

    @UiThread
    public MyCashActivity_ViewBinding(MyCashActivity target) {
        // Uses the window's decor view as the root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCashActivity_ViewBinding(final MyCashActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has a different type.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.axz, "field 'tvAmount'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.b8v, "field 'tvNote'", TextView.class);
        target.rvGold = Utils.findRequiredViewAsType(source, R.id.anq, "field 'rvGold'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.f0, "method 'onViewClicked'");
        // Both buttons are kept so that unbind can remove their listeners.
        viewCashDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_, "method 'onViewClicked'");
        viewConvertCoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCashActivity target = this.target;
        // target is cleared first, so a second unbind throws rather than running on fields that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAmount = null;
        target.tvNote = null;
        target.rvGold = null;

        viewCashDetail.setOnClickListener(null);
        viewCashDetail = null;
        viewConvertCoin.setOnClickListener(null);
        viewConvertCoin = null;
    }
}
