/*
 * Assigns the fragment's annotated view fields from a root view by id, and clears them again on
 * unbind. The constructor fails if a required id is missing or the view isn't of the declared
 * type. unbind may run only once: a second call throws because target is already null.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.CusRefreshLayout;

public class IntelligenceListFragment_ViewBinding implements Unbinder {

    private IntelligenceListFragment target;

    @UiThread
    public IntelligenceListFragment_ViewBinding(IntelligenceListFragment target, View source) {
        this.target = target;

        // vBg1 and view_bar are looked up as plain View; the other fields are also checked against
        // their declared class.
        target.vBg1 = Utils.findRequiredView(source, R.id.bhx, "field 'vBg1'");
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.a0f, "field 'ivBack'", ImageView.class);
        target.tvBoxTitle = Utils.findRequiredViewAsType(source, R.id.azl, "field 'tvBoxTitle'", TextView.class);
        target.recyleview = Utils.findRequiredViewAsType(source, R.id.aj9, "field 'recyleview'", RecyclerView.class);
        target.view_bar = Utils.findRequiredView(source, R.id.biu, "field 'view_bar'");
        target.swipe = Utils.findRequiredViewAsType(source, R.id.atd, "field 'swipe'", CusRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntelligenceListFragment target = this.target;
        // A null target means unbind already ran, so the method throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the views, so this binding no longer holds a reference to the
        // fragment.
        this.target = null;

        target.vBg1 = null;
        target.ivBack = null;
        target.tvBoxTitle = null;
        target.recyleview = null;
        target.view_bar = null;
        target.swipe = null;
    }
}
