/*
 * Gives typed references to a layout made of a refresh container, a list and a title bar. inflate
 * and bind follow the same pattern as the other binding: look up each id in order, then build the
 * binding or throw naming the first missing id.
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

public final class AcPpLeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CusRefreshLayout refreshHeader;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final NewTitleBar titleBar;

  /**
   * Private, so instances come only from bind, after all three lookups are non-null. The argument
   * order there must match these parameters.
   */
  private AcPpLeListBinding(@NonNull ConstraintLayout root, @NonNull CusRefreshLayout refreshHeader,
      @NonNull RecyclerView rvData, @NonNull NewTitleBar titleBar) {
    this.root = root;
    this.refreshHeader = refreshHeader;
    this.rvData = rvData;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AcPpLeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPpLeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches it afterwards. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.au, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPpLeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if several ids are missing, the error names this one. id is set before
      // each lookup and holds the failing id on break.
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

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookups have passed.
      return new AcPpLeListBinding((ConstraintLayout) rootView, refreshHeader, rvData, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
