/*
 * Binds a small ConstraintLayout-rooted layout with two TextViews to final fields. bind requires
 * both children, checked in order, and throws naming the first absent id; both inflate paths end
 * in bind.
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

public final class ItemDialogARewardSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoTip;

  private ItemDialogARewardSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvInfoName, @NonNull TextView tvInfoTip) {
    this.rootView = rootView;
    this.tvInfoName = tvInfoName;
    this.tvInfoTip = tvInfoTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogARewardSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogARewardSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogARewardSaleBinding bind(@NonNull View rootView) {
    int id;
    // The block is left either by returning a full binding or by break, and only the break path
    // reaches the throw. id then holds the failing lookup, for example R.id.b5s when tvInfoName
    // was found but tvInfoTip was not.
    missingId: {
      id = R.id.b5q;
      TextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.b5s;
      TextView tvInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemDialogARewardSaleBinding((ConstraintLayout) rootView, tvInfoName, tvInfoTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
