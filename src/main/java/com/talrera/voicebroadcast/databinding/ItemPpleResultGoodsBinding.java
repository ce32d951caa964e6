/*
 * Holds typed references to the nine named views of one item layout whose root is a
 * ConstraintLayout, so callers reach them without repeated lookups. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated view to bind. Both paths
 * end in bind, which looks up every view in a fixed order. It returns an object only when all nine
 * are found, otherwise it throws a NullPointerException naming the first absent id, and the
 * references never change afterwards.
 */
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

import com.google.android.material.imageview.ShapeableImageView;
import com.leyi.manghe.R;

public final class ItemPpleResultGoodsBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind fills it by casting the view it was given to
   * ConstraintLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bg is declared as a plain View, so a view of any type with this id passes the lookup.
   * ItemTurnDiscChooseBinding reads the same id as an ImageView.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ItemPpleResultGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView ivCheck, @NonNull ShapeableImageView ivImage, @NonNull ImageView ivMark,
      @NonNull LinearLayout llGold, @NonNull TextView tvCount, @NonNull TextView tvGold,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
    this.ivMark = ivMark;
    this.llGold = llGold;
    this.tvCount = tvCount;
    this.tvGold = tvGold;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attaching, so the inflated root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ItemPpleResultGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPpleResultGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than parent, which
    // is what bind needs; parent only supplies layout params. Attaching is then done by addView,
    // so attachToParent set to true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.oj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPpleResultGoodsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break the message names the view that was not
    // found. For example, if ivCheck is absent, bg was found, id still holds R.id.a1m, and the
    // later ids are never searched.
    missingId: {
      id = R.id.ed;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.a1m;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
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

      id = R.id.a_e;
      LinearLayout llGold = ViewBindings.findChildViewById(rootView, id);
      if (llGold == null) {
        break missingId;
      }

      id = R.id.b1f;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.b4k;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.b8_;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.b90;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemPpleResultGoodsBinding((ConstraintLayout) rootView, bg, ivCheck, ivImage,
          ivMark, llGold, tvCount, tvGold, tvName, tvNumber);
    }
    // Only reached through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
