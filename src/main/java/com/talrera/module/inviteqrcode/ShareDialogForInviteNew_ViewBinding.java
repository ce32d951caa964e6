/*
 * Binds the dialog's row fields to views found by id in the source hierarchy, and fails if a
 * required view is missing. Only the Weibo row gets a click listener, which forwards to
 * onViewClicked. unbind clears every field and that listener, and works only once.
 */
package com.talrera.module.inviteqrcode;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class ShareDialogForInviteNew_ViewBinding implements Unbinder {
    private ShareDialogForInviteNew target;

    private View sinaWeiboView;

    @UiThread
    public ShareDialogForInviteNew_ViewBinding(ShareDialogForInviteNew target, View source) {
        this.target = target;

        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ac3, "field 'llTwo'", LinearLayout.class);
        target.llWxPengyouquan = Utils.findRequiredViewAsType(source, R.id.ace, "field 'llWxPengyouquan'", LinearLayout.class);
        target.llWxHaoyou = Utils.findRequiredViewAsType(source, R.id.acb, "field 'llWxHaoyou'", LinearLayout.class);
        target.llQqZone = Utils.findRequiredViewAsType(source, R.id.aau, "field 'llQqZone'", LinearLayout.class);
        // The view is kept so that unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.abk, "field 'llSinaWeibo' and method 'onViewClicked'");
        target.llSinaWeibo = Utils.castView(view, R.id.abk, "field 'llSinaWeibo'", LinearLayout.class);
        sinaWeiboView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llFaceToFace = Utils.findRequiredViewAsType(source, R.id.a_a, "field 'llFaceToFace'", LinearLayout.class);
        target.llQq = Utils.findRequiredViewAsType(source, R.id.aat, "field 'llQq'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDialogForInviteNew target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTwo = null;
        target.llWxPengyouquan = null;
        target.llWxHaoyou = null;
        target.llQqZone = null;
        target.llSinaWeibo = null;
        target.llFaceToFace = null;
        target.llQq = null;

        sinaWeiboView.setOnClickListener(null);
        sinaWeiboView = null;
    }
}
