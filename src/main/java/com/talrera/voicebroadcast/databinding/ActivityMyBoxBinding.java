/*
 * Connects one inflated layout to typed fields for its six named children. The inflate overloads
 * create the view tree and always finish in bind. bind looks up each id once, in field order, and
 * builds the instance only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityMyBoxBinding implements ViewBinding {
  /**
   * Root of the layout, set from the view passed to bind after the cast to ConstraintLayout;
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consHead;

  @NonNull
  public final TextView ggqHeziTitleBj;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView storedinthebox;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final TextView toShip;

  /**
   * Reached only from bind with non-null views; three parameters are TextViews, so their order
   * decides which field gets which view.
   */
  private ActivityMyBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consHead, @NonNull TextView ggqHeziTitleBj,
      @NonNull RecyclerView rvData, @NonNull TextView storedinthebox, @NonNull NewTitleBar titleBar,
      @NonNull TextView toShip) {
    this.rootView = rootView;
    this.consHead = consHead;
    this.ggqHeziTitleBj = ggqHeziTitleBj;
    this.rvData = rvData;
    this.storedinthebox = storedinthebox;
    this.titleBar = titleBar;
    this.toShip = toShip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater yields matching layout params without attaching;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.d4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // R.id.md, R.id.and and R.id.avo are also used by other bindings here, so these checks pass
      // for any root whose tree carries those ids; only the remaining ids tell this layout apart.
      id = R.id.md;
      ConstraintLayout consHead = ViewBindings.findChildViewById(rootView, id);
      if (consHead == null) {
        break missingId;
      }

      // Each failed lookup breaks out with id set to the id that failed; for example, if only this
      // view were absent, consHead would already have been found and the message would name this
      // id.
      id = R.id.vb;
      TextView ggqHeziTitleBj = ViewBindings.findChildViewById(rootView, id);
      if (ggqHeziTitleBj == null) {
        break missingId;
      }

      id = R.id.and;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.asy;
      TextView storedinthebox = ViewBindings.findChildViewById(rootView, id);
      if (storedinthebox == null) {
        break missingId;
      }

      id = R.id.avo;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.avw;
      TextView toShip = ViewBindings.findChildViewById(rootView, id);
      if (toShip == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityMyBoxBinding((ConstraintLayout) rootView, consHead, ggqHeziTitleBj,
          rvData, storedinthebox, titleBar, toShip);
    }
    // Resolving the name here, not earlier, means the resource lookup runs only on the failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
