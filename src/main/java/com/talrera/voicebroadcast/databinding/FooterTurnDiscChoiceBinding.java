/*
 * Holds the two views of a layout whose root is a ConstraintLayout: a RecyclerView and a TextView.
 * The inflate overloads inflate that layout and pass the result to bind. bind finds the
 * RecyclerView first and then the text view, and throws with the missing view's resource name if
 * either lookup returns null.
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

public final class FooterTurnDiscChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBasieReward;

  @NonNull
  public final TextView tv1;

  private FooterTurnDiscChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBasieReward, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.rvBasieReward = rvBasieReward;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterTurnDiscChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout parameters from a container and is
    // not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterTurnDiscChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterTurnDiscChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.an2;
      RecyclerView rvBasieReward = ViewBindings.findChildViewById(rootView, R.id.an2);
      if (rvBasieReward == null) {
        break missingId;
      }

      id = R.id.awo;
      TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.awo);
      if (tv1 == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded. The cast needs the layout root to be a
      // ConstraintLayout.
      return new FooterTurnDiscChoiceBinding((ConstraintLayout) rootView, rvBasieReward, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
