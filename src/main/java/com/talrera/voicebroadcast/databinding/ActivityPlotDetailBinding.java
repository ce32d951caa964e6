/*
 * Binds a layout with a ConstraintLayout root to typed references: a Button, an inner
 * ConstraintLayout, fifteen ShapeableImageViews, a NewTitleBar and a TextView. Both inflate
 * overloads end in bind, and bind can also be called directly on a view that is already inflated.
 * bind looks up every child by resource id in a fixed order. It then either builds the holder or
 * throws an exception naming the first id it could not find. The built instance only hands out the
 * stored final references and keeps no other state.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

public final class ActivityPlotDetailBinding implements ViewBinding {
  /**
   * Holds the view given to bind; bind casts it to ConstraintLayout before storing it, and callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final ConstraintLayout flData;

  /**
   * The image fields run iv1, then iv10 to iv15, then iv2 to iv9, the same order the constructor
   * uses, so a new image view must go into that position in both places.
   */
  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv10;

  @NonNull
  public final ShapeableImageView iv11;

  @NonNull
  public final ShapeableImageView iv12;

  @NonNull
  public final ShapeableImageView iv13;

  @NonNull
  public final ShapeableImageView iv14;

  @NonNull
  public final ShapeableImageView iv15;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ShapeableImageView iv3;

  @NonNull
  public final ShapeableImageView iv4;

  @NonNull
  public final ShapeableImageView iv5;

  @NonNull
  public final ShapeableImageView iv6;

  @NonNull
  public final ShapeableImageView iv7;

  @NonNull
  public final ShapeableImageView iv8;

  @NonNull
  public final ShapeableImageView iv9;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  /**
   * Arguments follow the field order, not numeric order: iv10 is the fifth argument, right after
   * iv1, and iv2 is the eleventh. Swapping two ShapeableImageView arguments still compiles but
   * wires the wrong views.
   */
  private ActivityPlotDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGo,
      @NonNull ConstraintLayout flData, @NonNull ShapeableImageView iv1,
      @NonNull ShapeableImageView iv10, @NonNull ShapeableImageView iv11,
      @NonNull ShapeableImageView iv12, @NonNull ShapeableImageView iv13,
      @NonNull ShapeableImageView iv14, @NonNull ShapeableImageView iv15,
      @NonNull ShapeableImageView iv2, @NonNull ShapeableImageView iv3,
      @NonNull ShapeableImageView iv4, @NonNull ShapeableImageView iv5,
      @NonNull ShapeableImageView iv6, @NonNull ShapeableImageView iv7,
      @NonNull ShapeableImageView iv8, @NonNull ShapeableImageView iv9,
      @NonNull NewTitleBar titleBar, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.flData = flData;
    this.iv1 = iv1;
    this.iv10 = iv10;
    this.iv11 = iv11;
    this.iv12 = iv12;
    this.iv13 = iv13;
    this.iv14 = iv14;
    this.iv15 = iv15;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.iv8 = iv8;
    this.iv9 = iv9;
    this.titleBar = titleBar;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root unchanged on every call; this is the view to put on screen or into a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityPlotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout parameters against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout parameters that suit
    // parent without adding the view; the attach is done by hand below.
    View root = inflater.inflate(R.layout.dc, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlotDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // Every failed lookup jumps out of this labeled block to the shared error path. At that point
    // id holds the last id tried, which is the missing one.
    missingId: {
      id = R.id.gq;
      // ViewBindings.findChildViewById searches the subtrees under rootView, not rootView itself.
      // Because lookups run in this order, if both btnGo and tv1 are absent, the error names
      // btnGo's id.
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.uh;
      ConstraintLayout flData = ViewBindings.findChildViewById(rootView, id);
      if (flData == null) {
        break missingId;
      }

      id = R.id.yz;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.z0;
      ShapeableImageView iv10 = ViewBindings.findChildViewById(rootView, id);
      if (iv10 == null) {
        break missingId;
      }

      id = R.id.z1;
      ShapeableImageView iv11 = ViewBindings.findChildViewById(rootView, id);
      if (iv11 == null) {
        break missingId;
      }

      id = R.id.z2;
      ShapeableImageView iv12 = ViewBindings.findChildViewById(rootView, id);
      if (iv12 == null) {
        break missingId;
      }

      id = R.id.z3;
      ShapeableImageView iv13 = ViewBindings.findChildViewById(rootView, id);
      if (iv13 == null) {
        break missingId;
      }

      id = R.id.z4;
      ShapeableImageView iv14 = ViewBindings.findChildViewById(rootView, id);
      if (iv14 == null) {
        break missingId;
      }

      id = R.id.z5;
      ShapeableImageView iv15 = ViewBindings.findChildViewById(rootView, id);
      if (iv15 == null) {
        break missingId;
      }

      id = R.id.z6;
      ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.z7;
      ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.z8;
      ShapeableImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.z9;
      ShapeableImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.z_;
      ShapeableImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.za;
      ShapeableImageView iv7 = ViewBindings.findChildViewById(rootView, id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.zb;
      ShapeableImageView iv8 = ViewBindings.findChildViewById(rootView, id);
      if (iv8 == null) {
        break missingId;
      }

      id = R.id.zc;
      ShapeableImageView iv9 = ViewBindings.findChildViewById(rootView, id);
      if (iv9 == null) {
        break missingId;
      }

      id = R.id.avo;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.awo;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityPlotDetailBinding((ConstraintLayout) rootView, btnGo, flData, iv1, iv10,
          iv11, iv12, iv13, iv14, iv15, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9, titleBar, tv1);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the layout element instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
