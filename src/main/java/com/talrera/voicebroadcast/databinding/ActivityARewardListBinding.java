/*
 * Binds the three views of layout R.layout.bm (a CusRefreshLayout, a RecyclerView and a
 * NewTitleBar) under a ConstraintLayout root. inflate builds the view tree and passes its root to
 * bind. bind looks up each id in turn and either returns an instance holding all three views or
 * throws an exception naming the first id it could not find.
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

public final class ActivityARewardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final NewTitleBar titleBar;

  private ActivityARewardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusRefreshLayout refreshView, @NonNull RecyclerView rvData,
      @NonNull NewTitleBar titleBar) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvData = rvData;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityARewardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityARewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching, so bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.bm, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityARewardListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order refreshView, rvData, titleBar. For example, if ajd resolves but and
    // does not, id is R.id.and and the message names and.
    missingId: {
      id = R.id.ajd;
      CusRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.and;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // This is the same id, R.id.avo, that the other bindings here use for titleBar.
      id = R.id.avo;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityARewardListBinding((ConstraintLayout) rootView, refreshView, rvData,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
