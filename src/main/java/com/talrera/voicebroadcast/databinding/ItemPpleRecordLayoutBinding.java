/*
 * Binds a record item layout to seven child views under a ConstraintLayout root: a background
 * view, two ShapeableImageViews for avatar and image, a mark image and three text views. inflate
 * builds the tree and bind resolves the children in order, throwing on the first missing id. The
 * two ShapeableImageViews are kept apart only by their ids, a07 for the avatar and a33 for the
 * image, the same ids used for those fields in the other bindings.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.leyi.manghe.R;

public final class ItemPpleRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View; only its presence is checked, not its class.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  /**
   * The two ShapeableImageView parameters are next to each other, so their order here and in the
   * call at the end of bind must stay matched.
   */
  private ItemPpleRecordLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivImage,
      @NonNull ImageView ivMark, @NonNull TextView tvName, @NonNull TextView tvNick,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.ivMark = ivMark;
    this.tvName = tvName;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPpleRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPpleRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without a parent the inflated root gets no layout params from a container, and
    // attachToParent must then be false.
    View root = inflater.inflate(R.layout.oi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPpleRecordLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // bg is looked up first, then the avatar and the image, then the mark and the three text
      // views.
      id = R.id.ed;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.a07;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.a33;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.a3x;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      // The name and nick text views are looked up one after the other; if both are missing, b8_
      // is the id reported.
      id = R.id.b8_;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.b8j;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // The time view is the last lookup, so reaching the return below means all seven children
      // exist.
      id = R.id.bf9;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after every child lookup has
      // passed.
      return new ItemPpleRecordLayoutBinding((ConstraintLayout) rootView, bg, ivAvatar, ivImage,
          ivMark, tvName, tvNick, tvTime);
    }
    // id keeps the value from the lookup that failed, because each step assigns it before its
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
