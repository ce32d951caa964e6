/*
 * Gives calling code typed references to the views of layout R.layout.e1, so it needs no lookups
 * of its own. Both inflate overloads inflate that layout and pass the root to bind. bind looks up
 * each of the seven required children by ID. It throws an exception naming the first ID it cannot
 * find; otherwise it builds an instance that holds every child in a public final field. getRoot
 * returns the root itself, which is kept private.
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
import com.talrera.view.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityTurntableMyRecordBinding implements ViewBinding {
  /**
   * The cast in bind sets this type, so a layout whose root is not a ConstraintLayout fails there
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bg;

  @NonNull
  public final ConstraintLayout consHead;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final TextView tvHotCount;

  @NonNull
  public final TextView tvPumpCount;

  private ActivityTurntableMyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView bg, @NonNull ConstraintLayout consHead,
      @NonNull RoundedImageView ivAvatar, @NonNull RecyclerView rvData,
      @NonNull NewTitleBar titleBar, @NonNull TextView tvHotCount, @NonNull TextView tvPumpCount) {
    this.rootView = rootView;
    this.bg = bg;
    this.consHead = consHead;
    this.ivAvatar = ivAvatar;
    this.rvData = rvData;
    this.titleBar = titleBar;
    this.tvHotCount = tvHotCount;
    this.tvPumpCount = tvPumpCount;
  }

  @NonNull
  public static ActivityTurntableMyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurntableMyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params only; the view is
    // attached by addView below instead. That means a true attachToParent needs a non-null parent,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.e1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTurntableMyRecordBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, and id still holds the
    // ID last tried. For example, if ed and md are found but a07 is not, the exception names the
    // a07 resource.
    missingId: {
      id = R.id.ed;
      // findChildViewById is generic and the assignment casts its result, so a view with this ID
      // that is not a RoundTextView throws ClassCastException instead of being reported missing.
      RoundTextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.md;
      ConstraintLayout consHead = ViewBindings.findChildViewById(rootView, id);
      if (consHead == null) {
        break missingId;
      }

      id = R.id.a07;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.b5e;
      TextView tvHotCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCount == null) {
        break missingId;
      }

      id = R.id.ba_;
      TextView tvPumpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPumpCount == null) {
        break missingId;
      }

      return new ActivityTurntableMyRecordBinding((ConstraintLayout) rootView, bg, consHead,
          ivAvatar, rvData, titleBar, tvHotCount, tvPumpCount);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // layout's ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
