package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.leyi.manghe.R;

/**
 * Binding for R.layout.to. Every view below is required: bind throws when one is missing.
 */
public final class WallResultDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ggqTcBj;

  @NonNull
  public final TextView goSee;

  @NonNull
  public final LinearLayout llGuideGroup;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView toShip;

  @NonNull
  public final ViewPager viewpager;

  private WallResultDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView ggqTcBj, @NonNull TextView goSee, @NonNull LinearLayout llGuideGroup,
      @NonNull TextView num, @NonNull TextView toShip, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.close = close;
    this.ggqTcBj = ggqTcBj;
    this.goSee = goSee;
    this.llGuideGroup = llGuideGroup;
    this.num = num;
    this.toShip = toShip;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallResultDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.k4;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.vd;
      ImageView ggqTcBj = ViewBindings.findChildViewById(rootView, id);
      if (ggqTcBj == null) {
        break missingId;
      }

      id = R.id.vh;
      TextView goSee = ViewBindings.findChildViewById(rootView, id);
      if (goSee == null) {
        break missingId;
      }

      id = R.id.a_g;
      LinearLayout llGuideGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGuideGroup == null) {
        break missingId;
      }

      id = R.id.af8;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.avw;
      TextView toShip = ViewBindings.findChildViewById(rootView, id);
      if (toShip == null) {
        break missingId;
      }

      id = R.id.bjy;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new WallResultDialogBinding((ConstraintLayout) rootView, close, ggqTcBj, goSee,
          llGuideGroup, num, toShip, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
