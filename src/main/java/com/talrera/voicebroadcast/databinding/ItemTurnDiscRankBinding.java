/*
 * Gives typed access to the views of one list-row layout, so callers can use them without calling
 * findViewById again. Both inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind finds each required child by id, stops at the first one that is absent,
 * and otherwise hands all of them to the private constructor. Because a binding can only be built
 * through bind, every public field of an instance is non-null. getRoot returns the inflated root.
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
import com.talrera.view.ShapeText;

public final class ItemTurnDiscRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is never looked up by id: bind assigns the root view itself here, so consMyIndex and
   * rootView always refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout consMyIndex;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ShapeText tvMe;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRankIndex;

  @NonNull
  public final TextView tvSmokeCount;

  private ItemTurnDiscRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consMyIndex, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivCrown, @NonNull ShapeText tvMe, @NonNull TextView tvNick,
      @NonNull TextView tvRankIndex, @NonNull TextView tvSmokeCount) {
    this.rootView = rootView;
    this.consMyIndex = consMyIndex;
    this.ivAvatar = ivAvatar;
    this.ivCrown = ivCrown;
    this.tvMe = tvMe;
    this.tvNick = tvNick;
    this.tvRankIndex = tvRankIndex;
    this.tvSmokeCount = tvSmokeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTurnDiscRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTurnDiscRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // call returns the layout's own root instead of the parent. addView then attaches it, so
    // passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.p9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTurnDiscRankBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so leaving this labelled block early keeps id at the first
    // missing view in lookup order. The code after the block turns that id into a readable
    // resource name for the exception.
    missingId: {
      // The root is cast before any child is searched, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view exception.
      ConstraintLayout consMyIndex = (ConstraintLayout) rootView;

      id = R.id.a07;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.a1v;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.b7s;
      ShapeText tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.b8j;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.bah;
      TextView tvRankIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvRankIndex == null) {
        break missingId;
      }

      id = R.id.bdk;
      TextView tvSmokeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSmokeCount == null) {
        break missingId;
      }

      return new ItemTurnDiscRankBinding((ConstraintLayout) rootView, consMyIndex, ivAvatar,
          ivCrown, tvMe, tvNick, tvRankIndex, tvSmokeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
