/*
 * Binds layout R.layout.kn to thirty-two typed child views plus its ConstraintLayout root. The
 * caller calls inflate, or calls bind on an existing tree. bind resolves each child by id under
 * the root in a fixed order and passes all of them to the private constructor. Several fields use
 * widget classes from the app or from libraries, such as pagers, indicators, a ticker and a
 * marquee. Each lookup therefore also checks the view's class at assignment, and a wrong class
 * throws ClassCastException instead of returning null. A missing id aborts binding with a
 * NullPointerException, so any instance holds every field.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.leyi.manghe.R;
import com.talrera.module.myinfo.AutoHeightViewPager;
import com.talrera.view.AutoToolbar;
import com.talrera.view.ShapeText;
import com.talrera.view.UPMarqueeView;
import com.robinhood.ticker.TickerView;
import com.shizhefei.view.indicator.FixedIndicatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HeadCheckInBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it for use as the
   * fragment or item view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout awardFrame;

  /**
   * bannerIndicator and bannerViewPager come from consecutive ids R.id.e0 and R.id.e1. Each must
   * be the exact class declared here, or bind fails at its lookup.
   */
  @NonNull
  public final FixedIndicatorView bannerIndicator;

  @NonNull
  public final AutoHeightViewPager bannerViewPager;

  @NonNull
  public final ConstraintLayout consLike;

  /**
   * Although named like the ConstraintLayout fields, consReward1 and consReward2 are typed
   * LinearLayout. The views under R.id.nr and R.id.ns must be LinearLayouts.
   */
  @NonNull
  public final LinearLayout consReward1;

  @NonNull
  public final LinearLayout consReward2;

  @NonNull
  public final ConstraintLayout consShowSign;

  @NonNull
  public final ConstraintLayout consTask;

  /**
   * A second indicator, separate from bannerIndicator, resolved from R.id.yl.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivRewardTu;

  @NonNull
  public final ImageView ivRewardTu2;

  @NonNull
  public final TextView labelGold;

  /**
   * llAd is typed FrameLayout, not LinearLayout, so the view under R.id.a98 must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout llAd;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final Switch swi;

  @NonNull
  public final AutoToolbar tbToken;

  /**
   * tvCheckIn and tvSigned are typed ShapeText, and tvGolden is typed TickerView. Code that reads
   * them gets those classes directly and needs no cast.
   */
  @NonNull
  public final ShapeText tvCheckIn;

  @NonNull
  public final TickerView tvGolden;

  @NonNull
  public final TextView tvPacket;

  @NonNull
  public final TextView tvRewardCount;

  @NonNull
  public final TextView tvRewardCount2;

  @NonNull
  public final TextView tvSignLasts;

  @NonNull
  public final TextView tvSignStatus;

  @NonNull
  public final ShapeText tvSigned;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final UPMarqueeView upmarqueeview;

  @NonNull
  public final ViewPager vpTask;

  /**
   * Private and called only from bind after all thirty-two lookups have returned non-null.
   * Arguments keep the order of the fields, so adding a view means changing the field, this
   * parameter list, and the call in bind together.
   */
  private HeadCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout awardFrame, @NonNull FixedIndicatorView bannerIndicator,
      @NonNull AutoHeightViewPager bannerViewPager, @NonNull ConstraintLayout consLike,
      @NonNull LinearLayout consReward1, @NonNull LinearLayout consReward2,
      @NonNull ConstraintLayout consShowSign, @NonNull ConstraintLayout consTask,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivHead, @NonNull ImageView ivInfo,
      @NonNull ImageView ivRewardTu, @NonNull ImageView ivRewardTu2, @NonNull TextView labelGold,
      @NonNull FrameLayout llAd, @NonNull LinearLayout llHead, @NonNull LinearLayout llRemind,
      @NonNull RecyclerView rvRecommend, @NonNull RecyclerView rvSign, @NonNull Switch swi,
      @NonNull AutoToolbar tbToken, @NonNull ShapeText tvCheckIn, @NonNull TickerView tvGolden,
      @NonNull TextView tvPacket, @NonNull TextView tvRewardCount, @NonNull TextView tvRewardCount2,
      @NonNull TextView tvSignLasts, @NonNull TextView tvSignStatus, @NonNull ShapeText tvSigned,
      @NonNull TextView tvText, @NonNull UPMarqueeView upmarqueeview, @NonNull ViewPager vpTask) {
    this.rootView = rootView;
    this.awardFrame = awardFrame;
    this.bannerIndicator = bannerIndicator;
    this.bannerViewPager = bannerViewPager;
    this.consLike = consLike;
    this.consReward1 = consReward1;
    this.consReward2 = consReward2;
    this.consShowSign = consShowSign;
    this.consTask = consTask;
    this.indicator = indicator;
    this.ivHead = ivHead;
    this.ivInfo = ivInfo;
    this.ivRewardTu = ivRewardTu;
    this.ivRewardTu2 = ivRewardTu2;
    this.labelGold = labelGold;
    this.llAd = llAd;
    this.llHead = llHead;
    this.llRemind = llRemind;
    this.rvRecommend = rvRecommend;
    this.rvSign = rvSign;
    this.swi = swi;
    this.tbToken = tbToken;
    this.tvCheckIn = tvCheckIn;
    this.tvGolden = tvGolden;
    this.tvPacket = tvPacket;
    this.tvRewardCount = tvRewardCount;
    this.tvRewardCount2 = tvRewardCount2;
    this.tvSignLasts = tvSignLasts;
    this.tvSignStatus = tvSignStatus;
    this.tvSigned = tvSigned;
    this.tvText = tvText;
    this.upmarqueeview = upmarqueeview;
    this.vpTask = vpTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so layout params come from parent, then attaches by hand. A true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static HeadCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadCheckInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, and each first records its id. Example: if the first eight
    // views resolve but R.id.yl does not, the block breaks with id equal to R.id.yl. The remaining
    // twenty-three ids are not searched, and only R.id.yl is reported.
    missingId: {
      id = R.id.dq;
      ConstraintLayout awardFrame = ViewBindings.findChildViewById(rootView, id);
      if (awardFrame == null) {
        break missingId;
      }

      id = R.id.e0;
      FixedIndicatorView bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.e1;
      // The found view is assigned as AutoHeightViewPager. A plain ViewPager under R.id.e1 would
      // throw ClassCastException here, not take the null path.
      AutoHeightViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.mu;
      ConstraintLayout consLike = ViewBindings.findChildViewById(rootView, id);
      if (consLike == null) {
        break missingId;
      }

      id = R.id.nr;
      LinearLayout consReward1 = ViewBindings.findChildViewById(rootView, id);
      if (consReward1 == null) {
        break missingId;
      }

      id = R.id.ns;
      LinearLayout consReward2 = ViewBindings.findChildViewById(rootView, id);
      if (consReward2 == null) {
        break missingId;
      }

      id = R.id.o0;
      ConstraintLayout consShowSign = ViewBindings.findChildViewById(rootView, id);
      if (consShowSign == null) {
        break missingId;
      }

      id = R.id.o6;
      ConstraintLayout consTask = ViewBindings.findChildViewById(rootView, id);
      if (consTask == null) {
        break missingId;
      }

      id = R.id.yl;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.a2o;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.a39;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.a5b;
      ImageView ivRewardTu = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardTu == null) {
        break missingId;
      }

      id = R.id.a5c;
      ImageView ivRewardTu2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardTu2 == null) {
        break missingId;
      }

      id = R.id.a7q;
      TextView labelGold = ViewBindings.findChildViewById(rootView, id);
      if (labelGold == null) {
        break missingId;
      }

      id = R.id.a98;
      // A null here jumps past every later lookup; no partial binding is returned.
      FrameLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.a_i;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ab7;
      LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.aon;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.aoz;
      RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.at_;
      // The view under R.id.at_ must be an android.widget.Switch. A different compound button
      // under that id fails this assignment.
      Switch swi = ViewBindings.findChildViewById(rootView, id);
      if (swi == null) {
        break missingId;
      }

      id = R.id.au6;
      AutoToolbar tbToken = ViewBindings.findChildViewById(rootView, id);
      if (tbToken == null) {
        break missingId;
      }

      id = R.id.b0j;
      ShapeText tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.b4s;
      // The view under R.id.b4s must be a TickerView, the type declared for tvGolden.
      TickerView tvGolden = ViewBindings.findChildViewById(rootView, id);
      if (tvGolden == null) {
        break missingId;
      }

      id = R.id.b9w;
      TextView tvPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvPacket == null) {
        break missingId;
      }

      id = R.id.bbp;
      TextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount == null) {
        break missingId;
      }

      id = R.id.bbq;
      TextView tvRewardCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount2 == null) {
        break missingId;
      }

      id = R.id.bdg;
      TextView tvSignLasts = ViewBindings.findChildViewById(rootView, id);
      if (tvSignLasts == null) {
        break missingId;
      }

      id = R.id.bdh;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.bdj;
      ShapeText tvSigned = ViewBindings.findChildViewById(rootView, id);
      if (tvSigned == null) {
        break missingId;
      }

      id = R.id.beo;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.bhm;
      // R.id.bhm and R.id.bkb are the last two lookups. A missing view there is reported only
      // after all earlier ids have resolved.
      UPMarqueeView upmarqueeview = ViewBindings.findChildViewById(rootView, id);
      if (upmarqueeview == null) {
        break missingId;
      }

      id = R.id.bkb;
      ViewPager vpTask = ViewBindings.findChildViewById(rootView, id);
      if (vpTask == null) {
        break missingId;
      }

      // Reached only when none of the thirty-two lookups broke out of the block. The root cast is
      // the one check here that can still fail.
      return new HeadCheckInBinding((ConstraintLayout) rootView, awardFrame, bannerIndicator,
          bannerViewPager, consLike, consReward1, consReward2, consShowSign, consTask, indicator,
          ivHead, ivInfo, ivRewardTu, ivRewardTu2, labelGold, llAd, llHead, llRemind, rvRecommend,
          rvSign, swi, tbToken, tvCheckIn, tvGolden, tvPacket, tvRewardCount, tvRewardCount2,
          tvSignLasts, tvSignStatus, tvSigned, tvText, upmarqueeview, vpTask);
    }
    // getResourceName expands the numeric id into its package:type/entry name, so the exception
    // names the entry that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
