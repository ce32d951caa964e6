package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.RMBTextView;

/**
 * Binding for R.layout.ei. Every view below is required: bind throws when one is missing.
 */
public final class DialogARewardPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView expected;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlHuawei;

  @NonNull
  public final RelativeLayout rlWxpay;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tvBean;

  @NonNull
  public final TextView tvBeanText;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvDownText;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldText;

  @NonNull
  public final TextView tvGoldTip;

  @NonNull
  public final RMBTextView tvOrderPirce;

  @NonNull
  public final RMBTextView tvPrice;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRecommendCoupon;

  private DialogARewardPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView expected,
      @NonNull ImageView ivClose, @NonNull ImageView ivSelect, @NonNull LinearLayout llCoupon,
      @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlHuawei,
      @NonNull RelativeLayout rlWxpay, @NonNull TextView tv22, @NonNull TextView tvBean,
      @NonNull TextView tvBeanText, @NonNull TextView tvCount, @NonNull TextView tvCouponName,
      @NonNull TextView tvDownText, @NonNull TextView tvGold, @NonNull TextView tvGoldText,
      @NonNull TextView tvGoldTip, @NonNull RMBTextView tvOrderPirce, @NonNull RMBTextView tvPrice,
      @NonNull TextView tvProtocol, @NonNull TextView tvRecommendCoupon) {
    this.rootView = rootView;
    this.expected = expected;
    this.ivClose = ivClose;
    this.ivSelect = ivSelect;
    this.llCoupon = llCoupon;
    this.rlAlipay = rlAlipay;
    this.rlHuawei = rlHuawei;
    this.rlWxpay = rlWxpay;
    this.tv22 = tv22;
    this.tvBean = tvBean;
    this.tvBeanText = tvBeanText;
    this.tvCount = tvCount;
    this.tvCouponName = tvCouponName;
    this.tvDownText = tvDownText;
    this.tvGold = tvGold;
    this.tvGoldText = tvGoldText;
    this.tvGoldTip = tvGoldTip;
    this.tvOrderPirce = tvOrderPirce;
    this.tvPrice = tvPrice;
    this.tvProtocol = tvProtocol;
    this.tvRecommendCoupon = tvRecommendCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogARewardPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogARewardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogARewardPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qt;
      TextView expected = ViewBindings.findChildViewById(rootView, id);
      if (expected == null) {
        break missingId;
      }

      id = R.id.a1o;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.a5q;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.a_0;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.akf;
      RelativeLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.al6;
      RelativeLayout rlHuawei = ViewBindings.findChildViewById(rootView, id);
      if (rlHuawei == null) {
        break missingId;
      }

      id = R.id.amf;
      RelativeLayout rlWxpay = ViewBindings.findChildViewById(rootView, id);
      if (rlWxpay == null) {
        break missingId;
      }

      id = R.id.aws;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.ayx;
      TextView tvBean = ViewBindings.findChildViewById(rootView, id);
      if (tvBean == null) {
        break missingId;
      }

      id = R.id.az3;
      TextView tvBeanText = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanText == null) {
        break missingId;
      }

      id = R.id.b1f;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.b1v;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.b3c;
      TextView tvDownText = ViewBindings.findChildViewById(rootView, id);
      if (tvDownText == null) {
        break missingId;
      }

      id = R.id.b4k;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.b4q;
      TextView tvGoldText = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldText == null) {
        break missingId;
      }

      id = R.id.b4r;
      TextView tvGoldTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldTip == null) {
        break missingId;
      }

      id = R.id.b9k;
      RMBTextView tvOrderPirce = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPirce == null) {
        break missingId;
      }

      id = R.id.b_w;
      RMBTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.ba9;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.bax;
      TextView tvRecommendCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCoupon == null) {
        break missingId;
      }

      return new DialogARewardPayBinding((ConstraintLayout) rootView, expected, ivClose, ivSelect,
          llCoupon, rlAlipay, rlHuawei, rlWxpay, tv22, tvBean, tvBeanText, tvCount, tvCouponName,
          tvDownText, tvGold, tvGoldText, tvGoldTip, tvOrderPirce, tvPrice, tvProtocol,
          tvRecommendCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
