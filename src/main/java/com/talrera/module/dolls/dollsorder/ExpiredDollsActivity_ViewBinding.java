/*
 * Links ExpiredDollsActivity's annotated fields to views found under the given root and sends the
 * record button's clicks to onViewClicked. unbind undoes both, once.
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

public class ExpiredDollsActivity_ViewBinding implements Unbinder {

    private ExpiredDollsActivity target;

    private View recordView;

    @UiThread
    public ExpiredDollsActivity_ViewBinding(ExpiredDollsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpiredDollsActivity_ViewBinding(final ExpiredDollsActivity target, View source) {
        this.target = target;

        // bnBack is bound as a plain View with no listener here; its click handler is set in the
        // activity's initData.
        target.bnBack = Utils.findRequiredView(source, R.id.a0f, "field 'bnBack'");
        target.rvDoll = Utils.findRequiredViewAsType(source, R.id.anh, "field 'rvDoll'", RecyclerView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.b9j, "field 'tvOrderNo'", TextView.class);
        target.tvCatchTime = Utils.findRequiredViewAsType(source, R.id.b0d, "field 'tvCatchTime'", TextView.class);
        target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.b3l, "field 'tvExpireTime'", TextView.class);
        // The record button gets no field, only a debounced listener. Its view is kept here so
        // that unbind can detach that listener.
        recordView = Utils.findRequiredView(source, R.id.a3d, "method 'onViewClicked'");
        recordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpiredDollsActivity target = this.target;
        // A second call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bnBack = null;
        target.rvDoll = null;
        target.tvOrderNo = null;
        target.tvCatchTime = null;
        target.tvExpireTime = null;

        // Detaching the listener keeps clicks made after unbind from reaching the activity.
        recordView.setOnClickListener(null);
        recordView = null;
    }
}
