/*
 * Binds a small layout made of a RecyclerView, a title bar and a rounded text view, returning
 * typed references to all three. The inflate overloads inflate the layout and then call bind. bind
 * looks up each id in turn and builds the instance only if every lookup succeeds. If a view is
 * missing, bind throws an error that names the first id it could not find.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RoundTextView;

public final class ActivityRankingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final RoundTextView viewBg;

  /**
   * Private, so every instance comes from bind after all three views have been found non-null.
   */
  private ActivityRankingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvData, @NonNull NewTitleBar titleBar,
      @NonNull RoundTextView viewBg) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.titleBar = titleBar;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards, so bind receives
    // the layout root and not the container.
    View root = inflater.inflate(R.layout.di, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets the first failed lookup jump to the error code, with id still holding
    // the id that failed.
    missingId: {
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

      // This id also backs viewBg in the ranking list binding, and both expect a RoundTextView at
      // it.
      id = R.id.biv;
      RoundTextView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all three children were found.
      return new ActivityRankingHistoryBinding((ConstraintLayout) rootView, rvData, titleBar,
          viewBg);
    }
    // Reached only by a break; the thrown NullPointerException carries the full resource name of
    // the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
