/*
 * Wraps a ConstraintLayout-rooted layout holding two RoundTextViews, an ImageView and two
 * TextViews in typed final fields. Inflation always runs through bind, which finds the five
 * children in order. It returns a binding only when every one exists, and otherwise throws with
 * the resource name of the first absent id.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.RoundTextView;

public final class ItemCheckInTaskBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers add or reuse the tree through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RoundTextView tvDo;

  @NonNull
  public final TextView tvTypeTip;

  @NonNull
  public final TextView tvTypeTitle;

  private ItemCheckInTaskBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView bg,
      @NonNull ImageView ivIcon, @NonNull RoundTextView tvDo, @NonNull TextView tvTypeTip,
      @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivIcon = ivIcon;
    this.tvDo = tvDo;
    this.tvTypeTip = tvTypeTip;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckInTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckInTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches, if at all, through parent.addView rather than the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ln, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckInTaskBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If bg and ivIcon exist but tvDo does not, the block exits with
    // id equal to R.id.b35 and the last two lookups never run.
    missingId: {
      id = R.id.ed;
      RoundTextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.a2t;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.b35;
      RoundTextView tvDo = ViewBindings.findChildViewById(rootView, id);
      if (tvDo == null) {
        break missingId;
      }

      id = R.id.bg0;
      TextView tvTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTip == null) {
        break missingId;
      }

      id = R.id.bg2;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      return new ItemCheckInTaskBinding((ConstraintLayout) rootView, bg, ivIcon, tvDo, tvTypeTip,
          tvTypeTitle);
    }
    // getResourceName gives the entry name of the failing id, so the message points at the view
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
