/*
 * Binds a layout whose root is a ConstraintLayout and which holds a single ShapeText, exposed as
 * stTips. The inflate overloads inflate the layout and hand it to bind, and bind can also be
 * called directly on a view that is already inflated. On either path, a missing ShapeText ends in
 * a NullPointerException carrying the resource name of its id.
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
import com.talrera.view.ShapeText;

public final class FrPermissionFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeText stTips;

  private FrPermissionFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeText stTips) {
    this.rootView = rootView;
    this.stTips = stTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrPermissionFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrPermissionFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attaching happens only afterwards. This lets the
    // root take layout parameters from the parent even when attachToParent is false.
    View root = inflater.inflate(R.layout.jf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrPermissionFloatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.asl;
      ShapeText stTips = ViewBindings.findChildViewById(rootView, R.id.asl);
      if (stTips == null) {
        break missingId;
      }

      // This cast succeeds only when the root is a ConstraintLayout.
      return new FrPermissionFloatBinding((ConstraintLayout) rootView, stTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
