/*
 * Connects the details screen's views to the activity's fields and sends clicks from three of them
 * to the activity's single onClick handler. The one-argument constructor binds against the
 * window's decor view, and the two-argument one binds against any root that holds every id. Each
 * lookup throws if its id is absent or, for typed fields, if the view has a different class.
 * unbind may run only once; it nulls every field and removes the three listeners, and a second
 * call throws.
 */
package com.talrera.module.myinfo.userdolls;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

public class WawaDetailsActivity_ViewBinding implements Unbinder {
  private WawaDetailsActivity target;

  /**
   * These three fields keep the clickable views so their listeners can still be removed after the
   * activity's own fields are cleared.
   */
  private View viewBnExchangeGold;

  private View viewLlSubmit;

  private View viewConsShare;

  @UiThread
  public WawaDetailsActivity_ViewBinding(WawaDetailsActivity target) {
    // The decor view is the root of the whole window, so every id set by the activity's content
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WawaDetailsActivity_ViewBinding(final WawaDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.af_, "field 'titlebar'", NewTitleBar.class);
    target.mIvWawa = Utils.findRequiredViewAsType(source, R.id.a6z, "field 'mIvWawa'", ImageView.class);
    target.mTvWawaName = Utils.findRequiredViewAsType(source, R.id.bgt, "field 'mTvWawaName'", TextView.class);
    // Fetched as a plain View first because it serves as both a typed field and a click source;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.fa, "field 'bnExchangeGold' and method 'onClick'");
    target.bnExchangeGold = Utils.castView(view, R.id.fa, "field 'bnExchangeGold'", TextView.class);
    viewBnExchangeGold = view;
    // All three click listeners call the same onClick, so the handler must tell the sources apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.b4k, "field 'tvGold'", TextView.class);
    target.tvGoldTip = Utils.findRequiredViewAsType(source, R.id.b4r, "field 'tvGoldTip'", TextView.class);
    target.mTvWawaNo = Utils.findRequiredViewAsType(source, R.id.bgu, "field 'mTvWawaNo'", TextView.class);
    target.tvSeriesName = Utils.findRequiredViewAsType(source, R.id.bcn, "field 'tvSeriesName'", TextView.class);
    target.mTvGrabTime = Utils.findRequiredViewAsType(source, R.id.b4z, "field 'mTvGrabTime'", TextView.class);
    target.tvSupplement = Utils.findRequiredViewAsType(source, R.id.bee, "field 'tvSupplement'", TextView.class);
    target.mTvTimeEnd = Utils.findRequiredViewAsType(source, R.id.bf_, "field 'mTvTimeEnd'", TextView.class);
    target.mTvWawaState = Utils.findRequiredViewAsType(source, R.id.bgv, "field 'mTvWawaState'", TextView.class);
    target.mTvTimeShow = Utils.findRequiredViewAsType(source, R.id.bfb, "field 'mTvTimeShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.abs, "field 'mLlSubmit' and method 'onClick'");
    // This field is a plain View, so no cast is needed; it keeps the clickable view as found.
    target.mLlSubmit = view;
    viewLlSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, the fields whose binding passes a class argument are checked against that
    // type, while the findRequiredView calls below return plain Views with no type check.
    target.rlCatchtimeFrame = Utils.findRequiredViewAsType(source, R.id.ako, "field 'rlCatchtimeFrame'", RelativeLayout.class);
    target.rlScrapDesc = Utils.findRequiredViewAsType(source, R.id.alz, "field 'rlScrapDesc'", RelativeLayout.class);
    target.tvScrapDesc = Utils.findRequiredViewAsType(source, R.id.bc6, "field 'tvScrapDesc'", TextView.class);
    target.tvScrapDescText = Utils.findRequiredViewAsType(source, R.id.bc7, "field 'tvScrapDescText'", TextView.class);
    target.tv_yuji_tip = Utils.findRequiredViewAsType(source, R.id.bh_, "field 'tv_yuji_tip'", TextView.class);
    target.ll_gold = Utils.findRequiredView(source, R.id.a_e, "field 'll_gold'");
    target.cons_button = Utils.findRequiredView(source, R.id.lq, "field 'cons_button'");
    target.tv_time_freeze = Utils.findRequiredViewAsType(source, R.id.bfa, "field 'tv_time_freeze'", TextView.class);
    target.rl_freeze_frame = Utils.findRequiredView(source, R.id.al0, "field 'rl_freeze_frame'");
    target.scv = Utils.findRequiredView(source, R.id.apq, "field 'scv'");
    target.llBuyNumber = Utils.findRequiredView(source, R.id.a9o, "field 'llBuyNumber'");
    target.llSeries = Utils.findRequiredView(source, R.id.abd, "field 'llSeries'");
    // The share view gets the same listener setup as the exchange and submit views.
    view = Utils.findRequiredView(source, R.id.ny, "field 'cons_share' and method 'onClick'");
    target.cons_share = view;
    viewConsShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_red_packet = Utils.findRequiredViewAsType(source, R.id.a54, "field 'iv_red_packet'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.bf9, "field 'tv_time'", TextView.class);
    target.tv_submit_tip = Utils.findRequiredViewAsType(source, R.id.be7, "field 'tv_submit_tip'", TextView.class);
  }

  /**
   * Must be called on the UI thread once the activity's views are no longer used, so the activity
   * stops pointing at detached views.
   */
  @Override
  @CallSuper
  public void unbind() {
    WawaDetailsActivity target = this.target;
    // Nulling target before clearing fields makes any second unbind fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mIvWawa = null;
    target.mTvWawaName = null;
    target.bnExchangeGold = null;
    target.tvGold = null;
    target.tvGoldTip = null;
    target.mTvWawaNo = null;
    target.tvSeriesName = null;
    target.mTvGrabTime = null;
    target.tvSupplement = null;
    target.mTvTimeEnd = null;
    target.mTvWawaState = null;
    target.mTvTimeShow = null;
    target.mLlSubmit = null;
    target.rlCatchtimeFrame = null;
    target.rlScrapDesc = null;
    target.tvScrapDesc = null;
    target.tvScrapDescText = null;
    target.tv_yuji_tip = null;
    target.ll_gold = null;
    target.cons_button = null;
    target.tv_time_freeze = null;
    target.rl_freeze_frame = null;
    target.scv = null;
    target.llBuyNumber = null;
    target.llSeries = null;
    target.cons_share = null;
    target.iv_red_packet = null;
    target.tv_time = null;
    target.tv_submit_tip = null;

    // Removing the listeners after clearing the fields still works because the views are held by
    // this binding, not by the activity.
    viewBnExchangeGold.setOnClickListener(null);
    viewBnExchangeGold = null;
    viewLlSubmit.setOnClickListener(null);
    viewLlSubmit = null;
    viewConsShare.setOnClickListener(null);
    viewConsShare = null;
  }
}
