/*
 * Wraps a ConstraintLayout-rooted layout that exposes no child views, only the root through
 * getRoot. inflate builds the layout and passes the root to bind, which performs no ID lookups.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.leyi.manghe.R;

public final class ActivityJiguangTransBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityJiguangTransBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiguangTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiguangTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; the explicit addView below attaches it when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.cm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiguangTransBinding bind(@NonNull View rootView) {
    // No child lookups exist here, so the only check is for a null root, which is reported under
    // the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting is the only validation of the layout's shape: a root of any other type throws
    // ClassCastException.
    return new ActivityJiguangTransBinding((ConstraintLayout) rootView);
  }
}
