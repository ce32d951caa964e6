/*
 * Binds the root ConstraintLayout of R.layout.gp and seven required children, among them an
 * RMBTextView and a RoundTextView, into final fields. Either inflate overload inflates the tree
 * and sends its root to bind. bind resolves each child by id in field order and only constructs
 * the binding once all seven are present. The first child that cannot be found produces a
 * NullPointerException whose message carries that child's resource name, so no field of a returned
 * binding is null.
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
import com.talrera.view.RMBTextView;
import com.talrera.view.RoundTextView;

public final class DialogLimitTimeBinding implements ViewBinding {
  /**
   * The same view that bind was handed, returned by getRoot; callers attach or show this view
   * themselves unless inflate attached it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundTextView tvBuy;

  @NonNull
  public final RMBTextView tvPrice;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvTip;

  private DialogLimitTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cons, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull RoundTextView tvBuy, @NonNull RMBTextView tvPrice, @NonNull TextView tvPriceTip,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.cons = cons;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvBuy = tvBuy;
    this.tvPrice = tvPrice;
    this.tvPriceTip = tvPriceTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned value the root itself. The parent, when
    // given, only supplies layout params until the explicit addView, which needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.gp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure. If cons, ivBg, ivClose and tvBuy resolve but the
    // RMBTextView does not, id remains R.id.b_w and the two later lookups are skipped.
    missingId: {
      id = R.id.kv;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.a0t;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.a1o;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.azu;
      RoundTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.b_w;
      RMBTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.b_z;
      TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
        break missingId;
      }

      id = R.id.bfd;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new DialogLimitTimeBinding((ConstraintLayout) rootView, cons, ivBg, ivClose, tvBuy,
          tvPrice, tvPriceTip, tvTip);
    }
    // The resource name replaces the raw integer id in the message, so the missing view can be
    // identified from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
