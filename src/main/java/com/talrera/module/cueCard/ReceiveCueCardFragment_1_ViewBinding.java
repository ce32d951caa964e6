/*
 * Copies four views out of an inflated layout into the fields of ReceiveCueCardFragment_1 and
 * later clears them. The constructor fills the fields from the source view, and unbind sets them
 * back to null, so a single binder can be cleared once.
 */
package com.talrera.module.cueCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class ReceiveCueCardFragment_1_ViewBinding implements Unbinder {
    private ReceiveCueCardFragment_1 target;

    @UiThread
    public ReceiveCueCardFragment_1_ViewBinding(ReceiveCueCardFragment_1 target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is absent or the view is not an
        // ImageView, rather than leaving a null field.
        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.a4f, "field 'iv_pic'", ImageView.class);
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.a07, "field 'iv_avatar'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.bfi, "field 'tv_title'", TextView.class);
        target.iv_miniqr = Utils.findRequiredViewAsType(source, R.id.a43, "field 'iv_miniqr'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveCueCardFragment_1 target = this.target;
        // A second unbind call lands here because target was nulled by the first, so clearing
        // twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_pic = null;
        target.iv_avatar = null;
        target.tv_title = null;
        target.iv_miniqr = null;
    }
}
