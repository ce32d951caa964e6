/*
 * Binds a ConstraintLayout-rooted layout and four child views (a GifHomeHeader, a RecyclerView, a
 * CusRefreshLayout and a NewTitleBar) into final public fields. Both inflate overloads end in
 * bind, and callers can also pass an already inflated root straight to bind. bind looks up each
 * child by resource ID in a fixed order. It either returns a binding with every field set or
 * throws, so no field of a returned instance is null.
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
import com.talrera.view.GifHomeHeader;
import com.talrera.view.NewTitleBar;

public final class ActivityExchangeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifHomeHeader refreshHeader;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final CusRefreshLayout swipe;

  @NonNull
  public final NewTitleBar titleBar;

  private ActivityExchangeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifHomeHeader refreshHeader, @NonNull RecyclerView rvRecord,
      @NonNull CusRefreshLayout swipe, @NonNull NewTitleBar titleBar) {
    this.rootView = rootView;
    this.refreshHeader = refreshHeader;
    this.rvRecord = rvRecord;
    this.swipe = swipe;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when a parent is given, so the parent only supplies layout
    // parameters. Attaching is left to the explicit addView below, which adds the root once.
    View root = inflater.inflate(R.layout.ca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeRecordBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path. id always holds the ID
    // last tried, so the message names the first view that is absent. For example, if the header
    // is found but the RecyclerView is not, the break happens with id equal to R.id.aoq.
    missingId: {
      id = R.id.ajc;
      GifHomeHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.aoq;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.atd;
      CusRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.avo;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityExchangeRecordBinding((ConstraintLayout) rootView, refreshHeader,
          rvRecord, swipe, titleBar);
    }
    // Reached only through a break. It turns the numeric ID into its resource name so the
    // exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
