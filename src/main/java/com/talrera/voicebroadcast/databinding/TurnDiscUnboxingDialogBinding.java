package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;

/**
 * Binding for R.layout.t8. Every view below is required: bind throws when one is missing.
 */
public final class TurnDiscUnboxingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consCard;

  @NonNull
  public final ImageView guan;

  @NonNull
  public final ImageView guang;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGuangsu;

  @NonNull
  public final ImageView ivHideBox;

  @NonNull
  public final ImageView ivOpenAnimation;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAgain1;

  @NonNull
  public final TextView tvAgain2;

  @NonNull
  public final TextView tvFreeTip;

  @NonNull
  public final TextView tvOpenBox;

  @NonNull
  public final TextView tvTip2;

  private TurnDiscUnboxingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consCard, @NonNull ImageView guan, @NonNull ImageView guang,
      @NonNull ImageView ivCard, @NonNull ImageView ivClose, @NonNull ImageView ivCover,
      @NonNull ImageView ivGuangsu, @NonNull ImageView ivHideBox,
      @NonNull ImageView ivOpenAnimation, @NonNull RelativeLayout rlLoading, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvAgain1, @NonNull TextView tvAgain2,
      @NonNull TextView tvFreeTip, @NonNull TextView tvOpenBox, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.consCard = consCard;
    this.guan = guan;
    this.guang = guang;
    this.ivCard = ivCard;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivGuangsu = ivGuangsu;
    this.ivHideBox = ivHideBox;
    this.ivOpenAnimation = ivOpenAnimation;
    this.rlLoading = rlLoading;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAgain1 = tvAgain1;
    this.tvAgain2 = tvAgain2;
    this.tvFreeTip = tvFreeTip;
    this.tvOpenBox = tvOpenBox;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurnDiscUnboxingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TurnDiscUnboxingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.t8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TurnDiscUnboxingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ls;
      ConstraintLayout consCard = ViewBindings.findChildViewById(rootView, id);
      if (consCard == null) {
        break missingId;
      }

      id = R.id.wm;
      ImageView guan = ViewBindings.findChildViewById(rootView, id);
      if (guan == null) {
        break missingId;
      }

      id = R.id.wo;
      ImageView guang = ViewBindings.findChildViewById(rootView, id);
      if (guang == null) {
        break missingId;
      }

      id = R.id.a1i;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.a1o;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.a25;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.a3k;
      ImageView ivGuangsu = ViewBindings.findChildViewById(rootView, id);
      if (ivGuangsu == null) {
        break missingId;
      }

      id = R.id.a3r;
      ImageView ivHideBox = ViewBindings.findChildViewById(rootView, id);
      if (ivHideBox == null) {
        break missingId;
      }

      id = R.id.a4c;
      ImageView ivOpenAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenAnimation == null) {
        break missingId;
      }

      id = R.id.alf;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.awo;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.awr;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.axm;
      TextView tvAgain1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain1 == null) {
        break missingId;
      }

      id = R.id.axn;
      TextView tvAgain2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain2 == null) {
        break missingId;
      }

      id = R.id.b4n;
      TextView tvFreeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTip == null) {
        break missingId;
      }

      id = R.id.b9a;
      TextView tvOpenBox = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBox == null) {
        break missingId;
      }

      id = R.id.bfe;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      return new TurnDiscUnboxingDialogBinding((ConstraintLayout) rootView, consCard, guan, guang,
          ivCard, ivClose, ivCover, ivGuangsu, ivHideBox, ivOpenAnimation, rlLoading, tv1, tv2,
          tvAgain1, tvAgain2, tvFreeTip, tvOpenBox, tvTip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
