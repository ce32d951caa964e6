/*
 * Connects MyInfoFragment's view fields and its onViewClicked handlers to views found by id under
 * a root view given by the caller. The constructor fills the fields and attaches a debouncing
 * click listener to each clickable view, keeping its own reference to every such view. unbind
 * reverses this: it nulls the fragment's fields and then removes each stored listener. Because the
 * listeners capture the fragment, removing them lets the views outlive the fragment without
 * holding it.
 */
package com.talrera.module.myinfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.ObservableScrollView;
import com.shizhefei.view.indicator.FixedIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoFragment_ViewBinding implements Unbinder {
  private MyInfoFragment target;

  /**
   * References to clickable views that also have a field on the fragment, kept here so unbind can
   * remove their listeners even after the fragment's fields are nulled.
   */
  private View avatarView;
  private View nameView;
  private View idView;
  private View rightQrView;
  private View bindWxView;
  private View newHandView;
  private View rankingView;
  /**
   * Views that only trigger onViewClicked and have no field on the fragment, so this class holds
   * the only references needed to detach them later.
   */
  private View clickTarget1;
  private View clickTarget2;
  private View clickTarget3;
  private View clickTarget4;
  private View clickTarget5;
  private View clickTarget6;
  private View clickTarget7;
  private View clickTarget8;
  private View clickTarget9;
  private View clickTarget10;
  private View clickTarget11;
  private View clickTarget12;
  private View clickTarget13;
  private View clickTarget14;

  /**
   * There is no single-argument constructor here; the caller must supply the root view, for
   * example the fragment's inflated layout.
   */
  @UiThread
  public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
    this.target = target;

    // Reused for every lookup; after each block it holds the view whose listener was just
    // attached.
    View view;
    // The view is found as a plain View first and then cast, so the uncast reference can be stored
    // for unbind. A missing view or a view of the wrong type throws with the quoted description.
    target.mCvAvatar = Utils.castView(view = Utils.findRequiredView(source, R.id.pr, "field 'mCvAvatar' and method 'onViewClicked'"), R.id.pr, "field 'mCvAvatar'", CircleImageView.class);
    avatarView = view;
    // The debouncing listener ignores further clicks that arrive before the main thread runs its
    // posted reset, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so a single onViewClicked can tell the sources apart by id.
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.castView(view = Utils.findRequiredView(source, R.id.b8_, "field 'mTvName' and method 'onViewClicked'"), R.id.b8_, "field 'mTvName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvId = Utils.castView(view = Utils.findRequiredView(source, R.id.b5k, "field 'mTvId' and method 'onViewClicked'"), R.id.b5k, "field 'mTvId'", TextView.class);
    idView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: they are found and type-checked but get no listener, so unbind only
    // nulls their fields.
    target.tv_bargain_num = Utils.findRequiredViewAsType(source, R.id.ays, "field 'tv_bargain_num'", TextView.class);
    target.llAd = Utils.findRequiredViewAsType(source, R.id.a98, "field 'llAd'", FrameLayout.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.e1, "field 'bannerViewPager'", ViewPager.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.e0, "field 'bannerIndicator'", FixedIndicatorView.class);
    target.mSc = Utils.findRequiredViewAsType(source, R.id.apg, "field 'mSc'", ObservableScrollView.class);
    target.ivRightQr = Utils.castView(view = Utils.findRequiredView(source, R.id.a5e, "field 'ivRightQr' and method 'onViewClicked'"), R.id.a5e, "field 'ivRightQr'", ImageView.class);
    rightQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBoxCount = Utils.findRequiredViewAsType(source, R.id.aze, "field 'tvBoxCount'", TextView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.b1w, "field 'tvCouponNum'", TextView.class);
    target.tvGoldCount = Utils.findRequiredViewAsType(source, R.id.b4m, "field 'tvGoldCount'", TextView.class);
    target.tv_bean_count = Utils.findRequiredViewAsType(source, R.id.ayz, "field 'tv_bean_count'", TextView.class);
    target.tv_wait_pay_dot = Utils.findRequiredViewAsType(source, R.id.bgq, "field 'tv_wait_pay_dot'", TextView.class);
    target.tv_delivered_dot = Utils.findRequiredViewAsType(source, R.id.b2k, "field 'tv_delivered_dot'", TextView.class);
    target.tv_received_dot = Utils.findRequiredViewAsType(source, R.id.bau, "field 'tv_received_dot'", TextView.class);
    target.rv_my = Utils.findRequiredViewAsType(source, R.id.aoc, "field 'rv_my'", RecyclerView.class);
    target.bnBindWx = Utils.castView(view = Utils.findRequiredView(source, R.id.eu, "field 'bnBindWx' and method 'onViewClicked'"), R.id.eu, "field 'bnBindWx'", TextView.class);
    bindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This view calls the no-argument onViewClicked overload, unlike every other clickable
        // view here, which passes the clicked view.
        target.onViewClicked();
      }
    });
    target.tv_box_dot = Utils.findRequiredViewAsType(source, R.id.azf, "field 'tv_box_dot'", TextView.class);
    target.tv_bean_dot = Utils.findRequiredViewAsType(source, R.id.az1, "field 'tv_bean_dot'", TextView.class);
    target.tv_coupon_dot = Utils.findRequiredViewAsType(source, R.id.b1u, "field 'tv_coupon_dot'", TextView.class);
    target.tv_card_dot = Utils.findRequiredViewAsType(source, R.id.b03, "field 'tv_card_dot'", TextView.class);
    // Bound without a cast, so the fragment field is typed as a plain View and the layout may use
    // any view class here.
    view = Utils.findRequiredView(source, R.id.act, "field 'lottie_new_hand' and method 'onViewClicked'");
    target.lottie_new_hand = view;
    newHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_new_hand_countdown = Utils.findRequiredViewAsType(source, R.id.b8h, "field 'tv_new_hand_countdown'", TextView.class);
    target.iv_vip_mark = Utils.findRequiredViewAsType(source, R.id.a6x, "field 'iv_vip_mark'", ImageView.class);
    target.tv_growth_value = Utils.findRequiredViewAsType(source, R.id.b53, "field 'tv_growth_value'", TextView.class);
    target.tv_vip_benefit = Utils.findRequiredViewAsType(source, R.id.bgm, "field 'tv_vip_benefit'", TextView.class);
    // Like the view above, this one is stored as a plain View and gets a click listener.
    view = Utils.findRequiredView(source, R.id.nm, "field 'cons_ranking' and method 'onViewClicked'");
    target.cons_ranking = view;
    rankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_ranking_bg = Utils.findRequiredViewAsType(source, R.id.a4z, "field 'iv_ranking_bg'", ImageView.class);
    target.tv_ranking_title = Utils.findRequiredViewAsType(source, R.id.ban, "field 'tv_ranking_title'", TextView.class);
    target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.baj, "field 'tv_ranking'", TextView.class);
    target.tvVipText = Utils.findRequiredViewAsType(source, R.id.bgo, "field 'tvVipText'", TextView.class);
    // From here on, the views have no fragment field. If the id is missing from the layout, the
    // lookup throws just as it does for the fields.
    view = Utils.findRequiredView(source, R.id.am3, "method 'onViewClicked'");
    clickTarget1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly, "method 'onViewClicked'");
    clickTarget2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nb, "method 'onViewClicked'");
    clickTarget3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln, "method 'onViewClicked'");
    clickTarget4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.le, "method 'onViewClicked'");
    clickTarget5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ls, "method 'onViewClicked'");
    clickTarget6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oc, "method 'onViewClicked'");
    clickTarget7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m3, "method 'onViewClicked'");
    clickTarget8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "method 'onViewClicked'");
    clickTarget9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lw, "method 'onViewClicked'");
    clickTarget10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lg, "method 'onViewClicked'");
    clickTarget11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac9, "method 'onViewClicked'");
    clickTarget12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each click-only view is bound the same way; adding one means adding a clickTarget field, a
    // lookup block here and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.gy, "method 'onViewClicked'");
    clickTarget13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mc, "method 'onViewClicked'");
    clickTarget14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once, after the views are no longer needed. The order is: guard against
   * a repeat, drop the target, null the fragment's fields, then detach listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second call throw at the check above.
    this.target = null;

    // Nulls every field set in the constructor so the fragment holds no views after unbinding.
    target.mCvAvatar = null;
    target.mTvName = null;
    target.mTvId = null;
    target.tv_bargain_num = null;
    target.llAd = null;
    target.bannerViewPager = null;
    target.bannerIndicator = null;
    target.mSc = null;
    target.ivRightQr = null;
    target.tvBoxCount = null;
    target.tvCouponNum = null;
    target.tvGoldCount = null;
    target.tv_bean_count = null;
    target.tv_wait_pay_dot = null;
    target.tv_delivered_dot = null;
    target.tv_received_dot = null;
    target.rv_my = null;
    target.bnBindWx = null;
    target.tv_box_dot = null;
    target.tv_bean_dot = null;
    target.tv_coupon_dot = null;
    target.tv_card_dot = null;
    target.lottie_new_hand = null;
    target.tv_new_hand_countdown = null;
    target.iv_vip_mark = null;
    target.tv_growth_value = null;
    target.tv_vip_benefit = null;
    target.cons_ranking = null;
    target.iv_ranking_bg = null;
    target.tv_ranking_title = null;
    target.tv_ranking = null;
    target.tvVipText = null;

    // The stored view references are used here because the fragment's fields are already null;
    // each anonymous listener holds the fragment, so removing it breaks that link.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    idView.setOnClickListener(null);
    idView = null;
    rightQrView.setOnClickListener(null);
    rightQrView = null;
    bindWxView.setOnClickListener(null);
    bindWxView = null;
    newHandView.setOnClickListener(null);
    newHandView = null;
    rankingView.setOnClickListener(null);
    rankingView = null;
    // The click-only views are released the same way, with no fragment field to clear.
    clickTarget1.setOnClickListener(null);
    clickTarget1 = null;
    clickTarget2.setOnClickListener(null);
    clickTarget2 = null;
    clickTarget3.setOnClickListener(null);
    clickTarget3 = null;
    clickTarget4.setOnClickListener(null);
    clickTarget4 = null;
    clickTarget5.setOnClickListener(null);
    clickTarget5 = null;
    clickTarget6.setOnClickListener(null);
    clickTarget6 = null;
    clickTarget7.setOnClickListener(null);
    clickTarget7 = null;
    clickTarget8.setOnClickListener(null);
    clickTarget8 = null;
    clickTarget9.setOnClickListener(null);
    clickTarget9 = null;
    clickTarget10.setOnClickListener(null);
    clickTarget10 = null;
    clickTarget11.setOnClickListener(null);
    clickTarget11 = null;
    clickTarget12.setOnClickListener(null);
    clickTarget12 = null;
    clickTarget13.setOnClickListener(null);
    clickTarget13 = null;
    clickTarget14.setOnClickListener(null);
    clickTarget14 = null;
  }
}
