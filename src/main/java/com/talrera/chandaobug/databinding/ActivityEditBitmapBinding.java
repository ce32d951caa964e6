/*
 * Binds the edit-bitmap layout. bind treats the given root as the ConstraintLayout that getRoot
 * and consRoot both return, looks up the one image view by id, and throws if it is absent. The
 * inflate overloads only create the root, optionally attach it, and pass it to bind.
 */
package com.talrera.chandaobug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.chandaobug.R;

public final class ActivityEditBitmapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final ImageView image;

  private ActivityEditBitmapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consRoot, @NonNull ImageView image) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_bitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBitmapBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id set and report it.
    int id;
    missingId: {
      // consRoot needs no lookup because it is the root view itself, so consRoot and rootView
      // refer to the same object; a root of any other type throws ClassCastException here, before
      // image is searched.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new ActivityEditBitmapBinding((ConstraintLayout) rootView, consRoot, image);
    }
    // Only R.id.image can leave the block, so the message can only name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
