/*
 * Connects BlindBoxHouseActivity's fields to the views found in the inflated layout, and
 * disconnects them again. The constructor looks up each required view by id and writes it into the
 * activity's field; a missing view or a wrong type makes ButterKnife throw. unbind reverses this
 * and may run only once.
 */
package com.talrera.module.blindboxhouse;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class BlindBoxHouseActivity_ViewBinding implements Unbinder {
    private BlindBoxHouseActivity target;

    @UiThread
    public BlindBoxHouseActivity_ViewBinding(BlindBoxHouseActivity target, View source) {
        this.target = target;

        target.iconBack = Utils.findRequiredViewAsType(source, R.id.q0, "field 'iconBack'", ImageView.class);
        target.shouyeIconFenxiang = Utils.findRequiredViewAsType(source, R.id.adc, "field 'shouyeIconFenxiang'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.aa8, "field 'rv'", RecyclerView.class);
        target.cl = Utils.findRequiredViewAsType(source, R.id.gc, "field 'cl'", ConstraintLayout.class);
        target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
        target.ll_user_empty = Utils.findRequiredView(source, R.id.a1z, "field 'll_user_empty'");
        target.to_collect = Utils.findRequiredView(source, R.id.agl, "field 'to_collect'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BlindBoxHouseActivity target = this.target;
        // Calling unbind a second time throws, because the first call clears target before nulling
        // any view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconBack = null;
        target.shouyeIconFenxiang = null;
        target.rv = null;
        target.cl = null;
        target.title = null;
        target.ll_user_empty = null;
        target.to_collect = null;
    }
}
