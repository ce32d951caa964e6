package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.RMBTextView;

/**
 * Binding for R.layout.t9. Every view below is required: bind throws when one is missing.
 */
public final class TurntablePayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llHuawei;

  @NonNull
  public final LinearLayout llWxpay;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final RMBTextView tvAmout;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponTip;

  @NonNull
  public final TextView tvOrderName;

  private TurntablePayDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llHuawei, @NonNull LinearLayout llWxpay, @NonNull TextView tv22,
      @NonNull RMBTextView tvAmout, @NonNull TextView tvCouponName, @NonNull TextView tvCouponTip,
      @NonNull TextView tvOrderName) {
    this.rootView = rootView;
    this.llAlipay = llAlipay;
    this.llCoupon = llCoupon;
    this.llHuawei = llHuawei;
    this.llWxpay = llWxpay;
    this.tv22 = tv22;
    this.tvAmout = tvAmout;
    this.tvCouponName = tvCouponName;
    this.tvCouponTip = tvCouponTip;
    this.tvOrderName = tvOrderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurntablePayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TurntablePayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.t9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TurntablePayDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.a9d;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.a_0;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.a_l;
      LinearLayout llHuawei = ViewBindings.findChildViewById(rootView, id);
      if (llHuawei == null) {
        break missingId;
      }

      id = R.id.acl;
      LinearLayout llWxpay = ViewBindings.findChildViewById(rootView, id);
      if (llWxpay == null) {
        break missingId;
      }

      id = R.id.aws;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.ay5;
      RMBTextView tvAmout = ViewBindings.findChildViewById(rootView, id);
      if (tvAmout == null) {
        break missingId;
      }

      id = R.id.b1v;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.b1y;
      TextView tvCouponTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTip == null) {
        break missingId;
      }

      id = R.id.b9m;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      return new TurntablePayDialogBinding((ConstraintLayout) rootView, llAlipay, llCoupon, llHuawei,
          llWxpay, tv22, tvAmout, tvCouponName, tvCouponTip, tvOrderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
