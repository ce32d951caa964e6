/*
 * Ties one inflated layout to typed fields for seven children, including a Space and a title bar.
 * inflate creates the views and passes the root to bind. bind resolves each id in a fixed order
 * and creates the instance only if every one was found, so no field is ever null. The first
 * missing id ends the search with a NullPointerException that carries its resource name.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

public final class ActivityMyGoldBinding implements ViewBinding {
  /**
   * Root of the layout, which bind casts to ConstraintLayout; getRoot hands back this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final Space space;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldText;

  @NonNull
  public final ImageView viewTopBg;

  /**
   * Private; bind is the only caller and passes views only after each lookup returned non-null.
   * Three parameters are TextViews, so their position fixes which field each one fills.
   */
  private ActivityMyGoldBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvData,
      @NonNull Space space, @NonNull NewTitleBar titleBar, @NonNull TextView tvExplanation,
      @NonNull TextView tvGold, @NonNull TextView tvGoldText, @NonNull ImageView viewTopBg) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.space = space;
    this.titleBar = titleBar;
    this.tvExplanation = tvExplanation;
    this.tvGold = tvGold;
    this.tvGoldText = tvGoldText;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent but does not attach; attachment happens below,
    // and with attachToParent true a null parent fails on addView.
    View root = inflater.inflate(R.layout.d7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGoldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The first check uses R.id.and, an id other bindings here also use, so a root from another
      // layout may pass it and fail on a later id.
      id = R.id.and;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.art;
      // Space is typed as the androidx.legacy widget, so a view with this id of a different class
      // would fail the assignment at runtime.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.avo;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.b3q;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.b4k;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.b4q;
      TextView tvGoldText = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldText == null) {
        break missingId;
      }

      id = R.id.bjs;
      ImageView viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root of any type other than
      // ConstraintLayout throws ClassCastException here.
      return new ActivityMyGoldBinding((ConstraintLayout) rootView, rvData, space, titleBar,
          tvExplanation, tvGold, tvGoldText, viewTopBg);
    }
    // Only a break reaches this point, with id naming the failed lookup; getResourceName gives its
    // package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
