/*
 * Looks up OrderAddrManagementActivity's title bar, address list, empty-state layout, info panel
 * and its text views inside a root view and stores them in the activity's fields; unbind nulls
 * them again.
 */
package com.talrera.module.dolls.dollsorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

public class OrderAddrManagementActivity_ViewBinding implements Unbinder {
    private OrderAddrManagementActivity target;

    @UiThread
    public OrderAddrManagementActivity_ViewBinding(OrderAddrManagementActivity target) {
        // Without an explicit root the search starts at the window's decor view, so the content
        // view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderAddrManagementActivity_ViewBinding(OrderAddrManagementActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing from source or the view has another
        // type, and the message names the field.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.avs, "field 'titlebar'", NewTitleBar.class);
        target.rvAddr = Utils.findRequiredViewAsType(source, R.id.amx, "field 'rvAddr'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.a_7, "field 'llEmpty'", LinearLayout.class);
        target.tv_info_2 = Utils.findRequiredViewAsType(source, R.id.b5p, "field 'tv_info_2'", TextView.class);
        target.tv_toname = Utils.findRequiredViewAsType(source, R.id.bfn, "field 'tv_toname'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.b_i, "field 'tv_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.axk, "field 'tv_address'", TextView.class);
        // cons_info is declared as a plain View, so no type check is done.
        target.cons_info = Utils.findRequiredView(source, R.id.mm, "field 'cons_info'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderAddrManagementActivity target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.rvAddr = null;
        target.llEmpty = null;
        target.tv_info_2 = null;
        target.tv_toname = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.cons_info = null;
    }
}
