/*
 * Binds three views of ReceiveCueCardFragment_2 and routes clicks on the copy view to its
 * onViewClicked. The view for id b1e is looked up once and used both as the tv_copy field and as
 * the click source. It is kept in copyView so that unbind can detach the listener after clearing
 * the fields.
 */
package com.talrera.module.cueCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class ReceiveCueCardFragment_2_ViewBinding implements Unbinder {
    private ReceiveCueCardFragment_2 target;

    private View copyView;

    @UiThread
    public ReceiveCueCardFragment_2_ViewBinding(final ReceiveCueCardFragment_2 target, View source) {
        this.target = target;

        View view;
        target.iv_wx_qr = Utils.findRequiredViewAsType(source, R.id.a73, "field 'iv_wx_qr'", ImageView.class);
        target.tv_wx_name = Utils.findRequiredViewAsType(source, R.id.bh3, "field 'tv_wx_name'", TextView.class);
        // findRequiredView plus castView is used here, rather than one typed lookup, because the
        // same untyped view also needs the click listener.
        view = Utils.findRequiredView(source, R.id.b1e, "field 'tv_copy' and method 'onViewClicked'");
        target.tv_copy = Utils.castView(view, R.id.b1e, "field 'tv_copy'", TextView.class);
        copyView = view;
        // DebouncingOnClickListener drops clicks that follow too quickly after an accepted one, so
        // a fast double tap copies only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveCueCardFragment_2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_wx_qr = null;
        target.tv_wx_name = null;
        target.tv_copy = null;

        // Removing the listener stops the anonymous class from keeping the fragment reachable
        // through the view after unbinding.
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
