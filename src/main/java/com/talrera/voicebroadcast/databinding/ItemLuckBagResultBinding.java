/*
 * Wraps a lucky bag result item from R.layout.nf: a nested gold group, three image views, an
 * exchange label and a selection image. inflate builds the tree and leaves attaching to an
 * explicit addView, then bind finds the seven children in a fixed order. It stores them with the
 * root or stops at the first missing one, and getResourceName turns that id into the error text.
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

public final class ItemLuckBagResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id mc, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout consGold;

  /**
   * ivBg (a0t) and viewBg (biv) are two separate ImageViews, so changing one background does not
   * affect the other.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivLevel;

  /**
   * Exposed like the others; toggling its visibility or image for a selected state is left to the
   * caller, since bind only finds it.
   */
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvExchangeGold;

  @NonNull
  public final ImageView viewBg;

  private ItemLuckBagResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consGold, @NonNull ImageView ivBg,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivLevel, @NonNull ImageView ivSelect,
      @NonNull TextView tvExchangeGold, @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.consGold = consGold;
    this.ivBg = ivBg;
    this.ivImage = ivImage;
    this.ivLevel = ivLevel;
    this.ivSelect = ivSelect;
    this.tvExchangeGold = tvExchangeGold;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckBagResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckBagResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this item's root, which bind needs to search.
    View root = inflater.inflate(R.layout.nf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckBagResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The seven lookups form a chain; the first null breaks out, so id names exactly one view even
    // when several are missing. With mc and a0t found but a33 absent, the message names R.id.a33.
    missingId: {
      id = R.id.mc;
      ConstraintLayout consGold = ViewBindings.findChildViewById(rootView, id);
      if (consGold == null) {
        break missingId;
      }

      id = R.id.a0t;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.a33;
      // ShapeableImageView is required for a33; a plain ImageView with that id would throw
      // ClassCastException here rather than report a missing view.
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.a3h;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.a5q;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.b3j;
      TextView tvExchangeGold = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGold == null) {
        break missingId;
      }

      id = R.id.biv;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemLuckBagResultBinding((ConstraintLayout) rootView, consGold, ivBg, ivImage,
          ivLevel, ivSelect, tvExchangeGold, viewBg);
    }
    // Resolving the name needs the id to exist in the app's resources, which holds for every id
    // set in this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
