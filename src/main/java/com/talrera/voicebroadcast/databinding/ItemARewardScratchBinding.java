/*
 * Binds the children of a ConstraintLayout-rooted layout to typed final fields, here a
 * ShadowLayout and a GuaGuaKaLayer alongside plain image and text views. Inflation and binding
 * form one path. Either inflate method creates the tree, adds it to the parent only when asked,
 * and passes the root to bind, which must find all seven children before it builds the object. A
 * missing child or a root of another class makes bind throw instead of returning a partly filled
 * binding.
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
import com.lihang.ShadowLayout;
import com.talrera.view.GuaGuaKaLayer;
import com.talrera.view.RoundTextView;

public final class ItemARewardScratchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bg;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ShadowLayout flShadow;

  @NonNull
  public final GuaGuaKaLayer guaGuaKaLayer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShang;

  private ItemARewardScratchBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView bg,
      @NonNull ImageView bg1, @NonNull ShadowLayout flShadow,
      @NonNull GuaGuaKaLayer guaGuaKaLayer, @NonNull ImageView ivImage,
      @NonNull TextView tvName, @NonNull TextView tvShang) {
    this.rootView = rootView;
    this.bg = bg;
    this.bg1 = bg1;
    this.flShadow = flShadow;
    this.guaGuaKaLayer = guaGuaKaLayer;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvShang = tvShang;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemARewardScratchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemARewardScratchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, and attachment happens below only on
    // request. So a null parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.l9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemARewardScratchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from bg to tvShang. The labeled break skips the constructor at the first null,
    // and id still holds that view's id for the error below.
    missingId: {
      id = R.id.ed;
      RoundTextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ee;
      ImageView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.um;
      ShadowLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.we;
      GuaGuaKaLayer guaGuaKaLayer = ViewBindings.findChildViewById(rootView, id);
      if (guaGuaKaLayer == null) {
        break missingId;
      }

      id = R.id.a33;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.b8_;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.bcq;
      TextView tvShang = ViewBindings.findChildViewById(rootView, id);
      if (tvShang == null) {
        break missingId;
      }

      // The cast on rootView comes after all lookups, so a wrong root class fails with
      // ClassCastException rather than the missing-view exception.
      return new ItemARewardScratchBinding((ConstraintLayout) rootView, bg, bg1, flShadow,
          guaGuaKaLayer, ivImage, tvName, tvShang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
