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

/**
 * Binding for R.layout.gv. Every view below is required: bind throws when one is missing.
 */
public final class DialogLuckBagAnimaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consAnimation;

  @NonNull
  public final ConstraintLayout consButton;

  @NonNull
  public final ConstraintLayout consResult;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExchangeGold;

  @NonNull
  public final TextView tvLuckName;

  @NonNull
  public final TextView tvLuckPrice;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTryTip;

  private DialogLuckBagAnimaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consAnimation, @NonNull ConstraintLayout consButton,
      @NonNull ConstraintLayout consResult, @NonNull ImageView ivBg1, @NonNull ImageView ivClose,
      @NonNull ImageView ivImage, @NonNull ImageView ivLevel, @NonNull RecyclerView rvResult,
      @NonNull TextView tvAgain, @NonNull TextView tvCardTitle, @NonNull TextView tvExchange,
      @NonNull TextView tvExchangeGold, @NonNull TextView tvLuckName, @NonNull TextView tvLuckPrice,
      @NonNull TextView tvTip, @NonNull TextView tvTryTip) {
    this.rootView = rootView;
    this.consAnimation = consAnimation;
    this.consButton = consButton;
    this.consResult = consResult;
    this.ivBg1 = ivBg1;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivLevel = ivLevel;
    this.rvResult = rvResult;
    this.tvAgain = tvAgain;
    this.tvCardTitle = tvCardTitle;
    this.tvExchange = tvExchange;
    this.tvExchangeGold = tvExchangeGold;
    this.tvLuckName = tvLuckName;
    this.tvLuckPrice = tvLuckPrice;
    this.tvTip = tvTip;
    this.tvTryTip = tvTryTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckBagAnimaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckBagAnimaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckBagAnimaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.l9;
      ConstraintLayout consAnimation = ViewBindings.findChildViewById(rootView, id);
      if (consAnimation == null) {
        break missingId;
      }

      id = R.id.lq;
      ConstraintLayout consButton = ViewBindings.findChildViewById(rootView, id);
      if (consButton == null) {
        break missingId;
      }

      id = R.id.nq;
      ConstraintLayout consResult = ViewBindings.findChildViewById(rootView, id);
      if (consResult == null) {
        break missingId;
      }

      id = R.id.a0v;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.a1o;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.a33;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.a3h;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ap4;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.axl;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.b02;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.b3i;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.b3j;
      TextView tvExchangeGold = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGold == null) {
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

      id = R.id.bfd;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.bfw;
      TextView tvTryTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTryTip == null) {
        break missingId;
      }

      return new DialogLuckBagAnimaBinding((ConstraintLayout) rootView, consAnimation, consButton,
          consResult, ivBg1, ivClose, ivImage, ivLevel, rvResult, tvAgain, tvCardTitle, tvExchange,
          tvExchangeGold, tvLuckName, tvLuckPrice, tvTip, tvTryTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
