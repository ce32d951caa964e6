/*
 * Binds a small bubble layout made of a rounded avatar image and a nickname text view under a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind looks up
 * both children and returns a binding only if neither is missing; otherwise it throws with the
 * missing view's resource name.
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

public final class LuckBagViewBubbleInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivBubbleAvatar;

  @NonNull
  public final TextView tvBubbleNick;

  private LuckBagViewBubbleInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBubbleAvatar, @NonNull TextView tvBubbleNick) {
    this.rootView = rootView;
    this.ivBubbleAvatar = ivBubbleAvatar;
    this.tvBubbleNick = tvBubbleNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckBagViewBubbleInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckBagViewBubbleInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the bubble's own root rather than the parent. Attachment
    // happens through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.qw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckBagViewBubbleInformationBinding bind(@NonNull View rootView) {
    int id;
    // The avatar is searched first, so if both views are absent the exception names the avatar's
    // id.
    missingId: {
      id = R.id.a1b;
      ShapeableImageView ivBubbleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleAvatar == null) {
        break missingId;
      }

      id = R.id.azr;
      TextView tvBubbleNick = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleNick == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed, so a root that is not a ConstraintLayout throws
      // ClassCastException only once its children have been found.
      return new LuckBagViewBubbleInformationBinding((ConstraintLayout) rootView, ivBubbleAvatar,
          tvBubbleNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
