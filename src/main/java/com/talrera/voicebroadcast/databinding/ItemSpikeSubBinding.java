/*
 * Holds eleven view references for one item layout with a ConstraintLayout root: a
 * ShapeableImageView, a LinearLayout, a ProgressBar, six TextViews and two RoundTextViews. The
 * inflate overloads build the tree and hand it to bind, which looks up the views in declaration
 * order. The object is created only after all eleven are found, so none of its fields is null. A
 * missing view stops the lookups and raises a NullPointerException carrying that view's resource
 * name.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.leyi.manghe.R;
import com.talrera.view.RoundTextView;

public final class ItemSpikeSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvImageMark;

  @NonNull
  public final TextView tvLast;

  /**
   * tvMark and tvSoldOut are typed as RoundTextView, so the layout must use that type for these
   * ids. Otherwise the assignment from the generic findChildViewById result throws
   * ClassCastException in bind.
   */
  @NonNull
  public final RoundTextView tvMark;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RoundTextView tvSoldOut;

  @NonNull
  public final TextView tvTitle;

  private ItemSpikeSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull LinearLayout llPrice,
      @NonNull ProgressBar progressBar, @NonNull TextView tvBuy, @NonNull TextView tvImageMark,
      @NonNull TextView tvLast, @NonNull RoundTextView tvMark, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice, @NonNull RoundTextView tvSoldOut, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llPrice = llPrice;
    this.progressBar = progressBar;
    this.tvBuy = tvBuy;
    this.tvImageMark = tvImageMark;
    this.tvLast = tvLast;
    this.tvMark = tvMark;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSoldOut = tvSoldOut;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpikeSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpikeSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root for bind. parent only lends
    // layout params, and addView does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.p0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpikeSubBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in declaration order, and any null leaves it with id
    // holding the failed id. For example, if tvLast is missing, the lookups for ivImage through
    // tvImageMark succeed, id ends at R.id.b6l, the exception names that entry, and tvMark through
    // tvTitle are never searched.
    missingId: {
      // R.id.a33 is also the ivImage id in ItemPpleResultGoodsBinding. R.id.b7q is also read, as a
      // plain TextView, in ItemTurnDiscImageBinding. The lookups only search under the given root,
      // so each binding finds the view in its own layout.
      id = R.id.a33;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.aaq;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.aho;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.azu;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.b5l;
      TextView tvImageMark = ViewBindings.findChildViewById(rootView, id);
      if (tvImageMark == null) {
        break missingId;
      }

      id = R.id.b6l;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.b7q;
      RoundTextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.b9r;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.b_w;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.bdm;
      RoundTextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.bfi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after every lookup. A root of the wrong type therefore
      // surfaces as ClassCastException only when all eleven child ids are present.
      return new ItemSpikeSubBinding((ConstraintLayout) rootView, ivImage, llPrice, progressBar,
          tvBuy, tvImageMark, tvLast, tvMark, tvOriginalPrice, tvPrice, tvSoldOut, tvTitle);
    }
    // getResourceName gives the full package:type/entry string used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
