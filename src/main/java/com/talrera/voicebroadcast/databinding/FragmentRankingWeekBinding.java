/*
 * Binds layout R.layout.kj to typed fields. Either inflate builds the view tree and passes its
 * root to bind, or a caller passes an existing root to bind directly. bind looks up eight child
 * views by id under that root and hands them, with the root cast to ConstraintLayout, to the
 * private constructor. Because bind throws at the first id it cannot find, every instance holds
 * all eight views, and the final fields never change after construction.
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
import com.talrera.view.CusRefreshLayout;

public final class FragmentRankingWeekBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so a root of any
   * other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consRank;

  @NonNull
  public final CusRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvShowButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentRankingWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consRank, @NonNull CusRefreshLayout refreshView,
      @NonNull RecyclerView rvData, @NonNull TextView tv1, @NonNull TextView tvCount,
      @NonNull TextView tvEmpty, @NonNull TextView tvRank, @NonNull TextView tvShowButton) {
    this.rootView = rootView;
    this.consRank = consRank;
    this.refreshView = refreshView;
    this.rvData = rvData;
    this.tv1 = tv1;
    this.tvCount = tvCount;
    this.tvEmpty = tvEmpty;
    this.tvRank = tvRank;
    this.tvShowButton = tvShowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build layout params for the root from that container,
   * while the false flag stops it adding the view. The add is done by hand below, so with
   * attachToParent true, parent must be non-null.
   */
  @NonNull
  public static FragmentRankingWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingWeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. Example: if R.id.nl and R.id.ajd resolve but R.id.and does not, id holds R.id.and,
    // later ids are never searched, and the exception names only that one.
    missingId: {
      id = R.id.nl;
      // A null result means no view under rootView has the id. A view of a different class under
      // the id fails with ClassCastException at this assignment instead.
      ConstraintLayout consRank = ViewBindings.findChildViewById(rootView, id);
      if (consRank == null) {
        break missingId;
      }

      id = R.id.ajd;
      CusRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.and;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.awo;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.b1f;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.b3f;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.baf;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.bd9;
      TextView tvShowButton = ViewBindings.findChildViewById(rootView, id);
      if (tvShowButton == null) {
        break missingId;
      }

      return new FragmentRankingWeekBinding((ConstraintLayout) rootView, consRank, refreshView,
          rvData, tv1, tvCount, tvEmpty, tvRank, tvShowButton);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message names the
    // exact entry to check in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
