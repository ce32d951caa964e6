/*
 * Gives calling code typed references to the four required children of layout R.layout.e4: a
 * refresh header, a RecyclerView, a refresh layout and a title bar. inflate inflates the layout
 * and passes the root to bind. bind finds each child by ID or throws, naming the first one
 * missing, and then builds the instance.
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

public final class ActivityWallListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind's cast requires the layout root to be a ConstraintLayout.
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

  private ActivityWallListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifHomeHeader refreshHeader, @NonNull RecyclerView rv,
      @NonNull CusRefreshLayout swipe, @NonNull NewTitleBar titleBar) {
    this.rootView = rootView;
    this.refreshHeader = refreshHeader;
    this.rv = rv;
    this.swipe = swipe;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityWallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent then calls addView on parent, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.e4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallListBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing ID is reported.
    int id;
    // Breaking out leaves id at the failed lookup. For example, with ajc and amq present but atd
    // absent, the exception names the atd resource.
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

      // The title bar is looked up under R.id.avl, so the layout must declare it with that ID.
      id = R.id.avl;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The views go to the constructor in its parameter order, and the root cast happens only
      // after all four lookups succeed.
      return new ActivityWallListBinding((ConstraintLayout) rootView, refreshHeader, rv, swipe,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
