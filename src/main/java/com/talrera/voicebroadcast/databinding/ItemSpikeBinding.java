/*
 * Binds one item layout with a ConstraintLayout root to two ImageViews, a RecyclerView and two
 * TextViews. inflate builds the tree, optionally adds it to a parent, and hands it to bind. bind
 * looks up the five views in declaration order. It either returns an object with every field set
 * or throws a NullPointerException naming the first id it could not find.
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

public final class ItemSpikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTop;

  /**
   * Only the reference is held; this class sets no layout manager or adapter on the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvSub;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTitle;

  private ItemSpikeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitle,
      @NonNull ImageView ivTop, @NonNull RecyclerView rvSub, @NonNull TextView tvCountDown,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.ivTop = ivTop;
    this.rvSub = rvSub;
    this.tvCountDown = tvCountDown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation. The root is added
    // afterwards by addView so that bind receives the layout root and not parent.
    View root = inflater.inflate(R.layout.oz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpikeBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup control leaves the block, and id still holds the id that failed.
    // For example, if ivTop is missing, the exception names R.id.a6i even though ivTitle was
    // found.
    missingId: {
      id = R.id.a6f;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.a6i;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ap1;
      RecyclerView rvSub = ViewBindings.findChildViewById(rootView, id);
      if (rvSub == null) {
        break missingId;
      }

      id = R.id.b1j;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // R.id.bfi is also the tvTitle id in ItemSpikeSubBinding. Each lookup searches only the
      // views under the root given to bind, so each binding resolves the view in its own layout.
      id = R.id.bfi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSpikeBinding((ConstraintLayout) rootView, ivTitle, ivTop, rvSub, tvCountDown,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
