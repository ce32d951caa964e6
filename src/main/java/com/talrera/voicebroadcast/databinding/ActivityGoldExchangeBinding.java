/*
 * Binds a ConstraintLayout-rooted layout and six child views into final public fields. The six are
 * a nested ConstraintLayout, a RecyclerView, a NewTitleBar, two TextViews and a ShapeText. Either
 * inflate overload inflates the layout and hands its root to bind, which can also be called
 * directly on an existing root. bind resolves the children one by one in declaration order and
 * stops at the first one it cannot find. It either returns a binding with all six views set or
 * throws NullPointerException.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;
import com.talrera.view.ShapeText;

public final class ActivityGoldExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final ShapeText tvConfirm;

  @NonNull
  public final TextView tvTotalGold;

  private ActivityGoldExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBottom, @NonNull RecyclerView rvData,
      @NonNull NewTitleBar titleBar, @NonNull TextView tvAllSelect, @NonNull ShapeText tvConfirm,
      @NonNull TextView tvTotalGold) {
    this.rootView = rootView;
    this.consBottom = consBottom;
    this.rvData = rvData;
    this.titleBar = titleBar;
    this.tvAllSelect = tvAllSelect;
    this.tvConfirm = tvConfirm;
    this.tvTotalGold = tvTotalGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that is not placed in any container yet. The caller attaches
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root rather than
    // the parent. When attachToParent is true, the addView call below does the attaching instead.
    View root = inflater.inflate(R.layout.cb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: consBottom, rvData, titleBar, tvAllSelect, tvConfirm,
    // tvTotalGold. Each success overwrites id before the next lookup, so a break leaves id at the
    // view that failed. For example, if only tvTotalGold is absent, five lookups succeed and the
    // exception names the resource for R.id.bfs.
    missingId: {
      id = R.id.lk;
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

      id = R.id.and;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.avo;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.axx;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.b14;
      ShapeText tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.bfs;
      TextView tvTotalGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGold == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown even though every child was found.
      return new ActivityGoldExchangeBinding((ConstraintLayout) rootView, consBottom, rvData,
          titleBar, tvAllSelect, tvConfirm, tvTotalGold);
    }
    // Runs only after a break and converts id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
