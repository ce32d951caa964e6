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
 * Binding for R.layout.eb. Every view below is required: bind throws when one is missing.
 */
public final class BuildWallsShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consIcon;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMiniCode;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvWx;

  private BuildWallsShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consIcon, @NonNull ImageView ivAvatar, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMiniCode, @NonNull TextView tvMark,
      @NonNull TextView tvNick, @NonNull TextView tvPyq, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.consIcon = consIcon;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivMiniCode = ivMiniCode;
    this.tvMark = tvMark;
    this.tvNick = tvNick;
    this.tvPyq = tvPyq;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuildWallsShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuildWallsShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuildWallsShareDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mg;
      ConstraintLayout consIcon = ViewBindings.findChildViewById(rootView, id);
      if (consIcon == null) {
        break missingId;
      }

      id = R.id.a07;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.a1o;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.a2t;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.a42;
      ImageView ivMiniCode = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniCode == null) {
        break missingId;
      }

      id = R.id.b7q;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.b8j;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.baa;
      TextView tvPyq = ViewBindings.findChildViewById(rootView, id);
      if (tvPyq == null) {
        break missingId;
      }

      id = R.id.bh2;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      return new BuildWallsShareDialogBinding((ConstraintLayout) rootView, consIcon, ivAvatar,
          ivClose, ivIcon, ivMiniCode, tvMark, tvNick, tvPyq, tvWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
