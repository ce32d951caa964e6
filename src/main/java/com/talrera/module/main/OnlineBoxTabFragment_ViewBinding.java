/*
 * Connects OnlineBoxTabFragment's view fields and its click handler to views found in the inflated
 * layout, and later undoes it. The constructor looks up each required view by id, casts it to the
 * field's type, and attaches debouncing click listeners to the back image and to the a6z view,
 * both calling onViewClicked. unbind clears the fields and listeners and may run only once per
 * binding.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.leyi.manghe.R;
import com.talrera.view.RelativeLayoutDoubleClick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * OnlineBoxTabFragment 的 ViewBinding
 */
public class OnlineBoxTabFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; the null check there turns a second unbind into an exception.
     */
    private OnlineBoxTabFragment target;

    /**
     * The two clickable views are kept only so unbind can remove their listeners.
     */
    private View backView;
    private View clickView;

    @UiThread
    public OnlineBoxTabFragment_ViewBinding(final OnlineBoxTabFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is absent or the
        // view has another type.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.atf, "field 'swipeRefreshLayout'",
                SmartRefreshLayout.class);
        target.cateIndicator = Utils.findRequiredViewAsType(source, R.id.yl, "field 'cateIndicator'",
                MagicIndicator.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.bk1, "field 'vp'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.d7, "field 'appBarLayout'",
                AppBarLayout.class);
        target.coordinatorLayoutHome = Utils.findRequiredViewAsType(source, R.id.ou, "field 'coordinatorLayoutHome'",
                CoordinatorLayout.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.al1, "field 'rlHead'",
                RelativeLayoutDoubleClick.class);

        // The back image is looked up once as a plain view, because it serves both as a field and
        // as a click target.
        View view = Utils.findRequiredView(source, R.id.a0f, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.a0f, "field 'iv_back'", ImageView.class);
        backView = view;
        // The debouncing listener ignores further taps until the current one has been handled, so
        // one quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.b8_, "field 'tv_name'", TextView.class);

        // This view has no field in the fragment; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.a6z, "method 'onViewClicked'");
        clickView = view;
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
        OnlineBoxTabFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means a second call throws instead of clearing the fields
        // again.
        this.target = null;

        target.swipeRefreshLayout = null;
        target.cateIndicator = null;
        target.vp = null;
        target.appBarLayout = null;
        target.coordinatorLayoutHome = null;
        target.rlHead = null;
        target.iv_back = null;
        target.tv_name = null;

        backView.setOnClickListener(null);
        backView = null;
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
