/*
 * Binds ConvertCoinActivity's four view fields and its convert button to views found under the
 * given root, and unbind releases them. The button's click goes through a debouncing listener to
 * onViewClicked.
 */
package com.talrera.module.cash;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class ConvertCoinActivity_ViewBinding implements Unbinder {
    private ConvertCoinActivity target;

    private View viewConvert;

    @UiThread
    public ConvertCoinActivity_ViewBinding(ConvertCoinActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConvertCoinActivity_ViewBinding(final ConvertCoinActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has a different type, so layout
        // mismatches surface at bind time.
        target.rvGold = Utils.findRequiredViewAsType(source, R.id.anq, "field 'rvGold'", RecyclerView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.sp, "field 'etAmount'", EditText.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.axz, "field 'tvAmount'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.bfh, "field 'tvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ey, "method 'onViewClicked'");
        // The button is kept so that unbind can detach its listener.
        viewConvert = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConvertCoinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of clearing the fields twice.
        this.target = null;

        target.rvGold = null;
        target.etAmount = null;
        target.tvAmount = null;
        target.tvTips = null;

        viewConvert.setOnClickListener(null);
        viewConvert = null;
    }
}
