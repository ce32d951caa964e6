/*
 * Connects CapsuleMainFragment's view fields to views found under a given root and sends clicks on
 * five of those views to the fragment's onViewClicked. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the target. For each clickable view it also
 * keeps the view in a private field so that unbind can detach the listener later. unbind reverses
 * all of this: it drops the target reference, nulls every bound field on the fragment and removes
 * the listeners. A second call to unbind throws.
 */
package com.talrera.module.main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.RelativeLayoutDoubleClick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.leyi.manghe.R;

public class CapsuleMainFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bindings are live; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private CapsuleMainFragment target;

  /**
   * Each of these view fields exists only so unbind can reset the click listener it attached to
   * that view.
   */
  private View viewIvWawaAlpha;

  private View viewIvRightwawaAlpha;

  private View viewConsSignTips;

  /**
   * clickView and secondClickView have no matching field on the fragment, so these references are
   * the only handle unbind has to them.
   */
  private View clickView;

  private View secondClickView;

  @UiThread
  public CapsuleMainFragment_ViewBinding(final CapsuleMainFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view, because the same view both fills a fragment
    // field and receives a listener.
    View view;
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
    target.rvHome = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.ab2, "field 'rvHome'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.aer, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.tvNameAlpha = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.aor, "field 'tvNameAlpha'", TextView.class);
    // The lookup and the cast are split so the uncast view can be kept for unbinding and have its
    // listener set.
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.xs, "field 'ivWawaAlpha' and method 'onViewClicked'");
    target.ivWawaAlpha = Utils.castView(view, com.leyi.manghe.R.id.xs, "field 'ivWawaAlpha'", ImageView.class);
    viewIvWawaAlpha = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onViewClicked, so the fragment has to tell the views
        // apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.tvMyCoinAlpha = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.aop, "field 'tvMyCoinAlpha'", TextView.class);
    target.icCoinAlpha = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.px, "field 'icCoinAlpha'", ImageView.class);
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.wn, "field 'ivRightwawaAlpha' and method 'onViewClicked'");
    target.ivRightwawaAlpha = Utils.castView(view, com.leyi.manghe.R.id.wn, "field 'ivRightwawaAlpha'", RelativeLayout.class);
    viewIvRightwawaAlpha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHeadAlpha = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.a9j, "field 'rlHeadAlpha'", RelativeLayoutDoubleClick.class);
    target.cateIndicator = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.qk, "field 'cateIndicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.ax2, "field 'vp'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.b_, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayoutHome = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.ja, "field 'coordinatorLayoutHome'", CoordinatorLayout.class);
    target.tvDot = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.alo, "field 'tvDot'", TextView.class);
    target.tvDotAlpha = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.alp, "field 'tvDotAlpha'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.a9h, "field 'rlHead'", RelativeLayoutDoubleClick.class);
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.it, "field 'cons_sign_tips' and method 'onViewClicked'");
    target.cons_sign_tips = Utils.castView(view, com.leyi.manghe.R.id.it, "field 'cons_sign_tips'", ConstraintLayout.class);
    viewConsSignTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_sign_dot = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.as_, "field 'tv_sign_dot'", TextView.class);
    // This view is bound only for its click; the fragment gets no field for it.
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.xr, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.x4, "method 'onViewClicked'");
    secondClickView = view;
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
    // The target is read and cleared before any other work, so a second unbind hits the null check
    // instead of nulling fields twice.
    CapsuleMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches any of these fields sees null instead of a view from
    // a destroyed layout.
    target.top = null;
    target.rvHome = null;
    target.swipeRefreshLayout = null;
    target.tvNameAlpha = null;
    target.ivWawaAlpha = null;
    target.tvMyCoinAlpha = null;
    target.icCoinAlpha = null;
    target.ivRightwawaAlpha = null;
    target.rlHeadAlpha = null;
    target.cateIndicator = null;
    target.vp = null;
    target.appBarLayout = null;
    target.coordinatorLayoutHome = null;
    target.tvDot = null;
    target.tvDotAlpha = null;
    target.rlHead = null;
    target.cons_sign_tips = null;
    target.tv_sign_dot = null;

    // The listeners are removed because each anonymous listener captures target, and the views
    // would otherwise keep referring to the fragment.
    viewIvWawaAlpha.setOnClickListener(null);
    viewIvWawaAlpha = null;
    viewIvRightwawaAlpha.setOnClickListener(null);
    viewIvRightwawaAlpha = null;
    viewConsSignTips.setOnClickListener(null);
    viewConsSignTips = null;
    clickView.setOnClickListener(null);
    clickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
