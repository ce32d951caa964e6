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
 * Binding for R.layout.tj. Every view below is required: bind throws when one is missing.
 */
public final class WallPayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView boxNum;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llHuawei;

  @NonNull
  public final LinearLayout llWxpay;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final RMBTextView tvAmout;

  @NonNull
  public final TextView tvBeanText;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvRecommendCoupon;

  private WallPayDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView boxNum,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llHuawei, @NonNull LinearLayout llWxpay, @NonNull TextView time,
      @NonNull TextView tv22, @NonNull RMBTextView tvAmout, @NonNull TextView tvBeanText,
      @NonNull TextView tvCouponName, @NonNull TextView tvOrderName,
      @NonNull TextView tvRecommendCoupon) {
    this.rootView = rootView;
    this.boxNum = boxNum;
    this.llAlipay = llAlipay;
    this.llCoupon = llCoupon;
    this.llHuawei = llHuawei;
    this.llWxpay = llWxpay;
    this.time = time;
    this.tv22 = tv22;
    this.tvAmout = tvAmout;
    this.tvBeanText = tvBeanText;
    this.tvCouponName = tvCouponName;
    this.tvOrderName = tvOrderName;
    this.tvRecommendCoupon = tvRecommendCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallPayDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fy;
      TextView boxNum = ViewBindings.findChildViewById(rootView, id);
      if (boxNum == null) {
        break missingId;
      }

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

      id = R.id.aur;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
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

      id = R.id.az3;
      TextView tvBeanText = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanText == null) {
        break missingId;
      }

      id = R.id.b1v;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.b9m;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.bax;
      TextView tvRecommendCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCoupon == null) {
        break missingId;
      }

      return new WallPayDialogBinding((ConstraintLayout) rootView, boxNum, llAlipay, llCoupon,
          llHuawei, llWxpay, time, tv22, tvAmout, tvBeanText, tvCouponName, tvOrderName,
          tvRecommendCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
