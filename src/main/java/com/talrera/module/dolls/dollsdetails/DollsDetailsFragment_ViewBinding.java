/*
 * Connects DollsDetailsFragment's @BindView fields to views in the inflated layout and clears them
 * again. The constructor looks each id up in the source view and assigns the result to the
 * matching fragment field. unbind nulls those same fields and can run only once. The header
 * TextViews are not handled here because the fragment finds them itself.
 */
package com.talrera.module.dolls.dollsdetails;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.like.LikeButton;

public class DollsDetailsFragment_ViewBinding implements Unbinder {
    private DollsDetailsFragment target;

    /**
     * Each lookup takes a field description that ButterKnife uses in its error when a required
     * view is missing or has the wrong type.
     */
    @UiThread
    public DollsDetailsFragment_ViewBinding(DollsDetailsFragment target, View source) {
        this.target = target;

        target.rvDollDetail = Utils.findRequiredViewAsType(source, R.id.ani, "field 'rvDollDetail'", RecyclerView.class);
        target.rl_loading = Utils.findRequiredViewAsType(source, R.id.alf, "field 'rl_loading'", RelativeLayout.class);
        target.dialog_root = Utils.findRequiredView(source, R.id.qy, "field 'dialog_root'");
        target.head = Utils.findRequiredView(source, R.id.wp, "field 'head'");
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.bfd, "field 'tv_tip'", TextView.class);
        target.tv_like = Utils.findRequiredViewAsType(source, R.id.b71, "field 'tv_like'", TextView.class);
        target.like_button = Utils.findRequiredViewAsType(source, R.id.a87, "field 'like_button'", LikeButton.class);
        target.root = Utils.findRequiredView(source, R.id.ami, "field 'root'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DollsDetailsFragment target = this.target;
        // The target is cleared before the fields, so a second unbind call throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDollDetail = null;
        target.rl_loading = null;
        target.dialog_root = null;
        target.head = null;
        target.tv_tip = null;
        target.tv_like = null;
        target.like_button = null;
        target.root = null;
    }
}
