/*
 * Binds a screen whose root is a ConstraintLayout and which holds a title bar, a custom refresh
 * layout, a header view and a RecyclerView. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the header, the list, the refresh layout and the title bar in that
 * order, and builds the binding only when all four are found. The first null lookup stops the
 * sequence, and its id is reported by resource name in a NullPointerException.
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

public final class FragmentFuliBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifHomeHeader refreshHeader;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final CusRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NewTitleBar titlebar;

  private FragmentFuliBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifHomeHeader refreshHeader, @NonNull RecyclerView rvData,
      @NonNull CusRefreshLayout swipeRefreshLayout, @NonNull NewTitleBar titlebar) {
    this.rootView = rootView;
    this.refreshHeader = refreshHeader;
    this.rvData = rvData;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching is done below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.k2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuliBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the whole tree under the root. The order of these steps decides only
      // which missing view is reported first, not where the views must sit.
      id = R.id.ajc;
      GifHomeHeader refreshHeader = ViewBindings.findChildViewById(rootView, R.id.ajc);
      if (refreshHeader == null) {
        break missingId;
      }

      // FragmentCheckInTaskBinding uses this same id for its list. The reuse causes no clash,
      // because each lookup searches only under this root.
      id = R.id.and;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, R.id.and);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.atf;
      CusRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.atf);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.avs;
      NewTitleBar titlebar = ViewBindings.findChildViewById(rootView, R.id.avs);
      if (titlebar == null) {
        break missingId;
      }

      // All four views are non-null at this point, which matches the @NonNull fields.
      return new FragmentFuliBinding((ConstraintLayout) rootView, refreshHeader, rvData,
          swipeRefreshLayout, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
