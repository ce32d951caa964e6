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

import com.leyi.manghe.R;

/**
 * Binding for R.layout.ie. Every view below is required: bind throws when one is missing.
 */
public final class DialogTurntableInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvBasis;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvMostName;

  @NonNull
  public final TextView tvMostPrice;

  @NonNull
  public final TextView tvOther;

  private DialogTurntableInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv3,
      @NonNull TextView tvBasis, @NonNull TextView tvGo, @NonNull TextView tvMostName,
      @NonNull TextView tvMostPrice, @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.tv3 = tv3;
    this.tvBasis = tvBasis;
    this.tvGo = tvGo;
    this.tvMostName = tvMostName;
    this.tvMostPrice = tvMostPrice;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTurntableInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTurntableInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurntableInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.awt;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.ayo;
      TextView tvBasis = ViewBindings.findChildViewById(rootView, id);
      if (tvBasis == null) {
        break missingId;
      }

      id = R.id.b4h;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.b82;
      TextView tvMostName = ViewBindings.findChildViewById(rootView, id);
      if (tvMostName == null) {
        break missingId;
      }

      id = R.id.b83;
      TextView tvMostPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMostPrice == null) {
        break missingId;
      }

      id = R.id.b9t;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      return new DialogTurntableInfoBinding((ConstraintLayout) rootView, tv3, tvBasis, tvGo,
          tvMostName, tvMostPrice, tvOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
