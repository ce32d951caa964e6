/*
 * Binds a result dialog's root ConstraintLayout and twelve required child views, including a
 * RecyclerView and several TextViews, into final fields. The inflate overloads create the tree
 * from R.layout.fs and hand its root to bind. bind checks the children one at a time in field
 * order and constructs the binding only after all twelve are found. Any absent child aborts with a
 * NullPointerException naming that child's resource, so callers can use every field without null
 * checks.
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

public final class DialogARewardResultBinding implements ViewBinding {
  /**
   * The view bind received, returned unchanged by getRoot; its children are reached through the
   * public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout consCardBack;

  @NonNull
  public final ConstraintLayout consResult;

  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExchangeGold;

  @NonNull
  public final TextView tvNameBack;

  @NonNull
  public final TextView tvShangBack;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogARewardResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout consCardBack, @NonNull ConstraintLayout consResult,
      @NonNull ImageView ivCardBack, @NonNull RecyclerView rvData, @NonNull TextView tvAgain,
      @NonNull TextView tvExchange, @NonNull TextView tvExchangeGold, @NonNull TextView tvNameBack,
      @NonNull TextView tvShangBack, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.consCardBack = consCardBack;
    this.consResult = consResult;
    this.ivCardBack = ivCardBack;
    this.rvData = rvData;
    this.tvAgain = tvAgain;
    this.tvExchange = tvExchange;
    this.tvExchangeGold = tvExchangeGold;
    this.tvNameBack = tvNameBack;
    this.tvShangBack = tvShangBack;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogARewardResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogARewardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent generate layout params for the root while the
    // inflater still returns the root itself. With true it would return the parent, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.fs, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; the root is
      // appended as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogARewardResultBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for twelve separate throw sites, because each failed lookup breaks
    // out with id still set to the id just tried. For example, if close through rvData are found
    // but the view for R.id.axl is absent, the break leaves id at R.id.axl. The remaining six
    // lookups never run, and the message ends with that id's resource name.
    missingId: {
      id = R.id.k4;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.lt;
      ConstraintLayout consCardBack = ViewBindings.findChildViewById(rootView, id);
      if (consCardBack == null) {
        break missingId;
      }

      id = R.id.nq;
      ConstraintLayout consResult = ViewBindings.findChildViewById(rootView, id);
      if (consResult == null) {
        break missingId;
      }

      id = R.id.a1j;
      ImageView ivCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBack == null) {
        break missingId;
      }

      id = R.id.and;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.axl;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.b3i;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.b3j;
      TextView tvExchangeGold = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGold == null) {
        break missingId;
      }

      id = R.id.b8c;
      TextView tvNameBack = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBack == null) {
        break missingId;
      }

      id = R.id.bcr;
      TextView tvShangBack = ViewBindings.findChildViewById(rootView, id);
      if (tvShangBack == null) {
        break missingId;
      }

      id = R.id.bfd;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.bfi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all twelve lookups returned views; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogARewardResultBinding((ConstraintLayout) rootView, close, consCardBack,
          consResult, ivCardBack, rvData, tvAgain, tvExchange, tvExchangeGold, tvNameBack,
          tvShangBack, tvTip, tvTitle);
    }
    // getResourceName yields the package:type/entry form, so the message names the missing id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
