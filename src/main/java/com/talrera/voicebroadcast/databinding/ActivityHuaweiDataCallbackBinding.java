/*
 * Binds a ConstraintLayout-rooted layout that has a single required child, a GifImageView. inflate
 * builds the layout and passes its root to bind, which finds the GifImageView by ID. bind either
 * returns the binding or throws NullPointerException naming the missing resource.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityHuaweiDataCallbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView gifLoading;

  private ActivityHuaweiDataCallbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView gifLoading) {
    this.rootView = rootView;
    this.gifLoading = gifLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuaweiDataCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuaweiDataCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true, the root is added to the parent
    // explicitly on the next lines.
    View root = inflater.inflate(R.layout.cf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuaweiDataCallbackBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means R.id.vg was not found under the root, and
    // the message names that resource.
    missingId: {
      id = R.id.vg;
      GifImageView gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityHuaweiDataCallbackBinding((ConstraintLayout) rootView, gifLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
