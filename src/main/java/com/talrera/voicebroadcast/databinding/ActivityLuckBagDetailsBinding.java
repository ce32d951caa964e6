/*
 * Gives typed access to the views of one inflated layout, so calling code can reach each child
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each child by id in a fixed order and calls the private constructor only once every
 * lookup has succeeded, so a finished instance has every field set. A missing child stops bind
 * with a NullPointerException that names the first absent id. The only state is the set of final
 * view references, fixed at construction.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.leyi.manghe.R;
import com.talrera.view.BubbleInformationView;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityLuckBagDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is set from the view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleInformationView bubbleInfo;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ConstraintLayout consAnimation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivImageBg;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivRuleShareBg;

  @NonNull
  public final ImageView ivTry;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvPurchase;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final TextView tvBuyTip;

  @NonNull
  public final TextView tvLuckName;

  @NonNull
  public final TextView tvLuckPrice;

  @NonNull
  public final TextView tvProgressText;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BannerViewPager vpLuck;

  /**
   * Private, so instances come only from bind, which passes each view here only after its lookup
   * returned non-null. Arguments are positional, and nine of them are TextViews, so swapping two
   * of the same type still compiles but wires the wrong view to a field.
   */
  private ActivityLuckBagDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleInformationView bubbleInfo, @NonNull ConstraintLayout cons,
      @NonNull ConstraintLayout consAnimation, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivImageBg, @NonNull ImageView ivLevel,
      @NonNull ImageView ivRuleShareBg, @NonNull ImageView ivTry, @NonNull RecyclerView rvData,
      @NonNull RecyclerView rvPurchase, @NonNull TextView tvActivityTime,
      @NonNull TextView tvBuyTip, @NonNull TextView tvLuckName, @NonNull TextView tvLuckPrice,
      @NonNull TextView tvProgressText, @NonNull TextView tvRewardName, @NonNull TextView tvRule,
      @NonNull TextView tvShare, @NonNull TextView tvTitle, @NonNull BannerViewPager vpLuck) {
    this.rootView = rootView;
    this.bubbleInfo = bubbleInfo;
    this.cons = cons;
    this.consAnimation = consAnimation;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivImage = ivImage;
    this.ivImageBg = ivImageBg;
    this.ivLevel = ivLevel;
    this.ivRuleShareBg = ivRuleShareBg;
    this.ivTry = ivTry;
    this.rvData = rvData;
    this.rvPurchase = rvPurchase;
    this.tvActivityTime = tvActivityTime;
    this.tvBuyTip = tvBuyTip;
    this.tvLuckName = tvLuckName;
    this.tvLuckPrice = tvLuckPrice;
    this.tvProgressText = tvProgressText;
    this.tvRewardName = tvRewardName;
    this.tvRule = tvRule;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.vpLuck = vpLuck;
  }

  /**
   * Returns the same root view that bind received, not a copy or a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container; the caller must place it.
   */
  @NonNull
  public static ActivityLuckBagDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckBagDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // leaving attachment to the next step; attachToParent true needs a non-null parent, since
    // parent.addView is called on it directly.
    View root = inflater.inflate(R.layout.cx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate, so a layout lacking one of the ids fails here, at inflate time,
    // not on first use of the field.
    return bind(root);
  }

  @NonNull
  public static ActivityLuckBagDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, so if both this id and R.id.and were absent, the exception
      // would name this one because it is checked first.
      id = R.id.h0;
      // findChildViewById searches the views below rootView, so an id carried only by the root
      // itself is not found here.
      BubbleInformationView bubbleInfo = ViewBindings.findChildViewById(rootView, id);
      if (bubbleInfo == null) {
        break missingId;
      }

      id = R.id.kv;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.l9;
      ConstraintLayout consAnimation = ViewBindings.findChildViewById(rootView, id);
      if (consAnimation == null) {
        break missingId;
      }

      id = R.id.a0f;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.a0t;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.a33;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.a35;
      ImageView ivImageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBg == null) {
        break missingId;
      }

      id = R.id.a3h;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.a5n;
      ImageView ivRuleShareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleShareBg == null) {
        break missingId;
      }

      id = R.id.a6q;
      ImageView ivTry = ViewBindings.findChildViewById(rootView, id);
      if (ivTry == null) {
        break missingId;
      }

      id = R.id.and;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.aok;
      RecyclerView rvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchase == null) {
        break missingId;
      }

      id = R.id.axf;
      TextView tvActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTime == null) {
        break missingId;
      }

      id = R.id.azy;
      TextView tvBuyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTip == null) {
        break missingId;
      }

      id = R.id.b7k;
      TextView tvLuckName = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckName == null) {
        break missingId;
      }

      id = R.id.b7m;
      TextView tvLuckPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckPrice == null) {
        break missingId;
      }

      id = R.id.ba7;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.bbs;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.bc1;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.bcv;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.bfi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.bk_;
      BannerViewPager vpLuck = ViewBindings.findChildViewById(rootView, id);
      if (vpLuck == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned a view; the cast needs the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise, after all the lookups have run.
      return new ActivityLuckBagDetailsBinding((ConstraintLayout) rootView, bubbleInfo, cons,
          consAnimation, ivBack, ivBg, ivImage, ivImageBg, ivLevel, ivRuleShareBg, ivTry, rvData,
          rvPurchase, tvActivityTime, tvBuyTip, tvLuckName, tvLuckPrice, tvProgressText,
          tvRewardName, tvRule, tvShare, tvTitle, vpLuck);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // the int into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception rather than null, so the @NonNull return of bind holds for every
    // call that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
