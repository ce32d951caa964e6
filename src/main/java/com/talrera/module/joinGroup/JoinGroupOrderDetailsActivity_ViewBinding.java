/*
 * Binds the order-details activity's views from an inflated hierarchy into its fields, wires two
 * copy views to the activity's onClick, and undoes all of it in unbind. The constructor looks up
 * every view by id and throws at once if one is missing or of the wrong type, so the layout must
 * contain all of them before the activity can use its fields. The two clickable views are also
 * kept here so unbind can detach their listeners. unbind may run only once per binding, and
 * afterwards every bound field of the activity is null.
 */
package com.talrera.module.joinGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RMBTextView;

public class JoinGroupOrderDetailsActivity_ViewBinding implements Unbinder {
    private JoinGroupOrderDetailsActivity target;

    /**
     * Kept only so unbind can clear the listener set on the order-number copy view; refundCopyView
     * plays the same role for the refund copy view.
     */
    private View copyView;
    private View refundCopyView;

    @UiThread
    public JoinGroupOrderDetailsActivity_ViewBinding(JoinGroupOrderDetailsActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set
        // when this runs, or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinGroupOrderDetailsActivity_ViewBinding(final JoinGroupOrderDetailsActivity target, View source) {
        this.target = target;

        // Each required lookup throws, quoting the field description, if the id is absent in
        // source or the view is not of the given class, so one missing view stops the whole
        // binding.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.avo, "field 'titleBar'", NewTitleBar.class);
        target.viewBg = Utils.findRequiredViewAsType(source, R.id.biv, "field 'viewBg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.bfi, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.be5, "field 'tvSubTitle'", TextView.class);
        target.rvNumber = Utils.findRequiredViewAsType(source, R.id.aof, "field 'rvNumber'", RecyclerView.class);
        // Bound as a plain View with no cast, so any view type under this id is accepted; the same
        // holds for llReward, the refund and reject containers, and scroll.
        target.llNumber = Utils.findRequiredView(source, R.id.aab, "field 'llNumber'");
        target.tvGroupNumber = Utils.findRequiredViewAsType(source, R.id.b52, "field 'tvGroupNumber'", TextView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.anr, "field 'rvGoods'", RecyclerView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.b9r, "field 'tvOriginalPrice'", RMBTextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.b_w, "field 'tvPrice'", RMBTextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.b90, "field 'tvNumber'", TextView.class);
        // Looked up once as a plain View so the same instance both fills the field and receives
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.b1e, "field 'tvCopy' and method 'onClick'");
        target.tvCopy = Utils.castView(view, R.id.b1e, "field 'tvCopy'", TextView.class);
        copyView = view;
        // The debouncing listener drops repeated taps that arrive before the first one has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both copy views forward to the same onClick, so the activity must tell them
                // apart by the clicked view's id.
                target.onClick(v);
            }
        });
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.b_3, "field 'tvPayTime'", TextView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.b_8, "field 'tvPayWay'", TextView.class);
        target.rvMall = Utils.findRequiredViewAsType(source, R.id.ao9, "field 'rvMall'", RecyclerView.class);
        target.llReward = Utils.findRequiredView(source, R.id.ab8, "field 'llReward'");
        target.llRefundInfo = Utils.findRequiredView(source, R.id.ab0, "field 'llRefundInfo'");
        target.llRefundInfo2 = Utils.findRequiredView(source, R.id.ab1, "field 'llRefundInfo2'");
        target.llRefundime2 = Utils.findRequiredView(source, R.id.ab4, "field 'llRefundime2'");
        target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.bb9, "field 'tvRefundStatus'", TextView.class);
        target.tvRefundApplyTime = Utils.findRequiredViewAsType(source, R.id.bb5, "field 'tvRefundApplyTime'", TextView.class);
        target.tvRefundTime2 = Utils.findRequiredViewAsType(source, R.id.bbc, "field 'tvRefundTime2'", TextView.class);
        target.llReject = Utils.findRequiredView(source, R.id.ab6, "field 'llReject'");
        target.tvRejectTip = Utils.findRequiredViewAsType(source, R.id.bbi, "field 'tvRejectTip'", TextView.class);
        target.tvRefundNumber = Utils.findRequiredViewAsType(source, R.id.bb8, "field 'tvRefundNumber'", TextView.class);
        // Reuses the local view variable for the refund copy view; the order-number copy view is
        // already saved in copyView, so overwriting it here loses nothing.
        view = Utils.findRequiredView(source, R.id.bb7, "field 'tvRefundCopy' and method 'onClick'");
        target.tvRefundCopy = Utils.castView(view, R.id.bb7, "field 'tvRefundCopy'", TextView.class);
        refundCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.bb3, "field 'tvRefundAmount'", TextView.class);
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.bbb, "field 'tvRefundTime'", TextView.class);
        target.tvRefundWay = Utils.findRequiredViewAsType(source, R.id.bbf, "field 'tvRefundWay'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.b6r, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.bbw, "field 'tvRight'", TextView.class);
        target.consOperate = Utils.findRequiredViewAsType(source, R.id.na, "field 'consOperate'", ConstraintLayout.class);
        target.tvMallText = Utils.findRequiredViewAsType(source, R.id.b7o, "field 'tvMallText'", TextView.class);
        target.scroll = Utils.findRequiredView(source, R.id.apk, "field 'scroll'");
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinGroupOrderDetailsActivity target = this.target;
        // A second unbind fails here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call to unbind hits the check above.
        this.target = null;

        // Nulls every field set in the constructor, so the activity must not read these fields
        // after unbind.
        target.titleBar = null;
        target.viewBg = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.rvNumber = null;
        target.llNumber = null;
        target.tvGroupNumber = null;
        target.rvGoods = null;
        target.tvOriginalPrice = null;
        target.tvPrice = null;
        target.tvNumber = null;
        target.tvCopy = null;
        target.tvPayTime = null;
        target.tvPayWay = null;
        target.rvMall = null;
        target.llReward = null;
        target.llRefundInfo = null;
        target.llRefundInfo2 = null;
        target.llRefundime2 = null;
        target.tvRefundStatus = null;
        target.tvRefundApplyTime = null;
        target.tvRefundTime2 = null;
        target.llReject = null;
        target.tvRejectTip = null;
        target.tvRefundNumber = null;
        target.tvRefundCopy = null;
        target.tvRefundAmount = null;
        target.tvRefundTime = null;
        target.tvRefundWay = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.consOperate = null;
        target.tvMallText = null;
        target.scroll = null;

        // Removing the listeners drops the anonymous listeners, which hold the activity through
        // the captured target parameter.
        copyView.setOnClickListener(null);
        copyView = null;
        refundCopyView.setOnClickListener(null);
        refundCopyView = null;
    }
}
