/*
 * Wraps one inflated layout with five typed child references: an inner ConstraintLayout, two image
 * views, a text view and a ShapeView. The inflate overloads build the tree and delegate to bind,
 * which searches for the children in a fixed order. bind throws as soon as one is absent, so any
 * instance holds all five. The root is kept privately and is reached only through getRoot.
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
import com.talrera.view.ShapeView;

public final class ItemTurnDiscResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consGold;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final TextView tvExchangeGold;

  @NonNull
  public final ShapeView viewShape;

  private ItemTurnDiscResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consGold, @NonNull ImageView ivExchange,
      @NonNull ShapeableImageView ivIcon, @NonNull TextView tvExchangeGold,
      @NonNull ShapeView viewShape) {
    this.rootView = rootView;
    this.consGold = consGold;
    this.ivExchange = ivExchange;
    this.ivIcon = ivIcon;
    this.tvExchangeGold = tvExchangeGold;
    this.viewShape = viewShape;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTurnDiscResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTurnDiscResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToParent false the inflater returns
    // the layout's own root, and addView attaches it afterwards, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.p_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTurnDiscResultBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of the block and skips the remaining searches and the
    // construction, leaving id at the missing view. For example, if consGold exists but ivExchange
    // does not, id stays R.id.a28 and that resource's name is reported.
    missingId: {
      id = R.id.mc;
      ConstraintLayout consGold = ViewBindings.findChildViewById(rootView, id);
      if (consGold == null) {
        break missingId;
      }

      id = R.id.a28;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.a2t;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.b3j;
      TextView tvExchangeGold = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGold == null) {
        break missingId;
      }

      id = R.id.bjo;
      ShapeView viewShape = ViewBindings.findChildViewById(rootView, id);
      if (viewShape == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of the wrong type surfaces
      // here as ClassCastException instead of earlier.
      return new ItemTurnDiscResultBinding((ConstraintLayout) rootView, consGold, ivExchange,
          ivIcon, tvExchangeGold, viewShape);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the exception
    // message name the missing view rather than show a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
