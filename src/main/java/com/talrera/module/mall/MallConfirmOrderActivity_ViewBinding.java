/*
 * Binds a confirm-order activity's view fields to the views in its layout and routes clicks on
 * four of those views back to the activity. The second constructor finds each required view by
 * resource id under a root view and writes it straight into the activity's field, casting it to
 * the field's type where one is given. The four clickable views are also kept in this object's own
 * fields, so unbind can detach their listeners after the activity's fields are cleared. Callers
 * construct it once after the layout is in place and call unbind once; a second unbind throws.
 */
package com.talrera.module.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.RMBTextView;
import com.talrera.view.TitleBar;

/**
 * Links one activity instance to its views for as long as the binding lives; a null target marks
 * the binding as cleared.
 */
public class MallConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null before doing anything else and
   * treats a null here as a repeated call.
   */
  private MallConfirmOrderActivity target;

  /**
   * Holds the freight view that has a click listener attached, because target.freight is set to
   * null in unbind before the listener is removed.
   */
  private View viewFreight;

  /**
   * Same purpose as viewFreight, for the Alipay checkbox's listener.
   */
  private View viewCheckboxNormalAlipay;

  /**
   * Same purpose as viewFreight, for the WeChat Pay checkbox's listener.
   */
  private View viewCheckboxNormalWechatpay;

  /**
   * Same purpose as viewFreight, for the bottom gold-beans view's listener.
   */
  private View viewGoldbeansBottom;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window; the
   * layout must already be set, or the first lookup finds nothing and throws.
   */
  @UiThread
  public MallConfirmOrderActivity_ViewBinding(MallConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws when its id has no view under source, and each AsType or
   * castView call throws when the view is not of the given class. A layout missing any one of
   * these views therefore fails here, at bind time, with the quoted field name in the message. It
   * does not fail later as a null field.
   */
  @UiThread
  public MallConfirmOrderActivity_ViewBinding(final MallConfirmOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because the raw View is needed three times: for the cast,
    // for the saved field and for setOnClickListener.
    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.avs, "field 'titlebar'", TitleBar.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.auo, "field 'textView4'", TextView.class);
    target.actualname = Utils.findRequiredViewAsType(source, R.id.ca, "field 'actualname'", EditText.class);
    // Fields bound without a class, such as line1, are typed as plain View, so no cast is done.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.ah2, "field 'phonenumber'", TextView.class);
    target.recipient = Utils.findRequiredViewAsType(source, R.id.aiv, "field 'recipient'", EditText.class);
    target.line2 = Utils.findRequiredView(source, R.id.a8g, "field 'line2'");
    target.area = Utils.findRequiredViewAsType(source, R.id.db, "field 'area'", TextView.class);
    target.pleasechoose = Utils.findRequiredViewAsType(source, R.id.ah_, "field 'pleasechoose'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.address = Utils.findRequiredViewAsType(source, R.id.cf, "field 'address'", TextView.class);
    target.detailedaddress = Utils.findRequiredViewAsType(source, R.id.qq, "field 'detailedaddress'", EditText.class);
    target.icon_jiantou_big_2 = Utils.findRequiredViewAsType(source, R.id.xs, "field 'icon_jiantou_big_2'", ImageView.class);
    target.card1 = Utils.findRequiredView(source, R.id.hg, "field 'card1'");
    target.defaultAddress = Utils.findRequiredViewAsType(source, R.id.qc, "field 'defaultAddress'", TextView.class);
    target.remind = Utils.findRequiredViewAsType(source, R.id.ajg, "field 'remind'", TextView.class);
    target.bnDefault = Utils.findRequiredViewAsType(source, R.id.ez, "field 'bnDefault'", Switch.class);
    target.card2 = Utils.findRequiredView(source, R.id.hs, "field 'card2'");
    target.confirmName = Utils.findRequiredViewAsType(source, R.id.ks, "field 'confirmName'", TextView.class);
    target.confirmPhone = Utils.findRequiredViewAsType(source, R.id.kt, "field 'confirmPhone'", TextView.class);
    target.defaultTv = Utils.findRequiredView(source, R.id.qd, "field 'defaultTv'");
    target.textaddress = Utils.findRequiredViewAsType(source, R.id.auv, "field 'textaddress'", TextView.class);
    target.iconJiantouBig = Utils.findRequiredView(source, R.id.xr, "field 'iconJiantouBig'");
    target.card3 = Utils.findRequiredView(source, R.id.hh, "field 'card3'");
    target.commodity1 = Utils.findRequiredViewAsType(source, R.id.kl, "field 'commodity1'", RecyclerView.class);
    target.card4 = Utils.findRequiredView(source, R.id.hi, "field 'card4'");
    target.commodity2 = Utils.findRequiredViewAsType(source, R.id.km, "field 'commodity2'", RecyclerView.class);
    target.tv_unfull_reduction = Utils.findRequiredViewAsType(source, R.id.bg6, "field 'tv_unfull_reduction'", TextView.class);
    target.card5 = Utils.findRequiredView(source, R.id.hj, "field 'card5'");
    target.rlCoupon = Utils.findRequiredView(source, R.id.aks, "field 'rlCoupon'");
    target.coupon2 = Utils.findRequiredView(source, R.id.p9, "field 'coupon2'");
    target.notusingcoupons = Utils.findRequiredViewAsType(source, R.id.afj, "field 'notusingcoupons'", RMBTextView.class);
    target.lineYou = Utils.findRequiredViewAsType(source, R.id.a8w, "field 'lineYou'", TextView.class);
    target.goldbeans = Utils.findRequiredViewAsType(source, R.id.vq, "field 'goldbeans'", TextView.class);
    target.rlBean = Utils.findRequiredView(source, R.id.akj, "field 'rlBean'");
    target.tv_bean_tip = Utils.findRequiredViewAsType(source, R.id.az4, "field 'tv_bean_tip'", TextView.class);
    target.checkboxNormalGold = Utils.findRequiredViewAsType(source, R.id.it, "field 'checkboxNormalGold'", CheckBox.class);
    target.goldbeansMoney = Utils.findRequiredViewAsType(source, R.id.vt, "field 'goldbeansMoney'", TextView.class);
    target.firstorderreduction = Utils.findRequiredViewAsType(source, R.id.u7, "field 'firstorderreduction'", TextView.class);
    target.rlFirst = Utils.findRequiredView(source, R.id.aky, "field 'rlFirst'");
    target.checkboxNormalFirst = Utils.findRequiredViewAsType(source, R.id.is, "field 'checkboxNormalFirst'", CheckBox.class);
    target.line_first = Utils.findRequiredView(source, R.id.a8t, "field 'line_first'");
    target.checkboxNormalMoney = Utils.findRequiredViewAsType(source, R.id.iu, "field 'checkboxNormalMoney'", RMBTextView.class);
    target.card6 = Utils.findRequiredView(source, R.id.hk, "field 'card6'");
    target.wechatpayment = Utils.findRequiredViewAsType(source, R.id.bkm, "field 'wechatpayment'", TextView.class);
    // The lookup and the cast are separate steps here so the uncast view can be kept and given a
    // listener; the description names the method too, so a failure message covers both uses.
    view = Utils.findRequiredView(source, R.id.iw, "field 'checkboxNormalWechatpay' and method 'onClick'");
    target.checkboxNormalWechatpay = Utils.castView(view, R.id.iw, "field 'checkboxNormalWechatpay'", CheckBox.class);
    viewCheckboxNormalWechatpay = view;
    // The debouncing listener drops clicks that arrive before the main thread runs its posted
    // re-enable, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view through; the Alipay checkbox below uses the same onClick handler.
        target.onClick(clicked);
      }
    });
    target.payLine = Utils.findRequiredViewAsType(source, R.id.agq, "field 'payLine'", TextView.class);
    target.alipaypayment = Utils.findRequiredViewAsType(source, R.id.cn, "field 'alipaypayment'", TextView.class);
    // Bound exactly like the WeChat Pay checkbox above, with its own saved view field.
    view = Utils.findRequiredView(source, R.id.ir, "field 'checkboxNormalAlipay' and method 'onClick'");
    target.checkboxNormalAlipay = Utils.castView(view, R.id.ir, "field 'checkboxNormalAlipay'", CheckBox.class);
    viewCheckboxNormalAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.card7 = Utils.findRequiredView(source, R.id.hl, "field 'card7'");
    target.amountgoods = Utils.findRequiredViewAsType(source, R.id.cs, "field 'amountgoods'", TextView.class);
    target.amountgoodsMoney = Utils.findRequiredViewAsType(source, R.id.ct, "field 'amountgoodsMoney'", RMBTextView.class);
    // Freight and the bottom gold-beans view go to onViewClicked, not onClick, so the activity
    // handles them apart from the payment checkboxes.
    view = Utils.findRequiredView(source, R.id.v4, "field 'freight' and method 'onViewClicked'");
    target.freight = Utils.castView(view, R.id.v4, "field 'freight'", TextView.class);
    viewFreight = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.freightMoney = Utils.findRequiredViewAsType(source, R.id.v5, "field 'freightMoney'", RMBTextView.class);
    target.discountMoney = Utils.findRequiredViewAsType(source, R.id.rj, "field 'discountMoney'", RMBTextView.class);
    // Bound like freight: the cast view goes to the activity and the raw view is saved for unbind.
    view = Utils.findRequiredView(source, R.id.vr, "field 'goldbeansBottom' and method 'onViewClicked'");
    target.goldbeansBottom = Utils.castView(view, R.id.vr, "field 'goldbeansBottom'", TextView.class);
    viewGoldbeansBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.goldbeansBottomtMoney = Utils.findRequiredViewAsType(source, R.id.vs, "field 'goldbeansBottomtMoney'", RMBTextView.class);
    target.card8 = Utils.findRequiredView(source, R.id.hm, "field 'card8'");
    // The scroll container is bound like any other view; only the four views above get listeners.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.apk, "field 'scroll'", NestedScrollView.class);
    target.bottomBg = Utils.findRequiredViewAsType(source, R.id.fw, "field 'bottomBg'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.aw6, "field 'total'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.aw7, "field 'totalMoney'", RMBTextView.class);
    target.payimmediately = Utils.findRequiredViewAsType(source, R.id.agr, "field 'payimmediately'", TextView.class);
    target.select_address = Utils.findRequiredView(source, R.id.aq5, "field 'select_address'");
    target.reduction_tips = Utils.findRequiredView(source, R.id.ajb, "field 'reduction_tips'");
    target.presale = Utils.findRequiredViewAsType(source, R.id.ahh, "field 'presale'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.ri, "field 'tv_discount'", TextView.class);
    target.tv_ding_price = Utils.findRequiredViewAsType(source, R.id.b30, "field 'tv_ding_price'", RMBTextView.class);
    target.tv_wei_price = Utils.findRequiredViewAsType(source, R.id.bgx, "field 'tv_wei_price'", RMBTextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.aww, "field 'tv_4'", TextView.class);
    target.con_ding = Utils.findRequiredView(source, R.id.m7, "field 'con_ding'");
    target.tv_logistics_limit = Utils.findRequiredViewAsType(source, R.id.b7e, "field 'tv_logistics_limit'", TextView.class);
    target.tv_2_2 = Utils.findRequiredViewAsType(source, R.id.aws, "field 'tv_2_2'", TextView.class);
    target.ll_tip = Utils.findRequiredView(source, R.id.abx, "field 'll_tip'");
  }

  /**
   * Clears every field this binding set on the activity, then removes the four click listeners.
   * After this returns, the activity's bound fields read as null, so any later access to them must
   * expect null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable because the field is set to null on the next lines but is still
    // needed to clear the activity's fields.
    MallConfirmOrderActivity target = this.target;
    // Guards against a second unbind; without this check the later setOnClickListener calls would
    // hit the already-null saved views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so the binding reports itself as cleared even while the activity's fields
    // are still being reset.
    this.target = null;

    // Each field assigned in the constructor is reset here, including the four clickable views.
    target.titlebar = null;
    target.textView4 = null;
    target.actualname = null;
    target.line1 = null;
    target.phonenumber = null;
    target.recipient = null;
    target.line2 = null;
    target.area = null;
    target.pleasechoose = null;
    target.line3 = null;
    target.address = null;
    target.detailedaddress = null;
    target.icon_jiantou_big_2 = null;
    target.card1 = null;
    target.defaultAddress = null;
    target.remind = null;
    target.bnDefault = null;
    target.card2 = null;
    target.confirmName = null;
    target.confirmPhone = null;
    target.defaultTv = null;
    target.textaddress = null;
    target.iconJiantouBig = null;
    target.card3 = null;
    target.commodity1 = null;
    target.card4 = null;
    target.commodity2 = null;
    target.tv_unfull_reduction = null;
    target.card5 = null;
    target.rlCoupon = null;
    target.coupon2 = null;
    target.notusingcoupons = null;
    target.lineYou = null;
    target.goldbeans = null;
    target.rlBean = null;
    target.tv_bean_tip = null;
    target.checkboxNormalGold = null;
    target.goldbeansMoney = null;
    target.firstorderreduction = null;
    target.rlFirst = null;
    target.checkboxNormalFirst = null;
    target.line_first = null;
    target.checkboxNormalMoney = null;
    target.card6 = null;
    target.wechatpayment = null;
    target.checkboxNormalWechatpay = null;
    target.payLine = null;
    target.alipaypayment = null;
    target.checkboxNormalAlipay = null;
    target.card7 = null;
    target.amountgoods = null;
    target.amountgoodsMoney = null;
    target.freight = null;
    target.freightMoney = null;
    target.discountMoney = null;
    target.goldbeansBottom = null;
    target.goldbeansBottomtMoney = null;
    target.card8 = null;
    target.scroll = null;
    target.bottomBg = null;
    target.total = null;
    target.totalMoney = null;
    target.payimmediately = null;
    target.select_address = null;
    target.reduction_tips = null;
    target.presale = null;
    target.tv_discount = null;
    target.tv_ding_price = null;
    target.tv_wei_price = null;
    target.tv_4 = null;
    target.con_ding = null;
    target.tv_logistics_limit = null;
    target.tv_2_2 = null;
    target.ll_tip = null;

    // Listeners are removed through the saved views, because the matching fields on the activity
    // were set to null above. Removing them also drops each view's reference, through the captured
    // target, to the activity.
    viewCheckboxNormalWechatpay.setOnClickListener(null);
    viewCheckboxNormalWechatpay = null;
    viewCheckboxNormalAlipay.setOnClickListener(null);
    viewCheckboxNormalAlipay = null;
    viewFreight.setOnClickListener(null);
    viewFreight = null;
    viewGoldbeansBottom.setOnClickListener(null);
    viewGoldbeansBottom = null;
  }
}
