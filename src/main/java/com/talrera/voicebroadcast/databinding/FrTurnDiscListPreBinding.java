/*
 * Binds a layout whose root is a ConstraintLayout and which holds one RecyclerView, using the same
 * id as the list in FrTurnDiscListCurBinding but without that binding's included row. Both inflate
 * overloads lead into bind. bind returns the binding when the list is found and otherwise throws
 * with the id's resource name.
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

public final class FrTurnDiscListPreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private FrTurnDiscListPreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrTurnDiscListPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrTurnDiscListPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here. Attaching happens below,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.jh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrTurnDiscListPreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the lookup so the failure path after the block can report it.
      id = R.id.ao6;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.ao6);
      if (rvList == null) {
        break missingId;
      }

      return new FrTurnDiscListPreBinding((ConstraintLayout) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
