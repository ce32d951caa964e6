/*
 * Binds a doll item layout to nine child views under a ConstraintLayout root: a background view, a
 * ShapeableImageView, two image views and five text views. inflate builds the tree from the layout
 * resource, and the caller may attach it to a parent. bind then resolves the nine ids in a fixed
 * order and either builds a binding with all of them or throws on the first one that is missing.
 * Callers set images and text through the public fields.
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

public final class ItemPpleDescDollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivSellOut;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvPresale;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProbability;

  /**
   * Arguments follow the order of the lookups in bind, and each becomes one final public field.
   */
  private ItemPpleDescDollBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivMark, @NonNull ImageView ivSellOut,
      @NonNull TextView tvCount, @NonNull TextView tvDollName, @NonNull TextView tvPresale,
      @NonNull TextView tvPrice, @NonNull TextView tvProbability) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivImage = ivImage;
    this.ivMark = ivMark;
    this.ivSellOut = ivSellOut;
    this.tvCount = tvCount;
    this.tvDollName = tvDollName;
    this.tvPresale = tvPresale;
    this.tvPrice = tvPrice;
    this.tvProbability = tvProbability;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPpleDescDollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPpleDescDollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a new tree, so calling inflate twice gives two bindings with separate
    // views.
    View root = inflater.inflate(R.layout.og, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPpleDescDollBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The background lookup comes first; if it is missing, none of the other eight lookups run.
      id = R.id.ed;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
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

      // Must resolve to an ImageView here, while the prize-pool binding expects a RoundTextView
      // under the same id.
      id = R.id.a5t;
      ImageView ivSellOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSellOut == null) {
        break missingId;
      }

      id = R.id.b1f;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.b38;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.b_s;
      TextView tvPresale = ViewBindings.findChildViewById(rootView, id);
      if (tvPresale == null) {
        break missingId;
      }

      // The price and presale ids are looked up one after the other, and whichever is missing
      // first is reported.
      id = R.id.b_w;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.ba2;
      TextView tvProbability = ViewBindings.findChildViewById(rootView, id);
      if (tvProbability == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root cast is the last thing that
      // can fail.
      return new ItemPpleDescDollBinding((ConstraintLayout) rootView, bg, ivImage, ivMark,
          ivSellOut, tvCount, tvDollName, tvPresale, tvPrice, tvProbability);
    }
    // Here id is one of the nine ids above, whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
