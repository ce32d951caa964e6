/*
 * Gives typed access to the child views of one inflated layout whose root is a ConstraintLayout.
 * Both inflate methods build the view tree and hand its root to bind. bind looks up seven required
 * children by id in a fixed order, then either returns an instance holding all of them or throws
 * at the first one absent. The fields are final, so an instance keeps the same views for its
 * lifetime. Calling bind directly binds a view tree that already exists.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.leyi.manghe.R;
import com.talrera.view.ShapeView;

public final class ItemARewardDialogResultBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consGold;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvExchangeGold;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShang;

  @NonNull
  public final ShapeView viewBg;

  private ItemARewardDialogResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consGold, @NonNull ShapeableImageView ivIcon,
      @NonNull ImageView ivSelect, @NonNull TextView tvExchangeGold, @NonNull TextView tvName,
      @NonNull TextView tvShang, @NonNull ShapeView viewBg) {
    this.rootView = rootView;
    this.consGold = consGold;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.tvExchangeGold = tvExchangeGold;
    this.tvName = tvName;
    this.tvShang = tvShang;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemARewardDialogResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemARewardDialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so the root gets layout params suited to it, and never attaches
    // here. With attachToParent true the parent must be non-null, or the addView call below
    // throws.
    View root = inflater.inflate(R.layout.l7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemARewardDialogResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view. For
    // example, if consGold is found but ivIcon is not, id is R.id.a2t on exit and the later
    // lookups never run.
    missingId: {
      id = R.id.mc;
      ConstraintLayout consGold = ViewBindings.findChildViewById(rootView, id);
      if (consGold == null) {
        break missingId;
      }

      id = R.id.a2t;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.a5q;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.b3j;
      TextView tvExchangeGold = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGold == null) {
        break missingId;
      }

      id = R.id.b8_;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.bcq;
      TextView tvShang = ViewBindings.findChildViewById(rootView, id);
      if (tvShang == null) {
        break missingId;
      }

      id = R.id.biv;
      ShapeView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ItemARewardDialogResultBinding((ConstraintLayout) rootView, consGold, ivIcon,
          ivSelect, tvExchangeGold, tvName, tvShang, viewBg);
    }
    // Converts the id to its resource name for the message; the failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
