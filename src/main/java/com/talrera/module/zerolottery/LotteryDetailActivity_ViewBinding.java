/*
 * Binds the views of the lottery detail screen onto fields of LotteryDetailActivity and sends
 * clicks on seven of them to the activity's onClick. The constructor looks up each view by id
 * under a root view. If a view is missing or of the wrong class, it fails at once with an
 * IllegalStateException that names the field. It also keeps the seven clickable views in its own
 * fields. unbind reverses this: it nulls the activity fields, removes the seven listeners and
 * drops its own references, and it may succeed only once per binding.
 */
package com.talrera.module.zerolottery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

/**
 * Holds the activity until unbind clears it; a null activity field marks a binding that has
 * already been released, which is the first thing unbind checks.
 */
public class LotteryDetailActivity_ViewBinding implements Unbinder {
  private LotteryDetailActivity activity;

  /**
   * Kept only so unbind can remove the click listener; the activity's own tvAwardList field is
   * nulled separately.
   */
  private View tvAwardListView;

  /**
   * Same role as tvAwardListView, for the tvDetail2 view.
   */
  private View tvDetail2View;

  /**
   * The same object stored in activity.direct_purchase, held here so unbind can remove its
   * listener after the activity field is gone.
   */
  private View directPurchaseView;

  /**
   * Same role as directPurchaseView, for the promote_luck view.
   */
  private View promoteLuckView;

  /**
   * Kept so unbind can remove the listener on the create-poster view.
   */
  private View tvCreatePosterView;

  /**
   * Kept so unbind can remove the listener on the tvAddWx view.
   */
  private View tvAddWxView;

