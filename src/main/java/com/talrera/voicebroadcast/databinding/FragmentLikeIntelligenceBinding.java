/*
 * Binds a layout whose root is a ConstraintLayout and keeps three of its descendants in final
 * fields: a GifHomeHeader, a RecyclerView and a CusRefreshLayout. Both inflate overloads end in
 * bind, and a caller holding an already inflated view can call bind directly, so every instance
 * passes the same lookups before it exists.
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

public final class FragmentLikeIntelligenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifHomeHeader refreshHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CusRefreshLayout swipe;

  private FragmentLikeIntelligenceBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentLikeIntelligenceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to resolve the root's layout_* attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikeIntelligenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are built for it, but attaching is done separately
    // below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.k8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikeIntelligenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first one that returns null records its id and leaves the
    // block, so only the first absent view is named even if later ones are absent too.
    missingId: {
      GifHomeHeader refreshHeader = ViewBindings.findChildViewById(rootView, R.id.ajc);
      if (refreshHeader == null) {
        id = R.id.ajc;
        break missingId;
      }

      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.amq);
      if (rv == null) {
        id = R.id.amq;
        break missingId;
      }

      CusRefreshLayout swipe = ViewBindings.findChildViewById(rootView, R.id.atd);
      if (swipe == null) {
        id = R.id.atd;
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // because none of the lookups above check the root's class.
      return new FragmentLikeIntelligenceBinding((ConstraintLayout) rootView, refreshHeader, rv,
          swipe);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form for the message. The
    // local variable may reuse the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
