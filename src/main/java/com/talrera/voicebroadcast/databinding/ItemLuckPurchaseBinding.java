/*
 * Binds one lucky purchase option from R.layout.ng: a price group, a background image, a Space and
 * four text views for title and prices. inflate creates the tree and passes it to bind. bind
 * resolves each child in field order and returns a holder that exposes them as final fields, or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;

public final class ItemLuckPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consPrice;

  @NonNull
  public final ImageView ivBg;

  /**
   * The Space is bound like any other child, so the layout must keep a view with id art or bind
   * fails.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvOriginPrice;

  /**
   * Bound as a plain TextView under b_w, the id the grid ad binding reads as an RMBTextView; the
   * type depends on which layout is bound.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemLuckPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consPrice, @NonNull ImageView ivBg, @NonNull Space space,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consPrice = consPrice;
    this.ivBg = ivBg;
    this.space = space;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root because attachToRoot is false; attaching is a separate
    // addView below.
    View root = inflater.inflate(R.layout.ng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out keeps id at the failed lookup. If ni, a0t and art are found but b34 is missing,
    // the message names R.id.b34 and the price lookups after it never run.
    missingId: {
      id = R.id.ni;
      ConstraintLayout consPrice = ViewBindings.findChildViewById(rootView, id);
      if (consPrice == null) {
        break missingId;
      }

      id = R.id.a0t;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.art;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.b34;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.b9q;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.b_w;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.bfi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemLuckPurchaseBinding((ConstraintLayout) rootView, consPrice, ivBg, space,
          tvDiscountPrice, tvOriginPrice, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
