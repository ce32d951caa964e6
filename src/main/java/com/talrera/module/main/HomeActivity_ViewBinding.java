/*
 * Wires HomeActivity's view fields to views in its layout and releases them again. The
 * single-argument constructor searches the window's decor view; each field is looked up by id and
 * type, and a missing or mistyped view raises an error that names the field.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.DisplayAdsView;
import com.talrera.view.FragmentTabHost;

import com.leyi.manghe.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", FrameLayout.class);
        target.tabcontent = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.atk, "field 'tabcontent'", FrameLayout.class);
        target.tabhost = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.atl, "field 'tabhost'", FragmentTabHost.class);
        target.dav = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.q7, "field 'dav'", DisplayAdsView.class);
        target.close = Utils.findRequiredView(source, com.leyi.manghe.R.id.k4, "field 'close'");
        target.home_ct_bj = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.x5, "field 'home_ct_bj'", ImageView.class);
        target.home_ct_txt = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.x6, "field 'home_ct_txt'", TextView.class);
        target.center_btn = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.ig, "field 'center_btn'", ImageView.class);
        target.rl_bottom_tab = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.akn, "field 'rl_bottom_tab'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind call fails fast because target has already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all nine bound fields so the activity no longer holds its views.
        target.contentPanel = null;
        target.tabcontent = null;
        target.tabhost = null;
        target.dav = null;
        target.close = null;
        target.home_ct_bj = null;
        target.home_ct_txt = null;
        target.center_btn = null;
        target.rl_bottom_tab = null;
    }
}
