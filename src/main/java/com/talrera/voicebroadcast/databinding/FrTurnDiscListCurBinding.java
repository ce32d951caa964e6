/*
 * Binds a list screen whose root is a ConstraintLayout, holding a RecyclerView and an included row
 * whose views are wrapped in a nested ItemTurnDiscRankBinding. bind finds the included view first
 * and wraps it, and only then looks for the list. A null from either lookup throws with the
 * missing id's name.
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

public final class FrTurnDiscListCurBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a nested binding rather than a plain view, so callers can reach the included
   * row's own children through it.
   */
  @NonNull
  public final ItemTurnDiscRankBinding my;

  @NonNull
  public final RecyclerView rvList;

  private FrTurnDiscListCurBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemTurnDiscRankBinding my, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.my = my;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrTurnDiscListCurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrTurnDiscListCurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrTurnDiscListCurBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.af0;
      View my = ViewBindings.findChildViewById(rootView, R.id.af0);
      if (my == null) {
        break missingId;
      }
      // The found view is bound through ItemTurnDiscRankBinding. Anything that call throws leaves
      // this method at once, without the missing-id message below.
      ItemTurnDiscRankBinding binding_my = ItemTurnDiscRankBinding.bind(my);

      // This is the same id used for the list in the other single-list bindings. Reuse causes no
      // clash, because each lookup searches only under this root.
      id = R.id.ao6;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.ao6);
      if (rvList == null) {
        break missingId;
      }

      return new FrTurnDiscListCurBinding((ConstraintLayout) rootView, binding_my, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
