/*
 * Binds BuyPurchaseDialog's ButterKnife fields and click handler to views inside the dialog's
 * root, and undoes this in unbind. The constructor finds each required view by id, where a missing
 * view fails with the given description. It stores each view on the target and routes clicks on
 * the three payment views and the close view through debouncing listeners to target.onViewClicked.
 * It also keeps its own references to those four views, so unbind can detach their listeners after
 * clearing the target's fields.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class BuyPurchaseDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private BuyPurchaseDialog target;

    private View vHuawei;
    private View vAlipay;
    private View vWxpay;
    /**
     * The close view has no field on the target, so only this class holds it.
     */
    private View vClose;

    @UiThread
    public BuyPurchaseDialog_ViewBinding(final BuyPurchaseDialog target, View source) {
        this.target = target;

        View view;
        target.vBg = Utils.findRequiredViewAsType(source, R.id.bhw, "field 'vBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bi5, "field 'vHuawei' and method 'onViewClicked'");
        target.vHuawei = view;
        vHuawei = view;
        // The debouncing listener ignores a click that comes right after another, so one tap
        // produces one payment request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bht, "field 'vAlipay' and method 'onViewClicked'");
        target.vAlipay = view;
        vAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bie, "field 'vWxpay' and method 'onViewClicked'");
        target.vWxpay = view;
        vWxpay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderGenerating = Utils.findRequiredViewAsType(source, R.id.b9g, "field 'tvOrderGenerating'", TextView.class);
        // This view is required only for its click method, so the target gets no field for it.
        view = Utils.findRequiredView(source, R.id.a1o, "method 'onViewClicked'");
        vClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyPurchaseDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so any repeat call fails at the check above.
        this.target = null;

        target.vBg = null;
        target.vHuawei = null;
        target.vAlipay = null;
        target.vWxpay = null;
        target.tvOrderGenerating = null;

        // Listeners are removed before the local references are dropped, so these views no longer
        // call into the dialog.
        vHuawei.setOnClickListener(null);
        vHuawei = null;
        vAlipay.setOnClickListener(null);
        vAlipay = null;
        vWxpay.setOnClickListener(null);
        vWxpay = null;
        vClose.setOnClickListener(null);
        vClose = null;
    }
}
