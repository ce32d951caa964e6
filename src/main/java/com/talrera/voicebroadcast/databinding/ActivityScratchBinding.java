/*
 * Binds the views of layout R.layout.dm to typed fields: a ConstraintLayout root, a RecyclerView,
 * a NewTitleBar and two RoundTextViews. Both inflate overloads end in bind, which can also be
 * called on a view that is already inflated. bind resolves every child by id and throws if any is
 * absent, so a returned binding never holds a null field.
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

public final class ActivityScratchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final RoundTextView tvCountDown;

  @NonNull
  public final RoundTextView tvOpenAll;

  private ActivityScratchBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvData,
      @NonNull NewTitleBar titleBar, @NonNull RoundTextView tvCountDown,
      @NonNull RoundTextView tvOpenAll) {
    this.root = root;
    this.rvData = rvData;
    this.titleBar = titleBar;
    this.tvCountDown = tvCountDown;
    this.tvOpenAll = tvOpenAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityScratchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScratchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the inflater build layout params from
    // that parent while leaving attachment to the next step. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScratchBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. For example, a missing title bar leaves id at R.id.avo, which is the name the
      // exception message shows.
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

      id = R.id.b1j;
      RoundTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.b9_;
      RoundTextView tvOpenAll = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAll == null) {
        break missingId;
      }

      // The root view has to be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new ActivityScratchBinding((ConstraintLayout) rootView, rvData, titleBar, tvCountDown,
          tvOpenAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
