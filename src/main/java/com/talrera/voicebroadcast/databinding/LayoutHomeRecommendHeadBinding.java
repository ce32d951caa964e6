/*
 * Binds a header layout that holds a banner pager, a RecyclerView, two inner ConstraintLayouts, an
 * arrow image, a RoundTextView and ten text views. The inflate overloads create the tree from the
 * layout resource and always finish in bind. bind resolves the sixteen children one by one, in the
 * same order as the fields. The first absent child aborts the whole bind with an exception that
 * names it, so a partially filled binding never exists. The root ConstraintLayout is not among the
 * children and is returned by getRoot.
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

import com.leyi.manghe.R;
import com.talrera.view.RoundTextView;
import com.zhpan.bannerview.BannerViewPager;

public final class LayoutHomeRecommendHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBoxTip;

  @NonNull
  public final ConstraintLayout consDetails;

  @NonNull
  public final ImageView ivJiantou;

  @NonNull
  public final RecyclerView rvFour;

  @NonNull
  public final RoundTextView topBg;

  @NonNull
  public final TextView tvBoxTipText;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyText;

  @NonNull
  public final TextView tvFreePost;

  @NonNull
  public final TextView tvFreePostText;

  @NonNull
  public final TextView tvMinorNoPurchase;

  @NonNull
  public final TextView tvNotRechargeText;

  @NonNull
  public final TextView tvNotRecycleText;

  @NonNull
  public final TextView tvProbability;

  @NonNull
  public final TextView tvProbabilityText;

  @NonNull
  public final BannerViewPager vpBanner;

  /**
   * Many parameters share the type TextView, so the argument order in bind must match this
   * parameter order exactly. A swap would still compile but would wire the wrong view to a field.
   */
  private LayoutHomeRecommendHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBoxTip, @NonNull ConstraintLayout consDetails,
      @NonNull ImageView ivJiantou, @NonNull RecyclerView rvFour, @NonNull RoundTextView topBg,
      @NonNull TextView tvBoxTipText, @NonNull TextView tvBuy, @NonNull TextView tvBuyText,
      @NonNull TextView tvFreePost, @NonNull TextView tvFreePostText,
      @NonNull TextView tvMinorNoPurchase, @NonNull TextView tvNotRechargeText,
      @NonNull TextView tvNotRecycleText, @NonNull TextView tvProbability,
      @NonNull TextView tvProbabilityText, @NonNull BannerViewPager vpBanner) {
    this.rootView = rootView;
    this.consBoxTip = consBoxTip;
    this.consDetails = consDetails;
    this.ivJiantou = ivJiantou;
    this.rvFour = rvFour;
    this.topBg = topBg;
    this.tvBoxTipText = tvBoxTipText;
    this.tvBuy = tvBuy;
    this.tvBuyText = tvBuyText;
    this.tvFreePost = tvFreePost;
    this.tvFreePostText = tvFreePostText;
    this.tvMinorNoPurchase = tvMinorNoPurchase;
    this.tvNotRechargeText = tvNotRechargeText;
    this.tvNotRecycleText = tvNotRecycleText;
    this.tvProbability = tvProbability;
    this.tvProbabilityText = tvProbabilityText;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecommendHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecommendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the header's own root; the parent
    // contributes only layout params. addView attaches the root when requested, so a true flag
    // with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.py, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecommendHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If both tvBuy and vpBanner were
    // absent, the id left in id would be tvBuy's, so only that view is named in the exception.
    missingId: {
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup. An id placed on the root itself is therefore never matched by these lookups.
      id = R.id.lp;
      ConstraintLayout consBoxTip = ViewBindings.findChildViewById(rootView, id);
      if (consBoxTip == null) {
        break missingId;
      }

      id = R.id.m5;
      ConstraintLayout consDetails = ViewBindings.findChildViewById(rootView, id);
      if (consDetails == null) {
        break missingId;
      }

      id = R.id.a3c;
      ImageView ivJiantou = ViewBindings.findChildViewById(rootView, id);
      if (ivJiantou == null) {
        break missingId;
      }

      id = R.id.anp;
      RecyclerView rvFour = ViewBindings.findChildViewById(rootView, id);
      if (rvFour == null) {
        break missingId;
      }

      id = R.id.aw2;
      RoundTextView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.azk;
      TextView tvBoxTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxTipText == null) {
        break missingId;
      }

      id = R.id.azu;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.azx;
      TextView tvBuyText = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyText == null) {
        break missingId;
      }

      id = R.id.b49;
      TextView tvFreePost = ViewBindings.findChildViewById(rootView, id);
      if (tvFreePost == null) {
        break missingId;
      }

      id = R.id.b4_;
      TextView tvFreePostText = ViewBindings.findChildViewById(rootView, id);
      if (tvFreePostText == null) {
        break missingId;
      }

      id = R.id.b7x;
      TextView tvMinorNoPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvMinorNoPurchase == null) {
        break missingId;
      }

      id = R.id.b8s;
      TextView tvNotRechargeText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRechargeText == null) {
        break missingId;
      }

      id = R.id.b8t;
      TextView tvNotRecycleText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRecycleText == null) {
        break missingId;
      }

      id = R.id.ba2;
      TextView tvProbability = ViewBindings.findChildViewById(rootView, id);
      if (tvProbability == null) {
        break missingId;
      }

      id = R.id.ba3;
      TextView tvProbabilityText = ViewBindings.findChildViewById(rootView, id);
      if (tvProbabilityText == null) {
        break missingId;
      }

      id = R.id.bk2;
      BannerViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have returned non-null. The cast to ConstraintLayout
      // is the last check and throws ClassCastException for any other root type.
      return new LayoutHomeRecommendHeadBinding((ConstraintLayout) rootView, consBoxTip,
          consDetails, ivJiantou, rvFour, topBg, tvBoxTipText, tvBuy, tvBuyText, tvFreePost,
          tvFreePostText, tvMinorNoPurchase, tvNotRechargeText, tvNotRecycleText, tvProbability,
          tvProbabilityText, vpBanner);
    }
    // id still holds the lookup that failed, so its resource name is the one the
    // NullPointerException reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
