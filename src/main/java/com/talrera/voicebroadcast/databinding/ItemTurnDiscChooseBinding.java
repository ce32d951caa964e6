/*
 * Binds a ConstraintLayout item layout to an ImageView and a TextView. Both inflate overloads lead
 * to bind, which either returns an object with both fields set or throws a NullPointerException
 * naming the missing id.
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

public final class ItemTurnDiscChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id.ed is read here as an ImageView, while ItemPpleResultGoodsBinding reads the same id as a
   * plain View. In this layout the view with that id must be an ImageView, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView text;

  private ItemTurnDiscChooseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.bg = bg;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTurnDiscChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTurnDiscChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root rather than parent is what bind receives.
    // attachToParent set to true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.p6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTurnDiscChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ed;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // R.id.text is looked up second. If both views are missing, the search stops at the first
      // one and the exception names R.id.ed.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemTurnDiscChooseBinding((ConstraintLayout) rootView, bg, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
