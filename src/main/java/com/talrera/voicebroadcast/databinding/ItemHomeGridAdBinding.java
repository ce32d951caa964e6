/*
 * Builds a typed holder for one grid ad item. inflate loads R.layout.mf without attaching it, adds
 * it to the parent only on request, and then hands the root to bind. bind looks up an image, a
 * price view and two text views and stores them with the root in final fields. Callers fill these
 * fields and place getRoot in their list.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.leyi.manghe.R;
import com.talrera.view.RMBTextView;

public final class ItemHomeGridAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final RMBTextView tvPrice;

  @NonNull
  public final TextView tvSubTile;

  @NonNull
  public final TextView tvTile;

  private ItemHomeGridAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull RMBTextView tvPrice,
      @NonNull TextView tvSubTile, @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvPrice = tvPrice;
    this.tvSubTile = tvSubTile;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGridAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout width and height attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGridAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build matching layout params
    // while still returning the item's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.mf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGridAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break skips the return and falls to the error path with id still set. For example, if a33
    // is found but b_w is not, id holds R.id.b_w and the exception names that resource.
    missingId: {
      id = R.id.a33;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.b_w;
      RMBTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.be4;
      TextView tvSubTile = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTile == null) {
        break missingId;
      }

      id = R.id.bf4;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemHomeGridAdBinding((ConstraintLayout) rootView, ivImage, tvPrice, tvSubTile,
          tvTile);
    }
    // getResourceName turns the numeric id into its package:type/name string so the message points
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
