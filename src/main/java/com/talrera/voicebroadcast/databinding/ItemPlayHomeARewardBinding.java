/*
 * Wraps a reward group item from R.layout.o0 that has a background image, a list and a group name
 * label. inflate builds the root, and bind finds the three children in order and returns them with
 * it, or throws a NullPointerException whose message names the first id that is not in the tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;

public final class ItemPlayHomeARewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * Bind only finds this RecyclerView; the caller must give it an adapter and layout manager
   * before rows appear.
   */
  @NonNull
  public final RecyclerView rvData;

  /**
   * A TextView under id b51; the boutique box binding reads the same id as an ImageView, so code
   * shared between the two must not assume one type.
   */
  @NonNull
  public final TextView tvGroupName;

  private ItemPlayHomeARewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull RecyclerView rvData, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.rvData = rvData;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayHomeARewardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root without container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayHomeARewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot false makes the returned view the item
    // root.
    View root = inflater.inflate(R.layout.o0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayHomeARewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With a0t found but and missing, the break leaves id at R.id.and and the message names it;
    // b51 is never searched.
    missingId: {
      id = R.id.a0t;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.and;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.b51;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout's root element.
      return new ItemPlayHomeARewardBinding((ConstraintLayout) rootView, ivBg, rvData, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
