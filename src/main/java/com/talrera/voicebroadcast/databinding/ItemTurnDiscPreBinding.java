/*
 * Binds a ConstraintLayout item layout to its one TextView, tvPeriodName. Callers either inflate
 * through one of the two overloads or pass an existing view to bind. If that TextView is missing,
 * bind throws a NullPointerException naming its id.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;

public final class ItemTurnDiscPreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPeriodName;

  private ItemTurnDiscPreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPeriodName) {
    this.rootView = rootView;
    this.tvPeriodName = tvPeriodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTurnDiscPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTurnDiscPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root that bind needs. parent only
    // supplies layout params, and attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.p8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTurnDiscPreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b_f;
      TextView tvPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodName == null) {
        break missingId;
      }

      // The single lookup passed, so only the cast can still fail, with ClassCastException when
      // the root is not a ConstraintLayout.
      return new ItemTurnDiscPreBinding((ConstraintLayout) rootView, tvPeriodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
