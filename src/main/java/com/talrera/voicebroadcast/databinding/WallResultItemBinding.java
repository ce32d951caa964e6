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
 * Binding for R.layout.ts. Every view below is required: bind throws when one is missing.
 */
public final class WallResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ggqTcTitle;

  @NonNull
  public final ImageView picBg;

  @NonNull
  public final TextView wallName;

  @NonNull
  public final ImageView wallPic;

  @NonNull
  public final TextView wallSeries;

  private WallResultItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ggqTcTitle,
      @NonNull ImageView picBg, @NonNull TextView wallName, @NonNull ImageView wallPic,
      @NonNull TextView wallSeries) {
    this.rootView = rootView;
    this.ggqTcTitle = ggqTcTitle;
    this.picBg = picBg;
    this.wallName = wallName;
    this.wallPic = wallPic;
    this.wallSeries = wallSeries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallResultItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vc;
      ImageView ggqTcTitle = ViewBindings.findChildViewById(rootView, id);
      if (ggqTcTitle == null) {
        break missingId;
      }

      id = R.id.ah5;
      ImageView picBg = ViewBindings.findChildViewById(rootView, id);
      if (picBg == null) {
        break missingId;
      }

      id = R.id.bkc;
      TextView wallName = ViewBindings.findChildViewById(rootView, id);
      if (wallName == null) {
        break missingId;
      }

      id = R.id.bke;
      ImageView wallPic = ViewBindings.findChildViewById(rootView, id);
      if (wallPic == null) {
        break missingId;
      }

      id = R.id.bkf;
      TextView wallSeries = ViewBindings.findChildViewById(rootView, id);
      if (wallSeries == null) {
        break missingId;
      }

      return new WallResultItemBinding((ConstraintLayout) rootView, ggqTcTitle, picBg, wallName,
          wallPic, wallSeries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
