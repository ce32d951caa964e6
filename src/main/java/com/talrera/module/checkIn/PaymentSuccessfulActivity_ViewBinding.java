/*
 * Connects each `@BindView` field of `PaymentSuccessfulActivity` to its view in the content
 * layout, and nulls them all again in `unbind`. Every lookup is required, so the layout must
 * contain each id, and the typed lookups also need the view to be of the declared class. The
 * binding can be released only once, and after that it no longer refers to the activity.
 */
package com.talrera.module.checkIn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.RMBTextView;

public class PaymentSuccessfulActivity_ViewBinding implements Unbinder{
    private PaymentSuccessfulActivity target;

    @UiThread
    public PaymentSuccessfulActivity_ViewBinding(PaymentSuccessfulActivity target) {
        // Without an explicit view, lookups start from the window's decor view, so the activity's
        // content layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentSuccessfulActivity_ViewBinding(PaymentSuccessfulActivity target, View source) {
        this.target = target;

        // Untyped lookup, since `vBg1` is declared as a plain `View`. `ll_reward` below is bound
        // the same way.
        target.vBg1 = Utils.findRequiredView(source, R.id.bhx, "field 'vBg1'");
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.a0f, "field 'ivBack'", ImageView.class);
        target.tvBoxTitle = Utils.findRequiredViewAsType(source, R.id.azl, "field 'tvBoxTitle'", TextView.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.ed, "field 'bg'", TextView.class);
        target.dingdanPicZhifuchenggong = Utils.findRequiredViewAsType(source, R.id.r_, "field 'dingdanPicZhifuchenggong'", ImageView.class);
        target.beingprepared = Utils.findRequiredViewAsType(source, R.id.ec, "field 'beingprepared'", TextView.class);
        target.recipient = Utils.findRequiredViewAsType(source, R.id.aiv, "field 'recipient'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.af4, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.ah1, "field 'phone'", TextView.class);
        target.shippingaddress = Utils.findRequiredViewAsType(source, R.id.aqx, "field 'shippingaddress'", TextView.class);
        target.shippingaddressVal = Utils.findRequiredViewAsType(source, R.id.aqy, "field 'shippingaddressVal'", TextView.class);
        target.paymentmethod = Utils.findRequiredViewAsType(source, R.id.ags, "field 'paymentmethod'", TextView.class);
        target.paymentmethodVal = Utils.findRequiredViewAsType(source, R.id.agt, "field 'paymentmethodVal'", TextView.class);
        target.actuallypaid = Utils.findRequiredViewAsType(source, R.id.c9, "field 'actuallypaid'", TextView.class);
        // Asks for the custom `RMBTextView` class, which `initData` relies on for
        // `setCustomizeText`. A plain `TextView` under this id fails here during binding.
        target.actuallypaidVal = Utils.findRequiredViewAsType(source, R.id.c_, "field 'actuallypaidVal'", RMBTextView.class);
        target.checkorder = Utils.findRequiredViewAsType(source, R.id.iz, "field 'checkorder'", TextView.class);
        target.backHome = Utils.findRequiredViewAsType(source, R.id.dw, "field 'backHome'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.i1, "field 'cardView'", CardView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.avi, "field 'tips'", TextView.class);
        // Required like the rest, so this binding fails before `initData` can see `tips1` as null.
        target.tips1 = Utils.findRequiredViewAsType(source, R.id.avj, "field 'tips1'", TextView.class);
        // The reward list that `setupRewardList` configures. It must exist before that method
        // runs.
        target.rv_reward = Utils.findRequiredViewAsType(source, R.id.aos, "field 'rv_reward'", RecyclerView.class);
        target.ll_reward = Utils.findRequiredView(source, R.id.ab8, "field 'll_reward'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentSuccessfulActivity target = this.target;
        // `target` is cleared on the first call, so calling `unbind` twice throws here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer references the activity, even though
        // the fields below are reset through the local copy.
        this.target = null;

        // After this the activity no longer holds its views, so any handler or callback that
        // touches them afterwards sees null.
        target.vBg1 = null;
        target.ivBack = null;
        target.tvBoxTitle = null;
        target.bg = null;
        target.dingdanPicZhifuchenggong = null;
        target.beingprepared = null;
        target.recipient = null;
        target.name = null;
        target.phone = null;
        target.shippingaddress = null;
        target.shippingaddressVal = null;
        target.paymentmethod = null;
        target.paymentmethodVal = null;
        target.actuallypaid = null;
        target.actuallypaidVal = null;
        target.checkorder = null;
        target.backHome = null;
        target.cardView = null;
        target.tips = null;
        target.tips1 = null;
        target.rv_reward = null;
        target.ll_reward = null;
    }
}
