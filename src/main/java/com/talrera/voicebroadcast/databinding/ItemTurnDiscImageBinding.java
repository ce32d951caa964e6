/*
 * Binds a ConstraintLayout item layout to a ShapeableImageView and a TextView. The inflate
 * overloads create the tree and pass it to bind, which fills both fields or throws a
 * NullPointerException naming the missing id.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import com.leyi.manghe.R;

/**
 * Unqualified R in this file is R. App resources are written in full as
 * com.leyi.manghe.R.
 */
public final class ItemTurnDiscImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView tvMark;

  private ItemTurnDiscImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull TextView tvMark) {
    this.rootView = rootView;
    this.image = image;
    this.tvMark = tvMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTurnDiscImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTurnDiscImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attaching is left to addView so that bind gets the
    // layout root, and addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.leyi.manghe.R.layout.p7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTurnDiscImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // com.leyi.manghe.R is imported, so the unqualified R.id.image and the fully written
      // com.leyi.manghe.R.id.b7q both refer to that one class.
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.leyi.manghe.R.id.b7q;
      // R.id.b7q is looked up as a plain TextView here, while ItemSpikeSubBinding reads the same
      // id as a RoundTextView. Each binding searches only under its own root.
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout. It runs only after
      // both lookups succeed, so a wrong root type fails here with ClassCastException.
      return new ItemTurnDiscImageBinding((ConstraintLayout) rootView, image, tvMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
