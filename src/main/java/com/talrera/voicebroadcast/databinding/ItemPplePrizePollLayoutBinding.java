/*
 * Binds a prize-pool item layout to nine child views under a ConstraintLayout root, using the same
 * ids and lookup order as ItemPpleDescDollBinding. The one difference in types is ivSellOut, which
 * is a RoundTextView here instead of an ImageView. inflate builds the tree and may add it to a
 * parent, then bind checks all nine ids and either returns a complete binding or throws naming the
 * first id that is missing. Each field is set once in the constructor and never changes.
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
import com.talrera.view.RoundTextView;

public final class ItemPplePrizePollLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivMark;

  /**
   * Although its name matches the doll binding's image field, this holds a RoundTextView, so the
   * view under a5t in this layout must be of that class.
   */
  @NonNull
  public final RoundTextView ivSellOut;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvPresale;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProbability;

  /**
   * Private, with the nine children in lookup order; bind is the only way to get an instance.
   */
  private ItemPplePrizePollLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivMark,
      @NonNull RoundTextView ivSellOut, @NonNull TextView tvCount, @NonNull TextView tvDollName,
      @NonNull TextView tvPresale, @NonNull TextView tvPrice, @NonNull TextView tvProbability) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivImage = ivImage;
    this.ivMark = ivMark;
    this.ivSellOut = ivSellOut;
    this.tvCount = tvCount;
    this.tvDollName = tvDollName;
    this.tvPresale = tvPresale;
    this.tvPrice = tvPrice;
    this.tvProbability = tvProbability;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPplePrizePollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPplePrizePollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, affects only layout params during inflation; the attachToParent
    // check below decides whether the root is actually added.
    View root = inflater.inflate(R.layout.oh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPplePrizePollLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If bg is missing, the error names ed, even when later views are also absent.
      id = R.id.ed;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.a33;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.a3x;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.a5t;
      // The result is assigned to a RoundTextView variable, so an ImageView under this id fails
      // with ClassCastException instead of the missing-view message.
      RoundTextView ivSellOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSellOut == null) {
        break missingId;
      }

      id = R.id.b1f;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.b38;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.b_s;
      TextView tvPresale = ViewBindings.findChildViewById(rootView, id);
      if (tvPresale == null) {
        break missingId;
      }

      id = R.id.b_w;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The probability view is the last lookup, so it is checked only after the other eight views
      // are present.
      id = R.id.ba2;
      TextView tvProbability = ViewBindings.findChildViewById(rootView, id);
      if (tvProbability == null) {
        break missingId;
      }

      // All nine views were found; the binding keeps references to them and does not copy any
      // state out of them.
      return new ItemPplePrizePollLayoutBinding((ConstraintLayout) rootView, bg, ivImage, ivMark,
          ivSellOut, tvCount, tvDollName, tvPresale, tvPrice, tvProbability);
    }
    // Turns the numeric id kept from the failing lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
