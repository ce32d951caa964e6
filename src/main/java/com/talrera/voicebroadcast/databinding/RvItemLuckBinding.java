/*
 * Binds a list-item layout holding a background image, a nested RecyclerView and a
 * ComposeTextView. The inflate overloads create the tree and hand it to bind. bind resolves the
 * three children in order and throws with the first missing one's resource name, so every instance
 * holds all of them.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.ComposeTextView;

public final class RvItemLuckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final ComposeTextView tvLevelName;

  private RvItemLuckBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull RecyclerView rvGoods, @NonNull ComposeTextView tvLevelName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.rvGoods = rvGoods;
    this.tvLevelName = tvLevelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemLuckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so the result is this item's own root and the parent
    // only provides layout params. addView is the only path to attachment, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.t5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemLuckBinding bind(@NonNull View rootView) {
    int id;
    // The searches stop at the first null, so if ivBg is missing, neither rvGoods nor tvLevelName
    // is looked up.
    missingId: {
      id = R.id.a0t;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.anr;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.b6w;
      ComposeTextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root of another type throws
      // ClassCastException here.
      return new RvItemLuckBinding((ConstraintLayout) rootView, ivBg, rvGoods, tvLevelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
