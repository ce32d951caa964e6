/*
 * Connects the three views that CouponActivity marks with @BindView to its fields, and clears them
 * again on unbind.
 */
package com.talrera.module.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target) {
        // With no view given, the views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so the layout
        // must contain all three.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.avl, "field 'mTitleBar'", NewTitleBar.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.yl, "field 'indicator'", MagicIndicator.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.bk3, "field 'mVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of quietly repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.indicator = null;
        target.mVp = null;
    }
}
