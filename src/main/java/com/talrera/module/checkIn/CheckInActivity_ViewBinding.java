/*
 * Binds CheckInActivity's views by resource id into the activity's fields and routes clicks on ten
 * views to the activity's single onClick method. Each clickable view is also kept in a private
 * field, so unbind can later detach its listener. unbind may be called only once: it nulls the
 * target and every bound field and removes all listeners, and a second call throws
 * IllegalStateException.
 */
package com.talrera.module.checkIn;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.module.myinfo.AutoHeightViewPager;
import com.robinhood.ticker.TickerView;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class CheckInActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is what marks the bindings as cleared.
   */
  private CheckInActivity target;

  private View viewSignStatus;

  private View viewRewardCount;

  private View viewConsReward1;

  private View viewRewardCount2;

  private View viewConsReward2;

  private View viewCheckIn;

  /**
   * This view and the next three are bound only for clicks and have no matching activity field.
   * These references are therefore the only way unbind can reach them.
   */
  private View viewA0v;

  private View viewA2p;

  private View viewA2q;

  private View viewA7m;

  @UiThread
  public CheckInActivity_ViewBinding(CheckInActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired* helpers throw when the id is missing, and the quoted
    // description names the field in that error.
    target.tvGolden = Utils.findRequiredViewAsType(source, R.id.b4y, "field 'tvGolden'", TickerView.class);
    target.cons_head2 = Utils.findRequiredView(source, R.id.mm, "field 'cons_head2'");
    // A view that has both a field and a click handler is found once and cast separately. Its raw
    // View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.bcf, "field 'tvSignStatus' and method 'onClick'");
    target.tvSignStatus = Utils.castView(view, R.id.bcf, "field 'tvSignStatus'", TextView.class);
    viewSignStatus = view;
    // The debouncing listener ignores further clicks until the main thread runs its re-enable
    // step, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, so the activity must tell the
        // sources apart by the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bat, "field 'tvRewardCount' and method 'onClick'");
    target.tvRewardCount = Utils.castView(view, R.id.bat, "field 'tvRewardCount'", TextView.class);
    viewRewardCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so no cast step is needed.
    view = Utils.findRequiredView(source, R.id.nn, "field 'consReward1' and method 'onClick'");
    target.consReward1 = view;
    viewConsReward1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bau, "field 'tvRewardCount2' and method 'onClick'");
    target.tvRewardCount2 = Utils.castView(view, R.id.bau, "field 'tvRewardCount2'", TextView.class);
    viewRewardCount2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "field 'consReward2' and method 'onClick'");
    target.consReward2 = view;
    viewConsReward2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.apw, "field 'rvSign'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.b0z, "field 'tvCheckIn' and method 'onClick'");
    target.tvCheckIn = Utils.castView(view, R.id.b0z, "field 'tvCheckIn'", TextView.class);
    viewCheckIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.apl, "field 'rvRecommend'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.aqg, "field 'scroll'", NestedScrollView.class);
    target.ll_ad = Utils.findRequiredViewAsType(source, R.id.a98, "field 'll_ad'", FrameLayout.class);
    target.banner_viewPager = Utils.findRequiredViewAsType(source, R.id.dy, "field 'banner_viewPager'", AutoHeightViewPager.class);
    target.banner_indicator = Utils.findRequiredViewAsType(source, R.id.dx, "field 'banner_indicator'", FixedIndicatorView.class);
    target.iv_reward_tu = Utils.findRequiredViewAsType(source, R.id.a5_, "field 'iv_reward_tu'", ImageView.class);
    target.iv_reward_tu_2 = Utils.findRequiredViewAsType(source, R.id.a5a, "field 'iv_reward_tu_2'", ImageView.class);
    target.tv_signed = Utils.findRequiredViewAsType(source, R.id.bch, "field 'tv_signed'", TextView.class);
    target.award_frame = Utils.findRequiredView(source, R.id.dn, "field 'award_frame'");
    target.tvSignLasts = Utils.findRequiredViewAsType(source, R.id.bce, "field 'tvSignLasts'", TextView.class);
    // A click-only binding: the description names just the method, and no activity field receives
    // the view.
    view = Utils.findRequiredView(source, R.id.a0v, "method 'onClick'");
    viewA0v = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a2p, "method 'onClick'");
    viewA2p = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a2q, "method 'onClick'");
    viewA2q = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a7m, "method 'onClick'");
    viewA7m = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInActivity target = this.target;
    // A second unbind fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.tvGolden = null;
    target.cons_head2 = null;
    target.tvSignStatus = null;
    target.tvRewardCount = null;
    target.consReward1 = null;
    target.tvRewardCount2 = null;
    target.consReward2 = null;
    target.rvSign = null;
    target.tvCheckIn = null;
    target.rvRecommend = null;
    target.scroll = null;
    target.ll_ad = null;
    target.banner_viewPager = null;
    target.banner_indicator = null;
    target.iv_reward_tu = null;
    target.iv_reward_tu_2 = null;
    target.tv_signed = null;
    target.award_frame = null;
    target.tvSignLasts = null;

    // Each anonymous listener captures the target, so removing the listeners keeps any view that
    // outlives the binding from holding the activity.
    viewSignStatus.setOnClickListener(null);
    viewSignStatus = null;
    viewRewardCount.setOnClickListener(null);
    viewRewardCount = null;
    viewConsReward1.setOnClickListener(null);
    viewConsReward1 = null;
    viewRewardCount2.setOnClickListener(null);
    viewRewardCount2 = null;
    viewConsReward2.setOnClickListener(null);
    viewConsReward2 = null;
    viewCheckIn.setOnClickListener(null);
    viewCheckIn = null;
    viewA0v.setOnClickListener(null);
    viewA0v = null;
    viewA2p.setOnClickListener(null);
    viewA2p = null;
    viewA2q.setOnClickListener(null);
    viewA2q = null;
    viewA7m.setOnClickListener(null);
    viewA7m = null;
  }
}
