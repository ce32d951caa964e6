/*
 * Binds a ConstraintLayout-rooted layout and four required children into final fields: a
 * GifHomeHeader, a RecyclerView, a CusRefreshLayout and a NewTitleBar. Both inflate overloads
 * create the layout and pass its root to bind, and bind also works on a root inflated elsewhere.
 * Children are looked up by ID in a fixed order. The result is either a binding with every field
 * set or a NullPointerException naming the first ID not found.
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

public final class ActivityLimitTimeListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view to set as content or add to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifHomeHeader refreshHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CusRefreshLayout swipe;

  @NonNull
  public final NewTitleBar titleBar;

  private ActivityLimitTimeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifHomeHeader refreshHeader, @NonNull RecyclerView rv,
      @NonNull CusRefreshLayout swipe, @NonNull NewTitleBar titleBar) {
    this.rootView = rootView;
    this.refreshHeader = refreshHeader;
    this.rv = rv;
    this.swipe = swipe;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitTimeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLimitTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is supplied, letting the parent provide layout
    // parameters. The explicit addView then attaches the root once when attachToParent is true.
    View root = inflater.inflate(R.layout.cu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitTimeListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the child up and breaks on null, so id identifies the failing
    // child. Example: header and list found but the refresh container missing leaves id at
    // R.id.atd, and the exception names that resource.
    missingId: {
      id = R.id.ajc;
      GifHomeHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.amq;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.atd;
      CusRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The title bar here uses R.id.avl.
      id = R.id.avl;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ActivityLimitTimeListBinding((ConstraintLayout) rootView, refreshHeader, rv,
          swipe, titleBar);
    }
    // Reached only via a break, after which id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
