/*
 * Binds the float-ball layout, whose root is a LinearLayout, and exposes a FrameLayout, a
 * ProgressBar and a RelativeLayout found by id beneath it. inflate creates the root detached and
 * passes it to bind. bind looks the three views up in order and then either constructs the binding
 * or throws naming the first missing id.
 */
package com.talrera.chandaobug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrera.chandaobug.R;

public final class ChandaoLayoutFloatBallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lLRoot;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlRoot;

  private ChandaoLayoutFloatBallBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout lLRoot, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.lLRoot = lLRoot;
    this.progress = progress;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChandaoLayoutFloatBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChandaoLayoutFloatBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chandao_layout_float_ball, parent, false);
    // If attachToParent is true and parent is null, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChandaoLayoutFloatBallBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id set and report it.
    int id;
    missingId: {
      // The lookups run lLRoot, progress, rlRoot; if both lLRoot and rlRoot are missing, only
      // lLRoot is reported, because the block exits at the first gap.
      id = R.id.lLRoot;
      FrameLayout lLRoot = rootView.findViewById(id);
      if (lLRoot == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      // This binding casts its root to LinearLayout, while the other bindings here cast theirs to
      // ConstraintLayout; a root of another type throws ClassCastException.
      return new ChandaoLayoutFloatBallBinding((LinearLayout) rootView, lLRoot, progress, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
