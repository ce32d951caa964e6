/*
 * Gives calling code typed references to the 25 required children of layout R.layout.e3, among
 * them a RecyclerView, a ViewPager, a ProgressBar, text and image views, and six plain background
 * views. inflate inflates the layout and hands the root to bind. bind looks the children up one by
 * one in a fixed order. The first absent ID stops it with an exception naming that ID; if all are
 * found, it passes them to the private constructor in the same order. The instance only holds
 * references and has no behaviour beyond getRoot.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RoundTextView;

public final class ActivityVipBenefitBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ConstraintLayout consBenefit;

  @NonNull
  public final ConstraintLayout consProgress;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llRound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final RoundTextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCurValue;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  /**
   * The six background fields are typed as plain View, so bind checks only that a view with each
   * ID exists, not its class. Callers get only View methods on them.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBg2;

  @NonNull
  public final View viewBg3;

  @NonNull
  public final View viewBg4;

  @NonNull
  public final View viewBg5;

  @NonNull
  public final View viewBg6;

  @NonNull
  public final ViewPager vp;

  /**
   * The 26 parameters are assigned one to one with no checks. The call in bind must list the found
   * views in exactly this order, because several neighbours share a type and a swap would still
   * compile.
   */
  private ActivityVipBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cons, @NonNull ConstraintLayout consBenefit,
      @NonNull ConstraintLayout consProgress, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView ivCrown, @NonNull LinearLayout llLevel, @NonNull LinearLayout llRound,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvData,
      @NonNull NewTitleBar titleBar, @NonNull RoundTextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCurValue, @NonNull TextView tvLevel, @NonNull TextView tvLevelName,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull View viewBg,
      @NonNull View viewBg2, @NonNull View viewBg3, @NonNull View viewBg4, @NonNull View viewBg5,
      @NonNull View viewBg6, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.cons = cons;
    this.consBenefit = consBenefit;
    this.consProgress = consProgress;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivCrown = ivCrown;
    this.llLevel = llLevel;
    this.llRound = llRound;
    this.progressBar = progressBar;
    this.rvData = rvData;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCurValue = tvCurValue;
    this.tvLevel = tvLevel;
    this.tvLevelName = tvLevelName;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.viewBg = viewBg;
    this.viewBg2 = viewBg2;
    this.viewBg3 = viewBg3;
    this.viewBg4 = viewBg4;
    this.viewBg5 = viewBg5;
    this.viewBg6 = viewBg6;
    this.vp = vp;
  }

  @NonNull
  public static ActivityVipBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent throws a NullPointerException at addView.
    // Inflation itself never attaches, so the view cannot be added twice.
    View root = inflater.inflate(R.layout.e3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBenefitBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing ID is reported.
    int id;
    // The lookups run in field order, and each null breaks straight to the throw after the block
    // with id still set. For example, if the first eight are found but aho yields null, the
    // exception names the aho resource and no instance is made.
    missingId: {
      id = R.id.kv;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.lh;
      ConstraintLayout consBenefit = ViewBindings.findChildViewById(rootView, id);
      if (consBenefit == null) {
        break missingId;
      }

      id = R.id.nj;
      ConstraintLayout consProgress = ViewBindings.findChildViewById(rootView, id);
      if (consProgress == null) {
        break missingId;
      }

      id = R.id.zh;
      // The generic return of findChildViewById is cast by this assignment, so a view with ID zh
      // that is not an ImageView throws ClassCastException here instead of being reported missing.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.zj;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.a1v;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.a_y;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.abb;
      LinearLayout llRound = ViewBindings.findChildViewById(rootView, id);
      if (llRound == null) {
        break missingId;
      }

      id = R.id.aho;
      // Typed as ProgressBar, so the view under aho must be a ProgressBar or a subclass of it.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.and;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.avo;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.awo;
      RoundTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.awr;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.b27;
      TextView tvCurValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurValue == null) {
        break missingId;
      }

      id = R.id.b6v;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.b6w;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.bgi;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.bgj;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      // Because the target type is View, any view class under biv passes; only its absence fails.
      id = R.id.biv;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.biw;
      View viewBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg2 == null) {
        break missingId;
      }

      id = R.id.bix;
      View viewBg3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg3 == null) {
        break missingId;
      }

      id = R.id.biy;
      View viewBg4 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg4 == null) {
        break missingId;
      }

      id = R.id.biz;
      View viewBg5 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg5 == null) {
        break missingId;
      }

      id = R.id.bj0;
      View viewBg6 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg6 == null) {
        break missingId;
      }

      id = R.id.bk1;
      // The ViewPager lookup is the last one, so reaching the return means all 25 IDs resolved.
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly. The cast of rootView runs only after
      // every child lookup has succeeded, so a missing child is reported before a wrong root type.
      return new ActivityVipBenefitBinding((ConstraintLayout) rootView, cons, consBenefit,
          consProgress, iv1, iv2, ivCrown, llLevel, llRound, progressBar, rvData, titleBar, tv1,
          tv2, tvCurValue, tvLevel, tvLevelName, tvValue1, tvValue2, viewBg, viewBg2, viewBg3,
          viewBg4, viewBg5, viewBg6, vp);
    }
    // getResourceName converts the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
