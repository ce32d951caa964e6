/*
 * Binds a box item layout to two plain image views, one ShapeableImageView and two text views
 * under a ConstraintLayout root. inflate creates the tree and optionally adds it to a parent. bind
 * fills the five fields one lookup at a time and stops at the first missing view. The binding
 * stores only references to views owned by the root; it keeps no other state, so a new binding is
 * made for each inflated or recycled root.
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

public final class ItemPpleDescBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ShapeableImageView ivDoll;

  @NonNull
  public final ImageView ivTai;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSelect;

  /**
   * The field order here matches the lookup order in bind, from ivBox through tvSelect.
   */
  private ItemPpleDescBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBox,
      @NonNull ShapeableImageView ivDoll, @NonNull ImageView ivTai, @NonNull TextView tvNumber,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.ivBox = ivBox;
    this.ivDoll = ivDoll;
    this.ivTai = ivTai;
    this.tvNumber = tvNumber;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPpleDescBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a parent; the root is added with addView after inflation
   * instead of by the inflater itself.
   */
  @NonNull
  public static ItemPpleDescBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.of, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPpleDescBoxBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup result is assigned to a variable of the declared type, so a view of a
      // different class under this id throws ClassCastException here rather than returning null.
      id = R.id.a16;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.a20;
      ShapeableImageView ivDoll = ViewBindings.findChildViewById(rootView, id);
      if (ivDoll == null) {
        break missingId;
      }

      id = R.id.a6b;
      ImageView ivTai = ViewBindings.findChildViewById(rootView, id);
      if (ivTai == null) {
        break missingId;
      }

      id = R.id.b90;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // tvSelect is looked up last, so it is reported as missing only when the four earlier views
      // all exist.
      id = R.id.bcc;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // All five children must be non-null to get this far; the root cast to ConstraintLayout is
      // still unchecked.
      return new ItemPpleDescBoxBinding((ConstraintLayout) rootView, ivBox, ivDoll, ivTai, tvNumber,
          tvSelect);
    }
    // The message names the failing resource, for example the tvNumber lookup reporting b90 when
    // that view is absent from the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
