/*
 * Gives typed access to five required child views of a ConstraintLayout-rooted screen: a
 * background view, an image, a recycler list, a title text and an AutoToolbar. inflate creates the
 * tree and passes its root to bind, which looks up each id in turn and builds the holder only when
 * all five are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.AutoToolbar;

public final class ActivityCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView ivGoldTips;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView title;

  @NonNull
  public final AutoToolbar toolbar;

  private ActivityCheckInBinding(@NonNull ConstraintLayout root, @NonNull View bg,
      @NonNull ImageView ivGoldTips, @NonNull RecyclerView rvMain, @NonNull TextView title,
      @NonNull AutoToolbar toolbar) {
    this.root = root;
    this.bg = bg;
    this.ivGoldTips = ivGoldTips;
    this.rvMain = rvMain;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attachment, if requested, happens on the
    // next line and needs parent to be non-null.
    View root = inflater.inflate(R.layout.c2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break leaves id at the failed lookup; for example, if bg and ivGoldTips resolve but
    // R.id.ao8 does not, the message names that resource and the title and toolbar lookups never
    // run.
    missingId: {
      id = R.id.ed;
      // bg is typed as a plain View, so a view of any class with this id satisfies the lookup.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.a2h;
      ImageView ivGoldTips = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldTips == null) {
        break missingId;
      }

      id = R.id.ao8;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.avy;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even though every child was found.
      return new ActivityCheckInBinding((ConstraintLayout) rootView, bg, ivGoldTips, rvMain, title,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
