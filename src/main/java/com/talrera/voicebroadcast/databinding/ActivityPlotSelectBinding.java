/*
 * Binds a layout with a ConstraintLayout root to a Button, a RecyclerView, a NewTitleBar and a
 * TextView. Callers inflate the layout through either inflate overload or call bind on a view they
 * already have. bind resolves the four children in declaration order and throws on the first one
 * missing. The button and text view are looked up by the same ids as in ActivityPlotDetailBinding,
 * and the title bar by the same id as in every binding in this package.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

public final class ActivityPlotSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final RecyclerView rvPlot;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  /**
   * Arguments must stay in field order, which is btnGo, rvPlot, titleBar, tv1; the root comes
   * first.
   */
  private ActivityPlotSelectBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGo,
      @NonNull RecyclerView rvPlot, @NonNull NewTitleBar titleBar, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.rvPlot = rvPlot;
    this.titleBar = titleBar;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlotSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlotSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always gives false so the inflater only borrows parent for layout parameters; any attach is
    // done by hand.
    View root = inflater.inflate(R.layout.df, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlotSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // On any break, id is left at the id whose lookup just returned null.
    missingId: {
      id = R.id.gq;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      // If btnGo is found but rvPlot is not, the error names the list's id, and no later lookup
      // runs.
      id = R.id.aoi;
      RecyclerView rvPlot = ViewBindings.findChildViewById(rootView, id);
      if (rvPlot == null) {
        break missingId;
      }

      id = R.id.avo;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.awo;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPlotSelectBinding((ConstraintLayout) rootView, btnGo, rvPlot, titleBar,
          tv1);
    }
    // Reports the missing child by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
