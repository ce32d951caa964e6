/*
 * Wires the views of a CheckDollsActivity layout into the activity's fields and sends taps on
 * seventeen of them to the activity's onViewClicked method, then undoes both on unbind. The
 * constructor looks up each view by resource id under one root view. It fails at once if a view is
 * absent or has the wrong type. It keeps a private reference to every clickable view so that
 * view's listener can be removed later. unbind may run only once: it clears the target first,
 * nulls every field it set on the activity, and detaches each stored listener.
 */
package com.talrera.module.dolls.dollsorder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.RMBTextView;

/**
 * Holds the activity and the clickable views between binding and unbinding; a non-null target is
 * what marks the binding as live.
 */
public class CheckDollsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; unbind throws when it finds this already null,
   * so a second unbind call fails instead of doing nothing.
   */
  private CheckDollsActivity target;

  /**
   * Each of these keeps a view that got a click listener, held apart from the activity's field so
   * unbind can still reach it after the activity field is nulled.
   */
  private View copyEmsNoView;
  private View addressLayoutView;
  private View tvUpdateAddressView;
  private View checkboxNormalAlipayView;
  private View checkboxNormalWechatpayView;
  private View notUsingCouponsView;
  private View tvPayView;
  private View tvCancelView;
  private View tvGoldTextView;
  /**
   * Views bound only for clicks, with no matching field on the activity; these references are the
   * only way unbind can find them to remove their listeners.
   */
  private View clickView1;
  private View clickView2;
  private View clickView3;
  private View clickView4;
  private View clickView5;
  private View clickView6;
  private View clickView7;
  private View clickView8;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the first required lookup finds nothing and throws.
   */
  @UiThread
  public CheckDollsActivity_ViewBinding(CheckDollsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below searches under source in a fixed order; the first id that is missing or of
   * the wrong type throws an IllegalStateException whose message carries the description string,
   * such as "field 'rvDoll'".
   */
  @UiThread
  public CheckDollsActivity_ViewBinding(final CheckDollsActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view: it is looked up as a plain View, cast for the
    // activity field if one exists, saved for unbind, then given a listener.
    View view;
    // Plain lookups like this one throw only when the id is absent; they do no type check.
    target.bnBack = Utils.findRequiredView(source, R.id.a0f, "field 'bnBack'");
    // The AsType variant also checks the class, so a layout that puts a different widget at this
    // id fails here instead of at first use.
    target.rvDoll = Utils.findRequiredViewAsType(source, R.id.anh, "field 'rvDoll'", RecyclerView.class);
    target.but_rv_doll = Utils.findRequiredView(source, R.id.h2, "field 'but_rv_doll'");
    target.rvDollOther = Utils.findRequiredViewAsType(source, R.id.anj, "field 'rvDollOther'", RecyclerView.class);
    target.but_rv_other = Utils.findRequiredView(source, R.id.h3, "field 'but_rv_other'");
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.b9j, "field 'tvOrderNo'", TextView.class);
    target.tvCatchTime = Utils.findRequiredViewAsType(source, R.id.b0d, "field 'tvCatchTime'", TextView.class);
    target.ordertime = Utils.findRequiredView(source, R.id.ag5, "field 'ordertime'");
    target.ll_pay_no_time = Utils.findRequiredView(source, R.id.aak, "field 'll_pay_no_time'");
    target.tvCurState = Utils.findRequiredViewAsType(source, R.id.b26, "field 'tvCurState'", TextView.class);
    target.viewBg = Utils.findRequiredViewAsType(source, R.id.bik, "field 'viewBg'", ImageView.class);
    target.state_content = Utils.findRequiredViewAsType(source, R.id.ass, "field 'state_content'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.bao, "field 'tvRealName'", TextView.class);
    target.sa_layout = Utils.findRequiredView(source, R.id.apa, "field 'sa_layout'");
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.b_k, "field 'tvPhoneNumber'", TextView.class);
    target.tvReceiveAddr = Utils.findRequiredViewAsType(source, R.id.bar, "field 'tvReceiveAddr'", TextView.class);
    target.tvLogisticsLimit = Utils.findRequiredViewAsType(source, R.id.b7e, "field 'tvLogisticsLimit'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.b_6, "field 'tvPayType'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.t1, "field 'etNote'", TextView.class);
    target.tvAnnounce = Utils.findRequiredViewAsType(source, R.id.ay1, "field 'tvAnnounce'", TextView.class);
    target.vAnnounce = Utils.findRequiredViewAsType(source, R.id.bhv, "field 'vAnnounce'", PercentFrameLayout.class);
    target.address_content = Utils.findRequiredViewAsType(source, R.id.cg, "field 'address_content'", TextView.class);
    target.ems_no = Utils.findRequiredViewAsType(source, R.id.sb, "field 'ems_no'", TextView.class);
    // The description names both the field and the method, so a failure message says which kind of
    // binding was expected for this id.
    view = Utils.findRequiredView(source, R.id.ov, "field 'copy_ems_no' and method 'onViewClicked'");
    // castView checks the view already found against TextView; the same object is also kept below
    // in copyEmsNoView for unbind.
    target.copy_ems_no = Utils.castView(view, R.id.ov, "field 'copy_ems_no'", TextView.class);
    copyEmsNoView = view;
    // Debounced listener, so rapid repeated taps are filtered before onViewClicked sees them; the
    // anonymous class captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to this same onViewClicked, so the handler
        // gets the tapped view as its only clue to which control fired.
        target.onViewClicked(p0);
      }
    });
    target.tracking_number = Utils.findRequiredView(source, R.id.aw_, "field 'tracking_number'");
    target.address_time = Utils.findRequiredViewAsType(source, R.id.ci, "field 'address_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ch, "field 'address_layout' and method 'onViewClicked'");
    // This field is typed as a plain View, so the found view is stored directly with no cast step.
    target.address_layout = view;
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_line1 = Utils.findRequiredView(source, R.id.bjg, "field 'view_line1'");
    target.send_layout = Utils.findRequiredView(source, R.id.aqa, "field 'send_layout'");
    target.pay_layout = Utils.findRequiredView(source, R.id.agp, "field 'pay_layout'");
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.b_3, "field 'tv_pay_time'", TextView.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.bck, "field 'tv_send_time'", TextView.class);
    target.ll_complete = Utils.findRequiredView(source, R.id.a9v, "field 'll_complete'");
    target.tv_complete_time = Utils.findRequiredViewAsType(source, R.id.b0x, "field 'tv_complete_time'", TextView.class);
    target.tv_order_source = Utils.findRequiredViewAsType(source, R.id.b9l, "field 'tv_order_source'", TextView.class);
    target.order_source = Utils.findRequiredView(source, R.id.ag4, "field 'order_source'");
    target.express = Utils.findRequiredView(source, R.id.tc, "field 'express'");
    target.resubmit_layout = Utils.findRequiredView(source, R.id.ajn, "field 'resubmit_layout'");
    target.resubmit = Utils.findRequiredViewAsType(source, R.id.ajm, "field 'resubmit'", TextView.class);
    target.resubmit_tag = Utils.findRequiredViewAsType(source, R.id.ajo, "field 'resubmit_tag'", TextView.class);
    target.goto_logistics = Utils.findRequiredView(source, R.id.vx, "field 'goto_logistics'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.bfi, "field 'tv_title'", TextView.class);
    target.ll_status = Utils.findRequiredView(source, R.id.abp, "field 'll_status'");
    target.cons_waitpay = Utils.findRequiredView(source, R.id.od, "field 'cons_waitpay'");
    target.cons_box_other = Utils.findRequiredView(source, R.id.lo, "field 'cons_box_other'");
    target.cons_doll = Utils.findRequiredView(source, R.id.m8, "field 'cons_doll'");
    target.ll_produce_info = Utils.findRequiredView(source, R.id.aar, "field 'll_produce_info'");
    target.ll_pay_info = Utils.findRequiredView(source, R.id.aaj, "field 'll_pay_info'");
    target.cons_fix = Utils.findRequiredView(source, R.id.ma, "field 'cons_fix'");
    target.tv_text = Utils.findRequiredView(source, R.id.beo, "field 'tv_text'");
    target.iv_full = Utils.findRequiredView(source, R.id.a2b, "field 'iv_full'");
    target.iv_full2 = Utils.findRequiredView(source, R.id.a2c, "field 'iv_full2'");
    target.ll_wx_or_alipay = Utils.findRequiredView(source, R.id.acc, "field 'll_wx_or_alipay'");
    target.cons_coupon_bean = Utils.findRequiredView(source, R.id.lz, "field 'cons_coupon_bean'");
    target.cons_ding = Utils.findRequiredView(source, R.id.m7, "field 'cons_ding'");
    target.ll_discount = Utils.findRequiredView(source, R.id.a_5, "field 'll_discount'");
    // Several price fields from here on expect RMBTextView; a layout that uses a plain TextView at
    // these ids fails the type check.
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.ba5, "field 'tv_product_price'", RMBTextView.class);
    target.tv_fare_price = Utils.findRequiredViewAsType(source, R.id.b3x, "field 'tv_fare_price'", RMBTextView.class);
    target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.b1x, "field 'tv_coupon_price'", RMBTextView.class);
    target.tv_bean_price = Utils.findRequiredViewAsType(source, R.id.az2, "field 'tv_bean_price'", RMBTextView.class);
    target.tv_pay_no = Utils.findRequiredViewAsType(source, R.id.b_1, "field 'tv_pay_no'", TextView.class);
    target.tv_info_pay_time = Utils.findRequiredViewAsType(source, R.id.b5r, "field 'tv_info_pay_time'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.bft, "field 'tv_total_price'", RMBTextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.b_w, "field 'tv_price'", RMBTextView.class);
    target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.b1m, "field 'tv_countdown'", TextView.class);
    target.tv_receipt = Utils.findRequiredViewAsType(source, R.id.bap, "field 'tv_receipt'", TextView.class);
    target.cons_pay = Utils.findRequiredView(source, R.id.ne, "field 'cons_pay'");
    target.llRewardInfo = Utils.findRequiredView(source, R.id.ab9, "field 'llRewardInfo'");
    target.tv_pay_type_text = Utils.findRequiredViewAsType(source, R.id.b_7, "field 'tv_pay_type_text'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.bjf, "field 'view_line'");
    // Same pattern as the address layout: a plain View field that also gets a click listener.
    view = Utils.findRequiredView(source, R.id.bg7, "field 'tv_update_address' and method 'onViewClicked'");
    target.tv_update_address = view;
    tvUpdateAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_ding_price = Utils.findRequiredViewAsType(source, R.id.b30, "field 'tv_ding_price'", RMBTextView.class);
    target.tv_wei_price = Utils.findRequiredViewAsType(source, R.id.bgx, "field 'tv_wei_price'", RMBTextView.class);
    target.tv_text4 = Utils.findRequiredViewAsType(source, R.id.beu, "field 'tv_text4'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.aww, "field 'tv_4'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.awt, "field 'tv_3'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.awo, "field 'tv_1'", TextView.class);
    target.tv_pay_deposit = Utils.findRequiredViewAsType(source, R.id.b9z, "field 'tv_pay_deposit'", TextView.class);
    target.tv_ding_tip = Utils.findRequiredViewAsType(source, R.id.b32, "field 'tv_ding_tip'", TextView.class);
    target.tv_bean_tip = Utils.findRequiredViewAsType(source, R.id.az4, "field 'tv_bean_tip'", TextView.class);
    // Both payment checkboxes get click listeners here, while checkbox_normal_gold further down is
    // bound only as a field, so taps on it reach no onViewClicked call from this class.
    view = Utils.findRequiredView(source, R.id.ir, "field 'checkbox_normal_alipay' and method 'onViewClicked'");
    target.checkbox_normal_alipay = Utils.castView(view, R.id.ir, "field 'checkbox_normal_alipay'", CheckBox.class);
    checkboxNormalAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iw, "field 'checkbox_normal_wechatpay' and method 'onViewClicked'");
    target.checkbox_normal_wechatpay = Utils.castView(view, R.id.iw, "field 'checkbox_normal_wechatpay'", CheckBox.class);
    checkboxNormalWechatpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goldbeans = Utils.findRequiredViewAsType(source, R.id.vq, "field 'goldbeans'", TextView.class);
    target.goldbeans_money = Utils.findRequiredViewAsType(source, R.id.vt, "field 'goldbeans_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.afj, "field 'notusingcoupons' and method 'onViewClicked'");
    // notusingcoupons is cast to RMBTextView, so this id must hold that custom view, not just any
    // TextView.
    target.notusingcoupons = Utils.castView(view, R.id.afj, "field 'notusingcoupons'", RMBTextView.class);
    notUsingCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with no listener, unlike the alipay and wechatpay checkboxes above.
    target.checkbox_normal_gold = Utils.findRequiredViewAsType(source, R.id.it, "field 'checkbox_normal_gold'", CheckBox.class);
    // tv_pay and tv_cancel follow the field-plus-listener pattern; the debouncer cuts down a quick
    // double tap on either before it reaches the handler.
    view = Utils.findRequiredView(source, R.id.b9x, "field 'tv_pay' and method 'onViewClicked'");
    target.tv_pay = Utils.castView(view, R.id.b9x, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.azz, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.azz, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b4q, "field 'tv_gold_text' and method 'onViewClicked'");
    target.tv_gold_text = Utils.castView(view, R.id.b4q, "field 'tv_gold_text'", TextView.class);
    tvGoldTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last plain field binding; every lookup after it is for clicks only.
    target.tv_gold_price = Utils.findRequiredViewAsType(source, R.id.b4o, "field 'tv_gold_price'", RMBTextView.class);
    // Click-only lookups: the description mentions just the method, and the view is kept only in a
    // clickView field so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.a3d, "method 'onViewClicked'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ow, "method 'onViewClicked'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oy, "method 'onViewClicked'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ox, "method 'onViewClicked'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aca, "method 'onViewClicked'");
    clickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a9d, "method 'onViewClicked'");
    clickView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bd4, "method 'onViewClicked'");
    clickView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If this final lookup throws, the listeners set above stay on their views, since no binding
    // object is returned to unbind them.
    view = Utils.findRequiredView(source, R.id.az3, "method 'onViewClicked'");
    clickView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still has the
    // activity while the binding already reads as cleared.
    CheckDollsActivity target = this.target;
    // A repeat call ends here; there is no quiet no-op path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, so dereferencing any of them after unbind throws
    // NullPointerException.
    target.bnBack = null;
    target.rvDoll = null;
    target.but_rv_doll = null;
    target.rvDollOther = null;
    target.but_rv_other = null;
    target.tvOrderNo = null;
    target.tvCatchTime = null;
    target.ordertime = null;
    target.ll_pay_no_time = null;
    target.tvCurState = null;
    target.viewBg = null;
    target.state_content = null;
    target.tvRealName = null;
    target.sa_layout = null;
    target.tvPhoneNumber = null;
    target.tvReceiveAddr = null;
    target.tvLogisticsLimit = null;
    target.tvPayType = null;
    target.etNote = null;
    target.tvAnnounce = null;
    target.vAnnounce = null;
    target.address_content = null;
    target.ems_no = null;
    target.copy_ems_no = null;
    target.tracking_number = null;
    target.address_time = null;
    target.address_layout = null;
    target.view_line1 = null;
    target.send_layout = null;
    target.pay_layout = null;
    target.tv_pay_time = null;
    target.tv_send_time = null;
    target.ll_complete = null;
    target.tv_complete_time = null;
    target.tv_order_source = null;
    target.order_source = null;
    target.express = null;
    target.resubmit_layout = null;
    target.resubmit = null;
    target.resubmit_tag = null;
    target.goto_logistics = null;
    target.tv_title = null;
    target.ll_status = null;
    target.cons_waitpay = null;
    target.cons_box_other = null;
    target.cons_doll = null;
    target.ll_produce_info = null;
    target.ll_pay_info = null;
    target.cons_fix = null;
    target.tv_text = null;
    target.iv_full = null;
    target.iv_full2 = null;
    target.ll_wx_or_alipay = null;
    target.cons_coupon_bean = null;
    target.cons_ding = null;
    target.ll_discount = null;
    target.tv_product_price = null;
    target.tv_fare_price = null;
    target.tv_coupon_price = null;
    target.tv_bean_price = null;
    target.tv_pay_no = null;
    target.tv_info_pay_time = null;
    target.tv_total_price = null;
    target.tv_price = null;
    target.tv_countdown = null;
    target.tv_receipt = null;
    target.cons_pay = null;
    target.llRewardInfo = null;
    target.tv_pay_type_text = null;
    target.view_line = null;
    target.tv_update_address = null;
    target.tv_ding_price = null;
    target.tv_wei_price = null;
    target.tv_text4 = null;
    target.tv_4 = null;
    target.tv_3 = null;
    target.tv_1 = null;
    target.tv_pay_deposit = null;
    target.tv_ding_tip = null;
    target.tv_bean_tip = null;
    target.checkbox_normal_alipay = null;
    target.checkbox_normal_wechatpay = null;
    target.goldbeans = null;
    target.goldbeans_money = null;
    target.notusingcoupons = null;
    target.checkbox_normal_gold = null;
    target.tv_pay = null;
    target.tv_cancel = null;
    target.tv_gold_text = null;
    target.tv_gold_price = null;

    // Listener removal uses the privately kept views, not the activity fields, which are null by
    // now; clearing each listener drops the reference it holds to the activity.
    copyEmsNoView.setOnClickListener(null);
    copyEmsNoView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    tvUpdateAddressView.setOnClickListener(null);
    tvUpdateAddressView = null;
    checkboxNormalAlipayView.setOnClickListener(null);
    checkboxNormalAlipayView = null;
    checkboxNormalWechatpayView.setOnClickListener(null);
    checkboxNormalWechatpayView = null;
    notUsingCouponsView.setOnClickListener(null);
    notUsingCouponsView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvGoldTextView.setOnClickListener(null);
    tvGoldTextView = null;
    // Click-only views are detached the same way; they have no activity field, so this is their
    // only cleanup.
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    clickView5.setOnClickListener(null);
    clickView5 = null;
    clickView6.setOnClickListener(null);
    clickView6 = null;
    clickView7.setOnClickListener(null);
    clickView7 = null;
    clickView8.setOnClickListener(null);
    clickView8 = null;
  }
}
