/*
 * Connects ConfirmOrderActivity's view fields to the views of its layout, wires two click
 * handlers, and undoes both on unbind. The constructor looks up every view by resource id with
 * ButterKnife's required-view helpers. A layout that lacks one of these ids, or holds a view of a
 * different type under it, therefore fails at bind time rather than later at use. The freight view
 * and the bottom gold-beans view also forward clicks to the activity's onViewClicked, and their
 * View references are kept here so unbind can detach those listeners. unbind may run only once: it
 * clears the target reference first and then nulls every bound field.
 */
package com.talrera.module.checkIn;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.RMBTextView;
import com.talrera.view.TitleBar;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. A null value marks the bindings as cleared, which is how a second
     * unbind call is detected.
     */
    private ConfirmOrderActivity target;

    /**
     * Kept apart from target.freight because unbind nulls that field before it removes the
     * listener, and the listener's anonymous class holds the activity.
     */
    private View freightView;

    /**
     * Plays the same role as freightView, for the gold-beans bottom view.
     */
    private View goldbeansBottomView;

    /**
     * Binds against the window's decor view, so lookups cover the whole activity view tree.
     * setContentView must have run first, or the required lookups find nothing and throw.
     */
    @UiThread
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException naming the quoted field when its id is
     * absent, and the typed variants also fail when the view's class does not match. The first bad
     * id stops the constructor, and fields assigned before it stay set.
     */
    @UiThread
    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        // Reused for the two views that get click listeners, so each can be both cast into its
        // field and stored for unbind.
        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.avs, "field 'titlebar'", TitleBar.class);
        target.btn1 = Utils.findRequiredViewAsType(source, R.id.gc, "field 'btn1'", Button.class);
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.gd, "field 'btn2'", Button.class);
        target.textView4 = Utils.findRequiredViewAsType(source, R.id.auo, "field 'textView4'", TextView.class);
        target.actualname = Utils.findRequiredViewAsType(source, R.id.ca, "field 'actualname'", EditText.class);
        // line1, line2, line3, iconJiantouBig, reduction_tips and select_address are bound as
        // plain View, so no type check applies to them.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.phonenumber = Utils.findRequiredViewAsType(source, R.id.ah2, "field 'phonenumber'", TextView.class);
        target.recipient = Utils.findRequiredViewAsType(source, R.id.aiv, "field 'recipient'", EditText.class);
        target.line2 = Utils.findRequiredView(source, R.id.a8g, "field 'line2'");
        target.area = Utils.findRequiredViewAsType(source, R.id.db, "field 'area'", TextView.class);
        target.pleasechoose = Utils.findRequiredViewAsType(source, R.id.ah_, "field 'pleasechoose'", EditText.class);
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        target.address = Utils.findRequiredViewAsType(source, R.id.cf, "field 'address'", TextView.class);
        target.detailedaddress = Utils.findRequiredViewAsType(source, R.id.qq, "field 'detailedaddress'", EditText.class);
        target.icon_jiantou_big_2 = Utils.findRequiredViewAsType(source, R.id.xs, "field 'icon_jiantou_big_2'", ImageView.class);
        target.card1 = Utils.findRequiredViewAsType(source, R.id.hg, "field 'card1'", CardView.class);
        target.defaultAddress = Utils.findRequiredViewAsType(source, R.id.qc, "field 'defaultAddress'", TextView.class);
        target.remind = Utils.findRequiredViewAsType(source, R.id.ajg, "field 'remind'", TextView.class);
        target.bnDefault = Utils.findRequiredViewAsType(source, R.id.ez, "field 'bnDefault'", Switch.class);
        target.card2 = Utils.findRequiredViewAsType(source, R.id.hs, "field 'card2'", CardView.class);
        target.confirmName = Utils.findRequiredViewAsType(source, R.id.ks, "field 'confirmName'", TextView.class);
        target.confirmPhone = Utils.findRequiredViewAsType(source, R.id.kt, "field 'confirmPhone'", TextView.class);
        target.defaultTv = Utils.findRequiredViewAsType(source, R.id.qd, "field 'defaultTv'", TextView.class);
        target.textaddress = Utils.findRequiredViewAsType(source, R.id.auv, "field 'textaddress'", TextView.class);
        target.iconJiantouBig = Utils.findRequiredView(source, R.id.xr, "field 'iconJiantouBig'");
        target.card3 = Utils.findRequiredViewAsType(source, R.id.hh, "field 'card3'", CardView.class);
        target.commodity1 = Utils.findRequiredViewAsType(source, R.id.kl, "field 'commodity1'", RecyclerView.class);
        target.reduction_tips = Utils.findRequiredView(source, R.id.ajb, "field 'reduction_tips'");
        target.card4 = Utils.findRequiredViewAsType(source, R.id.hi, "field 'card4'", CardView.class);
        target.commodity2 = Utils.findRequiredViewAsType(source, R.id.km, "field 'commodity2'", RecyclerView.class);
        target.tv_unfull_reduction = Utils.findRequiredViewAsType(source, R.id.bg6, "field 'tv_unfull_reduction'", TextView.class);
        target.card5 = Utils.findRequiredViewAsType(source, R.id.hj, "field 'card5'", CardView.class);
        target.coupon = Utils.findRequiredViewAsType(source, R.id.p8, "field 'coupon'", TextView.class);
        target.coupon2 = Utils.findRequiredViewAsType(source, R.id.p9, "field 'coupon2'", TextView.class);
        target.notusingcoupons = Utils.findRequiredViewAsType(source, R.id.afj, "field 'notusingcoupons'", RMBTextView.class);
        target.lineYou = Utils.findRequiredViewAsType(source, R.id.a8w, "field 'lineYou'", TextView.class);
        target.goldbeans = Utils.findRequiredViewAsType(source, R.id.vq, "field 'goldbeans'", TextView.class);
        target.checkboxNormalGold = Utils.findRequiredViewAsType(source, R.id.it, "field 'checkboxNormalGold'", CheckBox.class);
        target.goldbeansMoney = Utils.findRequiredViewAsType(source, R.id.vt, "field 'goldbeansMoney'", TextView.class);
        target.firstorderreduction = Utils.findRequiredViewAsType(source, R.id.u7, "field 'firstorderreduction'", TextView.class);
        target.checkboxNormalFirst = Utils.findRequiredViewAsType(source, R.id.is, "field 'checkboxNormalFirst'", CheckBox.class);
        target.checkboxNormalMoney = Utils.findRequiredViewAsType(source, R.id.iu, "field 'checkboxNormalMoney'", RMBTextView.class);
        target.card6 = Utils.findRequiredViewAsType(source, R.id.hk, "field 'card6'", CardView.class);
        target.wechatpayment = Utils.findRequiredViewAsType(source, R.id.bkm, "field 'wechatpayment'", TextView.class);
        target.checkboxNormalWechatpay = Utils.findRequiredViewAsType(source, R.id.iw, "field 'checkboxNormalWechatpay'", CheckBox.class);
        target.payLine = Utils.findRequiredViewAsType(source, R.id.agq, "field 'payLine'", TextView.class);
        target.alipaypayment = Utils.findRequiredViewAsType(source, R.id.cn, "field 'alipaypayment'", TextView.class);
        target.checkboxNormalAlipay = Utils.findRequiredViewAsType(source, R.id.ir, "field 'checkboxNormalAlipay'", CheckBox.class);
        target.card7 = Utils.findRequiredViewAsType(source, R.id.hl, "field 'card7'", CardView.class);
        target.amountgoods = Utils.findRequiredViewAsType(source, R.id.cs, "field 'amountgoods'", TextView.class);
        target.amountgoodsMoney = Utils.findRequiredViewAsType(source, R.id.ct, "field 'amountgoodsMoney'", RMBTextView.class);
        // The description names both the field and the handler method, so an error for a missing
        // id here reports both.
        view = Utils.findRequiredView(source, R.id.v4, "field 'freight' and method 'onViewClicked'");
        // castView checks the view that was already found against TextView, without looking it up
        // again.
        target.freight = Utils.castView(view, R.id.v4, "field 'freight'", TextView.class);
        freightView = view;
        // DebouncingOnClickListener ignores clicks on any debounced view that arrive before a
        // re-enable step posted to the main thread has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // freight and goldbeansBottom share this handler, so the passed view, with id
                // R.id.v4 or R.id.vr, is the only thing that tells them apart.
                target.onViewClicked(v);
            }
        });
        target.freightMoney = Utils.findRequiredViewAsType(source, R.id.v5, "field 'freightMoney'", RMBTextView.class);
        target.discountMoney = Utils.findRequiredViewAsType(source, R.id.rj, "field 'discountMoney'", RMBTextView.class);
        // Follows the same pattern as the freight view: lookup, checked cast, stored reference,
        // and a debounced listener into the shared onViewClicked.
        view = Utils.findRequiredView(source, R.id.vr, "field 'goldbeansBottom' and method 'onViewClicked'");
        target.goldbeansBottom = Utils.castView(view, R.id.vr, "field 'goldbeansBottom'", TextView.class);
        goldbeansBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.goldbeansBottomtMoney = Utils.findRequiredViewAsType(source, R.id.vs, "field 'goldbeansBottomtMoney'", RMBTextView.class);
        target.card8 = Utils.findRequiredViewAsType(source, R.id.hm, "field 'card8'", CardView.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.apk, "field 'scroll'", NestedScrollView.class);
        target.bottomBg = Utils.findRequiredViewAsType(source, R.id.fw, "field 'bottomBg'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.aw6, "field 'total'", TextView.class);
        target.totalMoney = Utils.findRequiredViewAsType(source, R.id.aw7, "field 'totalMoney'", RMBTextView.class);
        target.payimmediately = Utils.findRequiredViewAsType(source, R.id.agr, "field 'payimmediately'", TextView.class);
        target.select_address = Utils.findRequiredView(source, R.id.aq5, "field 'select_address'");
        target.tv_logistics_limit = Utils.findRequiredViewAsType(source, R.id.b7e, "field 'tv_logistics_limit'", TextView.class);
        target.tv_2_2 = Utils.findRequiredViewAsType(source, R.id.aws, "field 'tv_2_2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the nulling below can still reach the
        // activity.
        ConfirmOrderActivity target = this.target;
        // A second unbind lands here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its layout's views. Any later use
        // of them in the activity throws NullPointerException.
        target.titlebar = null;
        target.btn1 = null;
        target.btn2 = null;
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
        target.reduction_tips = null;
        target.card4 = null;
        target.commodity2 = null;
        target.tv_unfull_reduction = null;
        target.card5 = null;
        target.coupon = null;
        target.coupon2 = null;
        target.notusingcoupons = null;
        target.lineYou = null;
        target.goldbeans = null;
        target.checkboxNormalGold = null;
        target.goldbeansMoney = null;
        target.firstorderreduction = null;
        target.checkboxNormalFirst = null;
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
        target.tv_logistics_limit = null;
        target.tv_2_2 = null;

        // Listeners are removed through the stored references because target.freight and
        // target.goldbeansBottom are already null. Without this, the views would keep the
        // anonymous listeners, which hold the activity.
        freightView.setOnClickListener(null);
        freightView = null;
        goldbeansBottomView.setOnClickListener(null);
        goldbeansBottomView = null;
    }
}
