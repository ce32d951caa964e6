/*
 * Holds typed references to the four child views of one inflated item layout whose root is a
 * ConstraintLayout: an image, a RecyclerView and two text views. The inflate methods build the
 * view tree and pass its root to bind. bind looks up each child by id and is the only caller of
 * the private constructor, so a binding exists only when all four views were found. Callers keep
 * the binding and read its public fields instead of searching the tree again.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.leyi.manghe.R;

public final class ItemPlayHomeWallsSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so an instance can only come from bind after every lookup has returned a non-null
   * view.
   */
  private ItemPlayHomeWallsSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull RecyclerView rvAvatar,
      @NonNull TextView tvMark, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rvAvatar = rvAvatar;
    this.tvMark = tvMark;
    this.tvTip = tvTip;
  }

  /**
   * Returns the same root object that was passed to bind, typed as ConstraintLayout instead of
   * plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemPlayHomeWallsSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayHomeWallsSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so LayoutInflater uses it only to build layout
    // params; attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.o_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayHomeWallsSubBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the first
      // one, here the image.
      id = R.id.a33;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.an1;
      RecyclerView rvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }

      id = R.id.b7q;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.bfd;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all four children were found.
      return new ItemPlayHomeWallsSubBinding((ConstraintLayout) rootView, ivImage, rvAvatar, tvMark,
          tvTip);
    }
    // Reached only through a break; id still holds the id whose lookup returned null, and
    // getResourceName turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
