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

/**
 * Binding for R.layout.ee. Every view below is required: bind throws when one is missing.
 */
public final class DialogARewardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvDollDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreSaleDesc;

  private DialogARewardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvDollDetail, @NonNull TextView tvName,
      @NonNull TextView tvPreSaleDesc) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvDollDetail = rvDollDetail;
    this.tvName = tvName;
    this.tvPreSaleDesc = tvPreSaleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogARewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogARewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogARewardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.a1o;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.anv;
      RecyclerView rvDollDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDollDetail == null) {
        break missingId;
      }

      id = R.id.b8_;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.b_q;
      TextView tvPreSaleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSaleDesc == null) {
        break missingId;
      }

      return new DialogARewardItemBinding((ConstraintLayout) rootView, ivClose, rvDollDetail, tvName,
          tvPreSaleDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
