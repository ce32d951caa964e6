package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;

/**
 * Binding for R.layout.gy. Every view below is required: bind throws when one is missing.
 */
public final class DialogLuckBagCollectionAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout consAnimation;

  @NonNull
  public final ConstraintLayout consButton;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvLuckName;

  private DialogLuckBagCollectionAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout consAnimation,
      @NonNull ConstraintLayout consButton, @NonNull ImageView ivBg1, @NonNull ImageView ivImage,
      @NonNull TextView tvAgain, @NonNull TextView tvLuckName) {
    this.rootView = rootView;
    this.close = close;
    this.consAnimation = consAnimation;
    this.consButton = consButton;
    this.ivBg1 = ivBg1;
    this.ivImage = ivImage;
    this.tvAgain = tvAgain;
    this.tvLuckName = tvLuckName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckBagCollectionAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckBagCollectionAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckBagCollectionAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.k4;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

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

      id = R.id.a0v;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.a33;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.axl;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.b7k;
      TextView tvLuckName = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckName == null) {
        break missingId;
      }

      return new DialogLuckBagCollectionAllBinding((ConstraintLayout) rootView, close, consAnimation,
          consButton, ivBg1, ivImage, tvAgain, tvLuckName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
