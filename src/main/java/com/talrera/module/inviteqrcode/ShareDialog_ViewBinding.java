/*
 * Binds the share dialog's views into its fields and wires its clickable rows to one shared click
 * handler, implementing the ButterKnife Unbinder contract. The constructor looks up every view
 * under the given root, fails if any required id is missing, and stores the clickable views
 * locally so their listeners can be removed later. The unbind method reverses this: it may be
 * called only once, nulls each bound field on the dialog, then detaches and drops the stored click
 * listeners.
 */
package com.talrera.module.inviteqrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

/**
 * Holds the dialog plus its five clickable views; the views are kept here only so unbind can clear
 * their listeners.
 */
public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;

    /**
     * Each of these five views gets a DebouncingOnClickListener in the constructor and is released
     * in unbind.
     */
    private View sinaWeiboView;
    private View faceToFaceView;
    private View smsView;
    private View closeView;
    private View qqView;

    /**
     * Must run on the UI thread; every lookup uses the Utils find-required calls, which throw with
     * the quoted field description when an id is absent from source, so a layout missing any of
     * these views fails at bind time rather than later.
     */
    @UiThread
    public ShareDialog_ViewBinding(ShareDialog target, View source) {
        this.target = target;

        View view;
        // These lookups only populate fields; the views have no click handling.
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ac3, "field 'llTwo'",
            LinearLayout.class);
        target.llWxPengyouquan = Utils.findRequiredViewAsType(source, R.id.ace,
            "field 'llWxPengyouquan'", LinearLayout.class);
        target.llWxHaoyou = Utils.findRequiredViewAsType(source, R.id.acb, "field 'llWxHaoyou'",
            LinearLayout.class);
        target.llQqZone = Utils.findRequiredViewAsType(source, R.id.aau, "field 'llQqZone'",
            LinearLayout.class);
        // The clickable rows are found once as plain View, cast for the field, then kept in a
        // local field and given a listener.
        view = Utils.findRequiredView(source, R.id.abk, "field 'llSinaWeibo' and method " +
            "'onViewClicked'");
        target.llSinaWeibo = Utils.castView(view, R.id.abk, "field 'llSinaWeibo'", LinearLayout
            .class);
        sinaWeiboView = view;
        // Debouncing drops rapid repeat taps, and every clickable row routes to the same
        // onViewClicked, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.a_a, "field 'llFaceToFace' and method " +
            "'onViewClicked'");
        target.llFaceToFace = Utils.castView(view, R.id.a_a, "field 'llFaceToFace'", LinearLayout.class);
        faceToFaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.abl, "field 'llSms' and method " +
            "'onViewClicked'");
        target.llSms = Utils.castView(view, R.id.abl, "field 'llSms'", LinearLayout.class);
        smsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.b5v, "field 'tvInvite'",
            TextView.class);
        view = Utils.findRequiredView(source, R.id.a1o, "field 'ivClose' and method " +
            "'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.a1o, "field 'ivClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.aat, "field 'llQq' and method " +
            "'onViewClicked'");
        target.llQq = Utils.castView(view, R.id.aat, "field 'llQq'", LinearLayout.class);
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        // The three spacers are bound as plain View with no cast.
        target.vSpace1 = Utils.findRequiredView(source, R.id.bi_, "field 'vSpace1'");
        target.vSpace2 = Utils.findRequiredView(source, R.id.bia, "field 'vSpace2'");
        target.vSpace3 = Utils.findRequiredView(source, R.id.bib, "field 'vSpace3'");
        target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.bcw, "field " +
            "'tvShareTitle'", TextView.class);
    }

    /**
     * Subclasses overriding this must call super so the dialog's fields and the listeners are
     * released.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShareDialog target = this.target;
        // A second call, or a call after the target was cleared, throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail fast at the check above.
        this.target = null;

        target.llTwo = null;
        target.llWxPengyouquan = null;
        target.llWxHaoyou = null;
        target.llQqZone = null;
        target.llSinaWeibo = null;
        target.llFaceToFace = null;
        target.llSms = null;
        target.tvInvite = null;
        target.ivClose = null;
        target.llQq = null;
        target.vSpace1 = null;
        target.vSpace2 = null;
        target.vSpace3 = null;
        target.tvShareTitle = null;

        // Removing the listeners drops the anonymous classes' reference to the dialog held by each
        // view.
        sinaWeiboView.setOnClickListener(null);
        sinaWeiboView = null;
        faceToFaceView.setOnClickListener(null);
        faceToFaceView = null;
        smsView.setOnClickListener(null);
        smsView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        qqView.setOnClickListener(null);
        qqView = null;
    }
}
