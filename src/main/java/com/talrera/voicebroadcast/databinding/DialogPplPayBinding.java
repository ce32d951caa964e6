/*
 * Gives typed access to forty-two required child views of the layout R.layout.ho, whose root must
 * be a ConstraintLayout. inflate builds the tree and, when asked, adds it to the given parent.
 * bind then resolves each child by id in one fixed sequence and passes them all, positionally, to
 * the private constructor, which stores them in public final fields. If any lookup returns null,
 * binding stops there and throws an exception naming that id, so a caller gets either a complete
 * binding or none. Three of the ids, R.id.a1o, R.id.bfi and R.id.bjf, are also looked up by both
 * other bindings shown.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.talrera.view.ShapeText;

/**
 * Each public field is final and fixed for the life of the binding, so code holding an instance
 * reaches these views without repeating the id searches bind has already done.
 */
public final class DialogPplPayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout to
   * satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fCountdown;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Declared as a plain View, so bind accepts a view of any class at this id, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llBean;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOrderPrice;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llTotalPrice;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlHuawei;

  @NonNull
  public final RelativeLayout rlWxpay;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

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
  public final TextView tvName;

  /**
   * Declared as RMBTextView, like tvTotalPrice, so the view found at its id must be of that class
   * or a subclass, or bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final RMBTextView tvOrderPirce;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRecommendCoupon;

  /**
   * Declared as ShapeText, so the same class requirement applies to the view bind finds for it.
   */
  @NonNull
  public final ShapeText tvRecovery;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RMBTextView tvTotalPrice;

  /**
   * The same id is bound as a RoundTextView named viewLine by the other two bindings, but here it
   * is only a View.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView zfbTime;

  /**
   * Takes every view positionally, and twenty-three of the parameters are TextView and eight are
   * LinearLayout. Arguments supplied in the wrong order would still compile but store views in the
   * wrong fields, so this order must match the call in bind.
   */
  private DialogPplPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fCountdown, @NonNull ImageView ivClose, @NonNull ImageView ivSelect,
      @NonNull View lineView, @NonNull LinearLayout llBean, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llCoupon, @NonNull LinearLayout llGold, @NonNull LinearLayout llName,
      @NonNull LinearLayout llOrderPrice, @NonNull LinearLayout llPay,
      @NonNull LinearLayout llTotalPrice, @NonNull RelativeLayout rlAlipay,
      @NonNull RelativeLayout rlHuawei, @NonNull RelativeLayout rlWxpay,
      @NonNull TextView textView2, @NonNull TextView tv1, @NonNull TextView tv11,
      @NonNull TextView tv2, @NonNull TextView tv22, @NonNull TextView tv3,
      @NonNull TextView tv33, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tvBean, @NonNull TextView tvBeanText, @NonNull TextView tvCount,
      @NonNull TextView tvCouponName, @NonNull TextView tvDownText, @NonNull TextView tvGold,
      @NonNull TextView tvGoldText, @NonNull TextView tvGoldTip, @NonNull TextView tvName,
      @NonNull RMBTextView tvOrderPirce, @NonNull TextView tvProtocol,
      @NonNull TextView tvRecommendCoupon, @NonNull ShapeText tvRecovery,
      @NonNull TextView tvTitle, @NonNull RMBTextView tvTotalPrice, @NonNull View viewLine,
      @NonNull TextView zfbTime) {
    this.rootView = rootView;
    this.fCountdown = fCountdown;
    this.ivClose = ivClose;
    this.ivSelect = ivSelect;
    this.lineView = lineView;
    this.llBean = llBean;
    this.llCount = llCount;
    this.llCoupon = llCoupon;
    this.llGold = llGold;
    this.llName = llName;
    this.llOrderPrice = llOrderPrice;
    this.llPay = llPay;
    this.llTotalPrice = llTotalPrice;
    this.rlAlipay = rlAlipay;
    this.rlHuawei = rlHuawei;
    this.rlWxpay = rlWxpay;
    this.textView2 = textView2;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv22 = tv22;
    this.tv3 = tv3;
    this.tv33 = tv33;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvBean = tvBean;
    this.tvBeanText = tvBeanText;
    this.tvCount = tvCount;
    this.tvCouponName = tvCouponName;
    this.tvDownText = tvDownText;
    this.tvGold = tvGold;
    this.tvGoldText = tvGoldText;
    this.tvGoldTip = tvGoldTip;
    this.tvName = tvName;
    this.tvOrderPirce = tvOrderPirce;
    this.tvProtocol = tvProtocol;
    this.tvRecommendCoupon = tvRecommendCoupon;
    this.tvRecovery = tvRecovery;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.viewLine = viewLine;
    this.zfbTime = zfbTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPplPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is built with no container layout parameters and stays detached;
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPplPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attachment off returns the root itself rather than parent, which bind needs,
    // and adding it afterwards keeps that while the root still uses parent's layout parameters.
    // attachToRoot true with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.ho, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPplPayBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed sequence, so a layout lacking several of these views reports
      // only the earliest; for example, with both fCountdown and ivClose absent, only R.id.tp is
      // named.
      id = R.id.tp;
      FrameLayout fCountdown = ViewBindings.findChildViewById(rootView, id);
      if (fCountdown == null) {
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

      id = R.id.a8v;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.a9i;
      // The result is cast to the declared type at this assignment, so a view of another class at
      // R.id.a9i throws ClassCastException here instead of breaking out; the same holds for every
      // typed lookup below.
      LinearLayout llBean = ViewBindings.findChildViewById(rootView, id);
      if (llBean == null) {
        break missingId;
      }

      id = R.id.a9z;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.a_0;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.a_e;
      LinearLayout llGold = ViewBindings.findChildViewById(rootView, id);
      if (llGold == null) {
        break missingId;
      }

      id = R.id.aa6;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.aag;
      LinearLayout llOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPrice == null) {
        break missingId;
      }

      id = R.id.aah;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ac2;
      LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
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

      id = R.id.aum;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.awo;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.awp;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.awr;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.aws;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.awt;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.awv;
      TextView tv33 = ViewBindings.findChildViewById(rootView, id);
      if (tv33 == null) {
        break missingId;
      }

      id = R.id.aww;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.awx;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.awz;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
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

      id = R.id.b8_;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.b9k;
      RMBTextView tvOrderPirce = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPirce == null) {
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

      id = R.id.bb1;
      ShapeText tvRecovery = ViewBindings.findChildViewById(rootView, id);
      if (tvRecovery == null) {
        break missingId;
      }

      id = R.id.bfi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.bft;
      RMBTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Being declared only as View, this lookup can fail only by the view being absent, never by
      // its class.
      id = R.id.bjf;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This is the last lookup, and reaching it means the forty-one before it succeeded, so if
      // only zfbTime is absent, the exception names R.id.bld.
      id = R.id.bld;
      TextView zfbTime = ViewBindings.findChildViewById(rootView, id);
      if (zfbTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException here, after
      // all forty-two children have been found.
      return new DialogPplPayBinding((ConstraintLayout) rootView, fCountdown, ivClose, ivSelect,
          lineView, llBean, llCount, llCoupon, llGold, llName, llOrderPrice, llPay, llTotalPrice,
          rlAlipay, rlHuawei, rlWxpay, textView2, tv1, tv11, tv2, tv22, tv3, tv33, tv4, tv5, tv6,
          tvBean, tvBeanText, tvCount, tvCouponName, tvDownText, tvGold, tvGoldText, tvGoldTip,
          tvName, tvOrderPirce, tvProtocol, tvRecommendCoupon, tvRecovery, tvTitle, tvTotalPrice,
          viewLine, zfbTime);
    }
    // getResourceName turns the numeric id into its full resource name for the
    // NullPointerException message; it runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
