/*
 * Binds a layout whose root is a ConstraintLayout and whose only looked-up child is a
 * RecyclerView, exposed as rvData. The two inflate overloads inflate the layout and hand it to
 * bind, which can also wrap a view that already exists. When the list is absent, bind throws a
 * NullPointerException with the id's resource name instead of returning.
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

public final class FragmentCheckInTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  private FragmentCheckInTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like calling the three-argument inflate with no parent and with attachToParent
    // set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.and;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, R.id.and);
      if (rvData == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type fails with a
      // ClassCastException.
      return new FragmentCheckInTaskBinding((ConstraintLayout) rootView, rvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
