/*
 * Binds a pager title layout with a background image, two decoration images and two text views.
 * The inflate overloads build the tree and delegate to bind, which finds the children by id and
 * fails on the first absent one. The root is exposed twice: privately through getRoot and publicly
 * as the root field, both holding the same object.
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

public final class PagerImageTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivXing1;

  @NonNull
  public final ImageView ivXing2;

  /**
   * Not a child lookup: bind casts the root view and stores it here, so this field is the same
   * instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private PagerImageTitleViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivXing1, @NonNull ImageView ivXing2, @NonNull ConstraintLayout root,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivXing1 = ivXing1;
    this.ivXing2 = ivXing2;
    this.root = root;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerImageTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerImageTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attach false keeps the returned view as the
    // layout's own root. addView then attaches it, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.sf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerImageTitleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.a0t;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.a74;
      ImageView ivXing1 = ViewBindings.findChildViewById(rootView, id);
      if (ivXing1 == null) {
        break missingId;
      }

      id = R.id.a75;
      ImageView ivXing2 = ViewBindings.findChildViewById(rootView, id);
      if (ivXing2 == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after ivBg, ivXing1 and ivXing2 have been found, and before the
      // two text views are searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.be5;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.bfi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PagerImageTitleViewBinding((ConstraintLayout) rootView, ivBg, ivXing1, ivXing2,
          root, tvSubTitle, tvTitle);
    }
    // id holds whichever lookup broke out of the block. For example, a missing tvTitle leaves id
    // at R.id.bfi, and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
