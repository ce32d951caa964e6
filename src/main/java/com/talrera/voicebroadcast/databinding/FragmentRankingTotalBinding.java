/*
 * Binds a ConstraintLayout-rooted layout and exposes eight required descendants. They are a nested
 * ConstraintLayout, a CusRefreshLayout, a RecyclerView and five TextViews, looked up by the same
 * ids and in the same order as in FragmentRankingCollectionTotalBinding, although a different
 * layout is inflated here. Every route to an instance ends in bind, which either finds all eight
 * views or throws naming the first one it could not find.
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

public final class FragmentRankingTotalBinding implements ViewBinding {
  /**
   * Returned by getRoot and separate from consRank, the ConstraintLayout found inside it.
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
   * Callable only from bind. The five TextView parameters must keep their order, because a swap
   * still compiles and silently misplaces views.
   */
  private FragmentRankingTotalBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentRankingTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no container resolves the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Whatever attachToParent says, the inflater itself never attaches. The parent only supplies
    // layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingTotalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null sets id and jumps past the constructor call. For example,
    // if only tvShowButton is absent, all seven earlier views are found and the message names
    // R.id.bd9.
    missingId: {
      // A view with this id but of another class fails with ClassCastException at this assignment,
      // before the null check is reached.
      ConstraintLayout consRank = ViewBindings.findChildViewById(rootView, R.id.nl);
      if (consRank == null) {
        id = R.id.nl;
        break missingId;
      }

      CusRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, R.id.ajd);
      if (refreshView == null) {
        id = R.id.ajd;
        break missingId;
      }

      RecyclerView rvData = ViewBindings.findChildViewById(rootView, R.id.and);
      if (rvData == null) {
        id = R.id.and;
        break missingId;
      }

      TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.awo);
      if (tv1 == null) {
        id = R.id.awo;
        break missingId;
      }

      TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.b1f);
      if (tvCount == null) {
        id = R.id.b1f;
        break missingId;
      }

      TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.b3f);
      if (tvEmpty == null) {
        id = R.id.b3f;
        break missingId;
      }

      TextView tvRank = ViewBindings.findChildViewById(rootView, R.id.baf);
      if (tvRank == null) {
        id = R.id.baf;
        break missingId;
      }

      TextView tvShowButton = ViewBindings.findChildViewById(rootView, R.id.bd9);
      if (tvShowButton == null) {
        id = R.id.bd9;
        break missingId;
      }

      // Built only when every lookup returned a view. If the root is not a ConstraintLayout, the
      // cast throws here.
      return new FragmentRankingTotalBinding((ConstraintLayout) rootView, consRank, refreshView,
          rvData, tv1, tvCount, tvEmpty, tvRank, tvShowButton);
    }
    // Reached only through a break, so id always holds the first id whose lookup returned null.
    // Its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
