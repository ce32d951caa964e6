/*
 * Binds a layout whose root is a ConstraintLayout and which holds a custom refresh layout, a
 * header view and a RecyclerView, exposed as swipe, refreshHeader and rv. Both inflate overloads
 * end in bind. bind searches the tree under the root for the header, then the list, then the
 * refresh layout. It returns the binding only when all three are present, and otherwise throws,
 * naming the first id that was not found.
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

public final class FragmentLikeBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifHomeHeader refreshHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CusRefreshLayout swipe;

  private FragmentLikeBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifHomeHeader refreshHeader, @NonNull RecyclerView rv,
      @NonNull CusRefreshLayout swipe) {
    this.rootView = rootView;
    this.refreshHeader = refreshHeader;
    this.rv = rv;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikeBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikeBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. If attachToParent is true and the parent is
    // null, the call fails at addView.
    View root = inflater.inflate(R.layout.k7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikeBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header has the same id as the header in FragmentFuliBinding.
      id = R.id.ajc;
      GifHomeHeader refreshHeader = ViewBindings.findChildViewById(rootView, R.id.ajc);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.amq;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.amq);
      if (rv == null) {
        break missingId;
      }

      id = R.id.atd;
      CusRefreshLayout swipe = ViewBindings.findChildViewById(rootView, R.id.atd);
      if (swipe == null) {
        break missingId;
      }

      return new FragmentLikeBoxBinding((ConstraintLayout) rootView, refreshHeader, rv, swipe);
    }
    // This line is reached only after a break. id still holds the value set just before the
    // failing lookup: for example, the refresh layout's id when the header and list were found but
    // swipe was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