  /**
   * Kept so unbind can remove the listener on the whole bottom button layout.
   */
  private View clBtnBottomView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or every required lookup below fails.
   */
  @UiThread
  public LotteryDetailActivity_ViewBinding(LotteryDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; every field below must resolve under that root, and the
   * first one that does not stops binding with an exception.
   */
  @UiThread
  public LotteryDetailActivity_ViewBinding(LotteryDetailActivity activity, View source) {
    this.activity = activity;
    // Scratch reference reused for each clickable view, so one lookup serves both the typed
    // activity field and the raw field kept for unbind.
    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field description in
    // its message, when the id is absent or the view is not the requested class, so a layout
    // change breaks here instead of later with a null.
    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.avl, "field 'titleBar'",
        NewTitleBar.class);
    activity.ivTopPic = Utils.findRequiredViewAsType(source, R.id.a6n, "field 'ivTopPic'", ImageView.class);
    activity.tvAward1 = Utils.findRequiredViewAsType(source, R.id.ayd, "field 'tvAward1'", TextView.class);
    activity.tvAward2 = Utils.findRequiredViewAsType(source, R.id.aye, "field 'tvAward2'", TextView.class);
    activity.tvAward3 = Utils.findRequiredViewAsType(source, R.id.ayf, "field 'tvAward3'", TextView.class);
    activity.tvAward4 = Utils.findRequiredViewAsType(source, R.id.ayg, "field 'tvAward4'", TextView.class);
    activity.tvAward5 = Utils.findRequiredViewAsType(source, R.id.ayh, "field 'tvAward5'", TextView.class);
    activity.tvOpenDate = Utils.findRequiredViewAsType(source, R.id.b9c, "field 'tvOpenDate'", TextView.class);
    activity.llAwrardLayout = Utils.findRequiredViewAsType(source, R.id.a9f, "field 'llAwrardLayout'", LinearLayout.class);
    activity.share_first_time = Utils.findRequiredViewAsType(source, R.id.aqr, "field 'share_first_time'", TextView.class);
    activity.share_first_time_1 = Utils.findRequiredViewAsType(source, R.id.aqs, "field 'share_first_time_1'", TextView.class);
    activity.tvDetailText = Utils.findRequiredViewAsType(source, R.id.b2t, "field 'tvDetailText'", TextView.class);
    // Clickable views are first found untyped, then cast for the activity field, and kept raw in
    // this class; all three steps must finish before view is reused for the next one.
    view = Utils.findRequiredView(source, R.id.ayj, "field 'tvAwardList' and method 'onClick'");
    activity.tvAwardList = Utils.castView(view, R.id.ayj, "field 'tvAwardList'", TextView.class);
    tvAwardListView = view;
    // The debouncing listener drops a click that arrives before it resets, so a fast double tap
    // reaches onClick once; all seven listeners call the same onClick, which must tell them apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b2s, "field 'tvDetail2' and method 'onClick'");
    activity.tvDetail2 = Utils.castView(view, R.id.b2s, "field 'tvDetail2'", TextView.class);
    tvDetail2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.llTitle = Utils.findRequiredViewAsType(source, R.id.aby, "field 'llTitle'", LinearLayout.class);
    activity.rlDetailTitle = Utils.findRequiredViewAsType(source, R.id.akv, "field 'rlDetailTitle'", RelativeLayout.class);
    activity.recycleViewMd = Utils.findRequiredViewAsType(source, R.id.aj4, "field 'recycleViewMd'", RecyclerView.class);
    activity.recycleViewPic = Utils.findRequiredViewAsType(source, R.id.aj5, "field 'recycleViewPic'", RecyclerView.class);
    activity.recycleViewHead = Utils.findRequiredViewAsType(source, R.id.aj1, "field 'recycleViewHead'", RecyclerView.class);
    activity.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.b6_, "field 'tvJoinNum'", TextView.class);
    activity.tvBtnBottom = Utils.findRequiredViewAsType(source, R.id.azo, "field 'tvBtnBottom'", TextView.class);
    // direct_purchase is a plain View on the activity, so no cast is needed and any view class
    // under this id is accepted.
    view = Utils.findRequiredView(source, R.id.rb, "field 'direct_purchase' and method 'onClick'");
    activity.direct_purchase = view;
    directPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // Like direct_purchase, stored uncast both on the activity and here.
    view = Utils.findRequiredView(source, R.id.ahu, "field 'promote_luck' and method 'onClick'");
    activity.promote_luck = view;
    promoteLuckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.scv = Utils.findRequiredViewAsType(source, R.id.apq, "field 'scv'", NestedScrollView.class);
    activity.tvEndTimeTip = Utils.findRequiredViewAsType(source, R.id.b3h, "field 'tvEndTimeTip'", TextView.class);
    activity.tvJoinNumTip = Utils.findRequiredViewAsType(source, R.id.b6a, "field 'tvJoinNumTip'", TextView.class);
    activity.openAwardTimeBg = Utils.findRequiredViewAsType(source, R.id.afu, "field 'openAwardTimeBg'", ImageView.class);
    activity.tvMyLuckyNum = Utils.findRequiredViewAsType(source, R.id.b87, "field 'tvMyLuckyNum'", TextView.class);
    activity.tvWinRate = Utils.findRequiredViewAsType(source, R.id.bh0, "field 'tvWinRate'", TextView.class);
    activity.tvInviteOldUserTip = Utils.findRequiredViewAsType(source, R.id.b65, "field 'tvInviteOldUserTip'", TextView.class);
    activity.tvInviteOldUserNum = Utils.findRequiredViewAsType(source, R.id.b64, "field 'tvInviteOldUserNum'", TextView.class);
    activity.tvInviteOldUserJoinNum = Utils.findRequiredViewAsType(source, R.id.b63, "field 'tvInviteOldUserJoinNum'", TextView.class);
    activity.recycleViewInviteOldUser = Utils.findRequiredViewAsType(source, R.id.aj3, "field 'recycleViewInviteOldUser'", RecyclerView.class);
    activity.tvInviteNewUserTip = Utils.findRequiredViewAsType(source, R.id.b61, "field 'tvInviteNewUserTip'", TextView.class);
    activity.tvInviteNewUserNum = Utils.findRequiredViewAsType(source, R.id.b60, "field 'tvInviteNewUserNum'", TextView.class);
    activity.tvInviteNewUserJoinNum = Utils.findRequiredViewAsType(source, R.id.b5z, "field 'tvInviteNewUserJoinNum'", TextView.class);
    activity.recycleViewInviteNewUser = Utils.findRequiredViewAsType(source, R.id.aj2, "field 'recycleViewInviteNewUser'", RecyclerView.class);
    // viewLineInvite, viewAwardTitleBg and tv_bg are bound as plain views, so only their presence
    // is checked, not their class.
    activity.viewLineInvite = Utils.findRequiredView(source, R.id.bjh, "field 'viewLineInvite'");
    activity.tvShareFriendTip = Utils.findRequiredViewAsType(source, R.id.bcy, "field 'tvShareFriendTip'", TextView.class);
    activity.tvShareFriendNum = Utils.findRequiredViewAsType(source, R.id.bcx, "field 'tvShareFriendNum'", TextView.class);
    activity.tvStep1 = Utils.findRequiredViewAsType(source, R.id.bdx, "field 'tvStep1'", TextView.class);
    activity.tvStep1Tip = Utils.findRequiredViewAsType(source, R.id.bdy, "field 'tvStep1Tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.b23, "field 'tvCreatePoster' and method 'onClick'");
    activity.tvCreatePoster = Utils.castView(view, R.id.b23, "field 'tvCreatePoster'", TextView.class);
    tvCreatePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.tvStep2 = Utils.findRequiredViewAsType(source, R.id.bdz, "field 'tvStep2'", TextView.class);
    activity.tvStep2Tip = Utils.findRequiredViewAsType(source, R.id.be0, "field 'tvStep2Tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.axj, "field 'tvAddWx' and method 'onClick'");
    activity.tvAddWx = Utils.castView(view, R.id.axj, "field 'tvAddWx'", TextView.class);
    tvAddWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.clLayout3 = Utils.findRequiredViewAsType(source, R.id.jm, "field 'clLayout3'", ConstraintLayout.class);
    activity.clLuckyLayout = Utils.findRequiredViewAsType(source, R.id.jn, "field 'clLuckyLayout'", ConstraintLayout.class);
    activity.viewAwardTitleBg = Utils.findRequiredView(source, R.id.bit, "field 'viewAwardTitleBg'");
    activity.clContentLayout = Utils.findRequiredViewAsType(source, R.id.jg, "field 'clContentLayout'", ConstraintLayout.class);
    activity.rlAwardLayout = Utils.findRequiredViewAsType(source, R.id.akh, "field 'rlAwardLayout'", RelativeLayout.class);
    activity.tvSpecialName = Utils.findRequiredViewAsType(source, R.id.bdo, "field 'tvSpecialName'", TextView.class);
    activity.special_more = Utils.findRequiredViewAsType(source, R.id.arz, "field 'special_more'", TextView.class);
    activity.rvSpecial = Utils.findRequiredViewAsType(source, R.id.ap0, "field 'rvSpecial'", RecyclerView.class);
    activity.clSpecial = Utils.findRequiredViewAsType(source, R.id.jv, "field 'clSpecial'", ConstraintLayout.class);
    activity.clLayout2 = Utils.findRequiredViewAsType(source, R.id.jl, "field 'clLayout2'", ConstraintLayout.class);
    activity.tvHotTip = Utils.findRequiredViewAsType(source, R.id.b5f, "field 'tvHotTip'", TextView.class);
    activity.rvHotRecommend = Utils.findRequiredViewAsType(source, R.id.anu, "field 'rvHotRecommend'", RecyclerView.class);
    activity.clHotRecommend = Utils.findRequiredViewAsType(source, R.id.jh, "field 'clHotRecommend'", ConstraintLayout.class);
    activity.clLayout1 = Utils.findRequiredViewAsType(source, R.id.jk, "field 'clLayout1'", ConstraintLayout.class);
    activity.tvCardNum = Utils.findRequiredViewAsType(source, R.id.b04, "field 'tvCardNum'", TextView.class);
    // The click target here is a whole ConstraintLayout, so clicks on it that no child consumes
    // reach onClick.
    view = Utils.findRequiredView(source, R.id.je, "field 'clBtnBottom' and method 'onClick'");
    activity.clBtnBottom = Utils.castView(view, R.id.je, "field 'clBtnBottom'", ConstraintLayout.class);
    clBtnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.llBottom = Utils.findRequiredViewAsType(source, R.id.a9k, "field 'llBottom'", LinearLayout.class);
    activity.rlBottomLayout = Utils.findRequiredViewAsType(source, R.id.akm, "field 'rlBottomLayout'", RelativeLayout.class);
    activity.cl_share_update = Utils.findRequiredViewAsType(source, R.id.ju, "field 'cl_share_update'", ConstraintLayout.class);
    activity.tv_bg = Utils.findRequiredView(source, R.id.az6, "field 'tv_bg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryDetailActivity activity = this.activity;
    // A second call finds the field already null and throws, so callers must unbind exactly once.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so the binding counts as released before any field is touched.
    this.activity = null;
    // Every bound field is nulled so the activity stops referencing its views; activity code that
    // reads these fields after unbind sees null.
    activity.titleBar = null;
    activity.ivTopPic = null;
    activity.tvAward1 = null;
    activity.tvAward2 = null;
    activity.tvAward3 = null;
    activity.tvAward4 = null;
    activity.tvAward5 = null;
    activity.tvOpenDate = null;
    activity.llAwrardLayout = null;
    activity.share_first_time = null;
    activity.share_first_time_1 = null;
    activity.tvDetailText = null;
    activity.tvAwardList = null;
    activity.tvDetail2 = null;
    activity.llTitle = null;
    activity.rlDetailTitle = null;
    activity.recycleViewMd = null;
    activity.recycleViewPic = null;
    activity.recycleViewHead = null;
    activity.tvJoinNum = null;
    activity.tvBtnBottom = null;
    activity.direct_purchase = null;
    activity.promote_luck = null;
    activity.scv = null;
    activity.tvEndTimeTip = null;
    activity.tvJoinNumTip = null;
    activity.openAwardTimeBg = null;
    activity.tvMyLuckyNum = null;
    activity.tvWinRate = null;
    activity.tvInviteOldUserTip = null;
    activity.tvInviteOldUserNum = null;
    activity.tvInviteOldUserJoinNum = null;
    activity.recycleViewInviteOldUser = null;
    activity.tvInviteNewUserTip = null;
    activity.tvInviteNewUserNum = null;
    activity.tvInviteNewUserJoinNum = null;
    activity.recycleViewInviteNewUser = null;
    activity.viewLineInvite = null;
    activity.tvShareFriendTip = null;
    activity.tvShareFriendNum = null;
    activity.tvStep1 = null;
    activity.tvStep1Tip = null;
    activity.tvCreatePoster = null;
    activity.tvStep2 = null;
    activity.tvStep2Tip = null;
    activity.tvAddWx = null;
    activity.clLayout3 = null;
    activity.clLuckyLayout = null;
    activity.viewAwardTitleBg = null;
    activity.clContentLayout = null;
    activity.rlAwardLayout = null;
    activity.tvSpecialName = null;
    activity.special_more = null;
    activity.rvSpecial = null;
    activity.clSpecial = null;
    activity.clLayout2 = null;
    activity.tvHotTip = null;
    activity.rvHotRecommend = null;
    activity.clHotRecommend = null;
    activity.clLayout1 = null;
    activity.tvCardNum = null;
    activity.clBtnBottom = null;
    activity.llBottom = null;
    activity.rlBottomLayout = null;
    activity.cl_share_update = null;
    activity.tv_bg = null;

    // The views may outlive this binding, and each listener captures the activity, so leaving one
    // attached would keep the activity reachable through the view.
    tvAwardListView.setOnClickListener(null);
    tvAwardListView = null;
    tvDetail2View.setOnClickListener(null);
    tvDetail2View = null;
    directPurchaseView.setOnClickListener(null);
    directPurchaseView = null;
    promoteLuckView.setOnClickListener(null);
    promoteLuckView = null;
    tvCreatePosterView.setOnClickListener(null);
    tvCreatePosterView = null;
    tvAddWxView.setOnClickListener(null);
    tvAddWxView = null;
    clBtnBottomView.setOnClickListener(null);
    clBtnBottomView = null;
  }
}
