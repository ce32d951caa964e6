/*
 * Binds layout R.layout.dx to typed fields: a RoundTextView, a CusRefreshLayout, a RecyclerView, a
 * NewTitleBar and a UPMarqueeView, all under a ConstraintLayout root. Callers either inflate the
 * layout here or pass an existing root to bind. bind checks the five ids in a fixed order, throws
 * a NullPointerException naming the first missing one, and otherwise returns a binding with every
 * field set.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RoundTextView;
import com.talrera.view.UPMarqueeView;

public final class ActivityTurnDiscBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView bg;

  /**
   * Despite its name, this field holds a CusRefreshLayout.
   */
  @NonNull
  public final CusRefreshLayout refreshHeader;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final UPMarqueeView upmarqueeview;

  private ActivityTurnDiscBinding(@NonNull ConstraintLayout root, @NonNull RoundTextView bg,
      @NonNull CusRefreshLayout refreshHeader, @NonNull RecyclerView rvData,
      @NonNull NewTitleBar titleBar, @NonNull UPMarqueeView upmarqueeview) {
    this.root = root;
    this.bg = bg;
    this.refreshHeader = refreshHeader;
    this.rvData = rvData;
    this.titleBar = titleBar;
    this.upmarqueeview = upmarqueeview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTurnDiscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurnDiscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the inflater take layout params from the parent;
    // the view is then added only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTurnDiscBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Every id assignment comes before its lookup so that a break leaves id naming the view that
      // failed. For example, a layout lacking R.id.bhm passes the first four checks and then
      // reports that id.
      id = R.id.ed;
      RoundTextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ajc;
      CusRefreshLayout refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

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

      id = R.id.bhm;
      UPMarqueeView upmarqueeview = ViewBindings.findChildViewById(rootView, id);
      if (upmarqueeview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new ActivityTurnDiscBinding((ConstraintLayout) rootView, bg, refreshHeader, rvData,
          titleBar, upmarqueeview);
    }
    // getResourceName converts the failing id into its resource name so the exception shows a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
