/*
 * Connects the bargaining details screen's fields to the views in its layout, and later releases
 * them. A constructor looks up each view by resource id under a root view and assigns it to the
 * matching field of the activity. unbind then sets those fields back to null. The calls must come
 * in order: one bind, then one unbind, because unbind refuses a second call. Every field listed
 * here is required, so construction fails if the layout lacks any of these ids or holds a view of
 * another class.
 */
package com.talrera.module.bargain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.RMBTextView;
import com.talrera.view.UPMarqueeView;

/**
 * Implementing Unbinder lets the activity keep this object and call unbind once its views should
 * be dropped.
 */
public class BargainingDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled; a null value marks that unbind has already run.
     */
    private BargainingDetailsActivity target;

    @UiThread
    public BargainingDetailsActivity_ViewBinding(BargainingDetailsActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // activity's whole view tree; the content must already be in the window, or the lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BargainingDetailsActivity_ViewBinding(BargainingDetailsActivity target, View source) {
        // The target is stored first so that unbind can reach the same activity later.
        this.target = target;

        // Each lookup throws an IllegalStateException if the id is absent, and the quoted
        // description names the field in that message. findRequiredViewAsType also throws when the
        // found view is not of the requested class.
        target.close = Utils.findRequiredViewAsType(source, R.id.k4, "field 'close'", ImageView.class);
        target.upmarqueeview = Utils.findRequiredViewAsType(source, R.id.bhm, "field 'upmarqueeview'", UPMarqueeView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.yy, "field 'iv'", ImageView.class);
        target.ivTejia = Utils.findRequiredViewAsType(source, R.id.a6d, "field 'ivTejia'", ImageView.class);
        target.cardView2 = Utils.findRequiredViewAsType(source, R.id.ho, "field 'cardView2'", CardView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.af4, "field 'name'", TextView.class);
        target.cutPrice = Utils.findRequiredViewAsType(source, R.id.pk, "field 'cutPrice'", TextView.class);
        target.cutPriceMoney = Utils.findRequiredViewAsType(source, R.id.pl, "field 'cutPriceMoney'", RMBTextView.class);
        target.singlePurchasePrice = Utils.findRequiredViewAsType(source, R.id.arc, "field 'singlePurchasePrice'", TextView.class);
        target.singlePurchasePriceMoney = Utils.findRequiredViewAsType(source, R.id.ard, "field 'singlePurchasePriceMoney'", TextView.class);
        target.instock = Utils.findRequiredViewAsType(source, R.id.yp, "field 'instock'", TextView.class);
        target.instockNum = Utils.findRequiredViewAsType(source, R.id.yq, "field 'instockNum'", TextView.class);
        target.cv1Bottom = Utils.findRequiredViewAsType(source, R.id.po, "field 'cv1Bottom'", LinearLayout.class);
        target.cv1 = Utils.findRequiredViewAsType(source, R.id.pn, "field 'cv1'", CardView.class);
        target.chopped = Utils.findRequiredViewAsType(source, R.id.j5, "field 'chopped'", TextView.class);
        target.progressBarH = Utils.findRequiredViewAsType(source, R.id.ahp, "field 'progressBarH'", ProgressBar.class);
        target.progressBarHVal = Utils.findRequiredViewAsType(source, R.id.ahq, "field 'progressBarHVal'", TextView.class);
        target.wodekanjiaButton = Utils.findRequiredViewAsType(source, R.id.bkt, "field 'wodekanjiaButton'", ImageView.class);
        target.toPay = Utils.findRequiredViewAsType(source, R.id.avv, "field 'toPay'", TextView.class);
        // completed is fetched with findRequiredView and no class, so any kind of view with this
        // id is accepted and assigned as a plain View.
        target.completed = Utils.findRequiredView(source, R.id.ko, "field 'completed'");
        target.hour = Utils.findRequiredViewAsType(source, R.id.x9, "field 'hour'", TextView.class);
        target.split1 = Utils.findRequiredViewAsType(source, R.id.asa, "field 'split1'", TextView.class);
        target.minute = Utils.findRequiredViewAsType(source, R.id.ads, "field 'minute'", TextView.class);
        target.split2 = Utils.findRequiredViewAsType(source, R.id.asb, "field 'split2'", TextView.class);
        target.second = Utils.findRequiredViewAsType(source, R.id.aq3, "field 'second'", TextView.class);
        target.split3 = Utils.findRequiredViewAsType(source, R.id.asc, "field 'split3'", TextView.class);
        target.millisecond = Utils.findRequiredViewAsType(source, R.id.adp, "field 'millisecond'", TextView.class);
        target.expired = Utils.findRequiredViewAsType(source, R.id.tb, "field 'expired'", TextView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", ConstraintLayout.class);
        target.automaticallyLapse = Utils.findRequiredViewAsType(source, R.id.dk, "field 'automaticallyLapse'", TextView.class);
        target.wodekanjiaBiaoqian = Utils.findRequiredViewAsType(source, R.id.bkr, "field 'wodekanjiaBiaoqian'", ImageView.class);
        target.cv2 = Utils.findRequiredViewAsType(source, R.id.pp, "field 'cv2'", CardView.class);
        target.wodekanjiaBiaotiKanjiabang = Utils.findRequiredViewAsType(source, R.id.bks, "field 'wodekanjiaBiaotiKanjiabang'", ImageView.class);
        target.tvBargaining = Utils.findRequiredViewAsType(source, R.id.ayv, "field 'tvBargaining'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.amq, "field 'rv'", RecyclerView.class);
        target.cv3 = Utils.findRequiredViewAsType(source, R.id.pq, "field 'cv3'", CardView.class);
        // fenxiang, like completed, is taken as a plain View with no class check.
        target.fenxiang = Utils.findRequiredView(source, R.id.tu, "field 'fenxiang'");
        // The scroll view is bound last; if any earlier lookup throws, the fields after it stay
        // unassigned.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.ami, "field 'scrollview'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared before the views are released.
        // A second call therefore sees null and throws rather than doing nothing.
        BargainingDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the activity's references to the inflated views; any use
        // of these fields after unbind gives a NullPointerException.
        target.close = null;
        target.upmarqueeview = null;
        target.iv = null;
        target.ivTejia = null;
        target.cardView2 = null;
        target.name = null;
        target.cutPrice = null;
        target.cutPriceMoney = null;
        target.singlePurchasePrice = null;
        target.singlePurchasePriceMoney = null;
        target.instock = null;
        target.instockNum = null;
        target.cv1Bottom = null;
        target.cv1 = null;
        target.chopped = null;
        target.progressBarH = null;
        target.progressBarHVal = null;
        target.wodekanjiaButton = null;
        target.toPay = null;
        target.completed = null;
        target.hour = null;
        target.split1 = null;
        target.minute = null;
        target.split2 = null;
        target.second = null;
        target.split3 = null;
        target.millisecond = null;
        target.expired = null;
        target.bottom = null;
        target.automaticallyLapse = null;
        target.wodekanjiaBiaoqian = null;
        target.cv2 = null;
        target.wodekanjiaBiaotiKanjiabang = null;
        target.tvBargaining = null;
        target.rv = null;
        target.cv3 = null;
        target.fenxiang = null;
        target.scrollview = null;
    }
}
