/*
 * Binds a fragment's layout to the view fields of a BoxMainFragment and wires its click handlers.
 * The constructor looks up each view in the source layout by resource id and stores it on the
 * target. Six views also get a ButterKnife DebouncingOnClickListener that forwards to
 * target.onViewClicked. Those six views are kept in this object's own fields so that unbind() can
 * later detach their listeners. unbind() reverses the whole binding, and it may be called only
 * once per instance.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.view.RelativeLayoutDoubleClick;
import com.talrera.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.leyi.manghe.R;

public class BoxMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. A null value here means unbind() has already run.
   */
  private BoxMainFragment target;

  /**
   * This field and the five View fields after it keep each view that has a click listener.
   * unbind() needs them to remove the listeners after the target's own fields have been nulled.
   */
  private View ivWawaAlphaView;

  private View tvNameView;

  private View ivWawaView;

  private View lottieNewHandView;

  private View upmarqueeviewView;

  private View clickView;

  /**
   * Must run on the UI thread, with source being the inflated root that contains every id listed
   * below. The ButterKnife Utils lookups fail with an exception, naming the quoted field, if an id
   * is missing or the view has another type. Binding is therefore all-or-nothing for a layout.
   */
  @UiThread
  public BoxMainFragment_ViewBinding(final BoxMainFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when the lookup fails; it does
    // not affect the binding itself.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
    target.rvHome = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.ans, "field 'rvHome'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.atf, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.tvNameAlpha = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.b8b, "field 'tvNameAlpha'", TextView.class);
    // Views that are both fields and click targets are fetched untyped first, because the listener
    // needs the raw View. They are then cast separately for the typed field.
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.a70, "field 'ivWawaAlpha' and method 'onViewClicked'");
    target.ivWawaAlpha = Utils.castView(view, com.leyi.manghe.R.id.a70, "field 'ivWawaAlpha'", ImageView.class);
    ivWawaAlphaView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap reaches onViewClicked
    // once. Every bound view shares the single onViewClicked handler, which must tell views apart
    // by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icCoinAlpha = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.xc, "field 'icCoinAlpha'", ImageView.class);
    target.ivRightwawaAlpha = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.a5g, "field 'ivRightwawaAlpha'", RelativeLayout.class);
    target.rlHeadAlpha = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.al3, "field 'rlHeadAlpha'", RelativeLayoutDoubleClick.class);
    target.cateIndicator = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.yl, "field 'cateIndicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.bk1, "field 'vp'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.d7, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayoutHome = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.ou, "field 'coordinatorLayoutHome'", CoordinatorLayout.class);
    target.tvDot = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.b3a, "field 'tvDot'", TextView.class);
    target.tvDotAlpha = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.b3b, "field 'tvDotAlpha'", TextView.class);
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.b8_, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, com.leyi.manghe.R.id.b8_, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.a6z, "field 'ivWawa' and method 'onViewClicked'");
    target.ivWawa = Utils.castView(view, com.leyi.manghe.R.id.a6z, "field 'ivWawa'", ImageView.class);
    ivWawaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.al1, "field 'rlHead'", RelativeLayoutDoubleClick.class);
    target.tv_sign_dot = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.bdf, "field 'tv_sign_dot'", TextView.class);
    // This field is typed as a plain View, so no cast is applied.
    target.view_guest = Utils.findRequiredView(source, com.leyi.manghe.R.id.bjc, "field 'view_guest'");
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.act, "field 'lottie_new_hand' and method 'onViewClicked'");
    // The view is stored on the target without a cast, so the target field accepts any View type.
    target.lottie_new_hand = view;
    lottieNewHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_new_hand_countdown = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.b8h, "field 'tv_new_hand_countdown'", TextView.class);
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.bhm, "field 'upmarqueeview' and method 'onViewClicked'");
    target.upmarqueeview = Utils.castView(view, com.leyi.manghe.R.id.bhm, "field 'upmarqueeview'", UPMarqueeView.class);
    upmarqueeviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is bound only for clicks, and the target gets no field for it. clickView is
    // therefore the only reference used to detach its listener later.
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.a61, "method 'onViewClicked'");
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
    BoxMainFragment target = this.target;
    // A second call fails here instead of dereferencing the listener fields, which the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so this binding no longer holds the
    // fragment even if a later step throws.
    this.target = null;

    target.top = null;
    target.rvHome = null;
    target.swipeRefreshLayout = null;
    target.tvNameAlpha = null;
    target.ivWawaAlpha = null;
    target.icCoinAlpha = null;
    target.ivRightwawaAlpha = null;
    target.rlHeadAlpha = null;
    target.cateIndicator = null;
    target.vp = null;
    target.appBarLayout = null;
    target.coordinatorLayoutHome = null;
    target.tvDot = null;
    target.tvDotAlpha = null;
    target.tvName = null;
    target.ivWawa = null;
    target.rlHead = null;
    target.tv_sign_dot = null;
    target.view_guest = null;
    target.lottie_new_hand = null;
    target.tv_new_hand_countdown = null;
    target.upmarqueeview = null;

    // Removing each listener drops the anonymous listener's reference to the target. Without this,
    // a view that outlives the fragment would keep it reachable.
    ivWawaAlphaView.setOnClickListener(null);
    ivWawaAlphaView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    ivWawaView.setOnClickListener(null);
    ivWawaView = null;
    lottieNewHandView.setOnClickListener(null);
    lottieNewHandView = null;
    upmarqueeviewView.setOnClickListener(null);
    upmarqueeviewView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
