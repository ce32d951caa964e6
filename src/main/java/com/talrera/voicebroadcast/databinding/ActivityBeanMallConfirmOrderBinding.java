/*
 * Wraps one inflated R.layout.br view tree and exposes its eleven required child views as final
 * fields. Callers either go through inflate, which inflates the layout and then calls bind, or
 * pass an already inflated root straight to bind. bind resolves each child by its R.id in a fixed
 * order and builds the instance only when every lookup succeeds. If any child is absent, bind
 * throws a NullPointerException naming that resource, so a returned binding never holds a null
 * view.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RMBTextView;

public final class ActivityBeanMallConfirmOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts the given view to
   * ConstraintLayout, so a root of another type fails with ClassCastException once all lookups
   * have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomBg;

  @NonNull
  public final CheckBox checkboxNormalAlipay;

  @NonNull
  public final CheckBox checkboxNormalWechatpay;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llWxOrAlipay;

  @NonNull
  public final TextView payimmediately;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final TextView total;

  @NonNull
  public final RMBTextView totalMoney;

  private ActivityBeanMallConfirmOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomBg, @NonNull CheckBox checkboxNormalAlipay,
      @NonNull CheckBox checkboxNormalWechatpay, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llWx, @NonNull LinearLayout llWxOrAlipay,
      @NonNull TextView payimmediately, @NonNull RecyclerView rvData,
      @NonNull NewTitleBar titleBar, @NonNull TextView total, @NonNull RMBTextView totalMoney) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.checkboxNormalAlipay = checkboxNormalAlipay;
    this.checkboxNormalWechatpay = checkboxNormalWechatpay;
    this.llAlipay = llAlipay;
    this.llWx = llWx;
    this.llWxOrAlipay = llWxOrAlipay;
    this.payimmediately = payimmediately;
    this.rvData = rvData;
    this.titleBar = titleBar;
    this.total = total;
    this.totalMoney = totalMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout root has no parent to resolve its layout params against and
   * stays unattached.
   */
  @NonNull
  public static ActivityBeanMallConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeanMallConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so bind always receives the layout root rather than the
    // parent; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.br, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeanMallConfirmOrderBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a failed search breaks out of the block, it still
    // holds the ID of the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and reaching
    // the error path below; for example, if the search for R.id.iw returns null, id is still
    // R.id.iw and the message carries that resource's name.
    missingId: {
      id = R.id.fw;
      // The generic lookup takes the declared variable type, so a view of another class under this
      // ID throws ClassCastException here instead of breaking out.
      TextView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.ir;
      CheckBox checkboxNormalAlipay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNormalAlipay == null) {
        break missingId;
      }

      id = R.id.iw;
      CheckBox checkboxNormalWechatpay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNormalWechatpay == null) {
        break missingId;
      }

      id = R.id.a9d;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.aca;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.acc;
      LinearLayout llWxOrAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llWxOrAlipay == null) {
        break missingId;
      }

      id = R.id.agr;
      TextView payimmediately = ViewBindings.findChildViewById(rootView, id);
      if (payimmediately == null) {
        break missingId;
      }

      id = R.id.and;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.avo;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.aw6;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.aw7;
      RMBTextView totalMoney = ViewBindings.findChildViewById(rootView, id);
      if (totalMoney == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ActivityBeanMallConfirmOrderBinding((ConstraintLayout) rootView, bottomBg,
          checkboxNormalAlipay, checkboxNormalWechatpay, llAlipay, llWx, llWxOrAlipay,
          payimmediately, rvData, titleBar, total, totalMoney);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message;
    // the local variable may share the label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
