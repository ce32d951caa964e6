/*
 * Binds one layout's seven named children to final fields so callers can use them directly.
 * inflate builds the tree and always hands it to bind. bind checks each id in turn and either
 * returns a fully populated instance or throws for the first one missing. The binding keeps no
 * other state.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RoundTextView;

public final class ActivityLuckBagListBinding implements ViewBinding {
  /**
   * Root of the layout, taken from the view given to bind and cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consButton;

  @NonNull
  public final ConstraintLayout consHead;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final RoundTextView tvAgain;

  @NonNull
  public final RoundTextView tvGotoShip;

  @NonNull
  public final TextView tvText;

  /**
   * Called only from bind, after every view has been found; consButton and consHead share a type,
   * as do tvAgain and tvGotoShip, so their positions must not be swapped.
   */
  private ActivityLuckBagListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consButton, @NonNull ConstraintLayout consHead,
      @NonNull RecyclerView rvData, @NonNull NewTitleBar titleBar,
      @NonNull RoundTextView tvAgain, @NonNull RoundTextView tvGotoShip,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.consButton = consButton;
    this.consHead = consHead;
    this.rvData = rvData;
    this.titleBar = titleBar;
    this.tvAgain = tvAgain;
    this.tvGotoShip = tvGotoShip;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckBagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckBagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; attaching is done below, and with
    // attachToParent true a null parent fails on addView.
    View root = inflater.inflate(R.layout.cy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckBagListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids are checked in the order below; if several are missing, only the first one reached is
      // reported.
      id = R.id.lq;
      ConstraintLayout consButton = ViewBindings.findChildViewById(rootView, id);
      if (consButton == null) {
        break missingId;
      }

      id = R.id.md;
      ConstraintLayout consHead = ViewBindings.findChildViewById(rootView, id);
      if (consHead == null) {
        break missingId;
      }

      // R.id.and is also looked up by other bindings in this package, so a root from another
      // layout may pass this check and fail on a later id.
      id = R.id.and;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.avo;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.axl;
      RoundTextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.b4y;
      RoundTextView tvGotoShip = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoShip == null) {
        break missingId;
      }

      id = R.id.beo;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityLuckBagListBinding((ConstraintLayout) rootView, consButton, consHead,
          rvData, titleBar, tvAgain, tvGotoShip, tvText);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
