/*
 * Connects MallFragment's fields to its inflated layout. Each required view is looked up by id,
 * cast to its field's type and assigned. Four of those views get debounced click listeners that
 * all forward to onViewClicked. unbind nulls every field and removes those listeners. It must be
 * called once after binding, because a second call finds target null and throws.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.view.RelativeLayoutDoubleClick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.leyi.manghe.R;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  /**
   * These four views are kept only so unbind can detach their click listeners. The last one has no
   * matching field on the fragment.
   */
  private View ivWawaAlphaView;

  private View consSignTipsView;

  private View ivBackView;

  private View clickableView;

  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not the stated class. The description strings name the field or method in those errors.
    view = Utils.findRequiredView(source, R.id.top, "field 'top'");
    target.top = Utils.castView(view, R.id.top, "field 'top'", TextView.class);
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.ans, "field 'rvHome'");
    target.rvHome = Utils.castView(view, com.leyi.manghe.R.id.ans, "field 'rvHome'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.atf, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = Utils.castView(view, com.leyi.manghe.R.id.atf, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.b8b, "field 'tvNameAlpha'");
    target.tvNameAlpha = Utils.castView(view, com.leyi.manghe.R.id.b8b, "field 'tvNameAlpha'", TextView.class);
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.a70, "field 'ivWawaAlpha' and method 'onViewClicked'");
    target.ivWawaAlpha = Utils.castView(view, com.leyi.manghe.R.id.a70, "field 'ivWawaAlpha'", ImageView.class);
    ivWawaAlphaView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.b85, "field 'tvMyCoinAlpha'");
    target.tvMyCoinAlpha = Utils.castView(view, com.leyi.manghe.R.id.b85, "field 'tvMyCoinAlpha'", TextView.class);
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.xc, "field 'icCoinAlpha'");
    target.icCoinAlpha = Utils.castView(view, com.leyi.manghe.R.id.xc, "field 'icCoinAlpha'", ImageView.class);
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.a5g, "field 'ivRightwawaAlpha'");
    target.ivRightwawaAlpha = Utils.castView(view, com.leyi.manghe.R.id.a5g, "field 'ivRightwawaAlpha'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.al3, "field 'rlHeadAlpha'");
    // rlHeadAlpha and rlHead must be RelativeLayoutDoubleClick in the layout, or the cast throws.
    target.rlHeadAlpha = Utils.castView(view, com.leyi.manghe.R.id.al3, "field 'rlHeadAlpha'", RelativeLayoutDoubleClick.class);
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.yl, "field 'cateIndicator'");
    target.cateIndicator = Utils.castView(view, com.leyi.manghe.R.id.yl, "field 'cateIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.bk1, "field 'vp'");
    target.vp = Utils.castView(view, com.leyi.manghe.R.id.bk1, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.d7, "field 'appBarLayout'");
    target.appBarLayout = Utils.castView(view, com.leyi.manghe.R.id.d7, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.ou, "field 'coordinatorLayoutHome'");
    target.coordinatorLayoutHome = Utils.castView(view, com.leyi.manghe.R.id.ou, "field 'coordinatorLayoutHome'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.b3a, "field 'tvDot'");
    target.tvDot = Utils.castView(view, com.leyi.manghe.R.id.b3a, "field 'tvDot'", TextView.class);
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.b3b, "field 'tvDotAlpha'");
    target.tvDotAlpha = Utils.castView(view, com.leyi.manghe.R.id.b3b, "field 'tvDotAlpha'", TextView.class);
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.al1, "field 'rlHead'");
    target.rlHead = Utils.castView(view, com.leyi.manghe.R.id.al1, "field 'rlHead'", RelativeLayoutDoubleClick.class);
    // Four views share onViewClicked: three with fields and one without. The handler has to tell
    // them apart by the clicked view's id.
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.o1, "field 'cons_sign_tips' and method 'onViewClicked'");
    target.cons_sign_tips = Utils.castView(view, com.leyi.manghe.R.id.o1, "field 'cons_sign_tips'", ConstraintLayout.class);
    consSignTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.a0f, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, com.leyi.manghe.R.id.a0f, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for its click, with no fragment field, so only this binding holds a reference to
    // it.
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.a6z, "method 'onViewClicked'");
    clickableView = view;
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
    // Nulling the stored target before clearing fields makes any second unbind throw instead of
    // running twice.
    MallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding the old view tree after its views
    // are gone.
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
    target.iv_back = null;

    // Removing the listeners breaks the link from the views back to target through the listeners'
    // captured reference.
    ivWawaAlphaView.setOnClickListener(null);
    ivWawaAlphaView = null;
    consSignTipsView.setOnClickListener(null);
    consSignTipsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
