/*
 * Binds a layout whose ConstraintLayout root holds one RecyclerView, which bind finds by id and
 * exposes as rvList. Both inflate overloads end in bind. A freshly inflated layout without that
 * child therefore fails the same way as binding an existing view that lacks it.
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

public final class FrMainWawaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private FrMainWawaBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrMainWawaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrMainWawaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here rather than by the inflater. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.j_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrMainWawaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ao6;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.ao6);
      if (rvList == null) {
        break missingId;
      }

      return new FrMainWawaBinding((ConstraintLayout) rootView, rvList);
    }
    // bind makes only one lookup, so the name reported here is always that of the list's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
