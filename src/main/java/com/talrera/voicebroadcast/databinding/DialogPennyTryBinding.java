/*
 * Inflates or wraps one dialog layout and keeps final references to its eight child views, so
 * callers use fields instead of repeated findViewById calls. Both inflate methods build the view
 * tree and pass its root to bind. bind looks up each child by id in a fixed order and throws on
 * the first one it cannot find, so the private constructor only runs once every view has been
 * found. getRoot returns the top-level ConstraintLayout that the dialog shows.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.leyi.manghe.R;
import com.talrera.view.RoundTextView;

public final class DialogPennyTryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consDialog;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundTextView tvOk;

  @NonNull
  public final TextView tvTip;

  private DialogPennyTryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDialog, @NonNull ShapeableImageView ivImage,
      @NonNull TextView title, @NonNull RoundTextView tvCancel, @NonNull TextView tvCountDown,
      @NonNull TextView tvName, @NonNull RoundTextView tvOk, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.consDialog = consDialog;
    this.ivImage = ivImage;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvCountDown = tvCountDown;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPennyTryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout parameters declared on the root in XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPennyTryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. Attaching happens
    // through the explicit addView below, so passing true for attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.hf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPennyTryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so a null result breaks out while id still names the view
      // that was searched for. For example, if m6 and a33 are found but title is not, the
      // exception names R.id.title.
      id = R.id.m6;
      ConstraintLayout consDialog = ViewBindings.findChildViewById(rootView, id);
      if (consDialog == null) {
        break missingId;
      }

      id = R.id.a33;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.azz;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.b1j;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.b8_;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.b92;
      RoundTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.bfd;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new DialogPennyTryBinding((ConstraintLayout) rootView, consDialog, ivImage, title,
          tvCancel, tvCountDown, tvName, tvOk, tvTip);
    }
    // getResourceName turns the numeric id into its full resource name, so the error names the
    // view rather than printing an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
