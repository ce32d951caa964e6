package com.talrera.module.kefu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

/**
 * Looks up each view by id. findRequiredViewAsType throws when the view is missing or of another
 * type.
 */
public class KefuActivity_ViewBinding implements Unbinder {
    private KefuActivity target;

    @UiThread
    public KefuActivity_ViewBinding(KefuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KefuActivity_ViewBinding(KefuActivity target, View source) {
        this.target = target;

        target.frame = Utils.findRequiredViewAsType(source, R.id.v2, "field 'frame'", FrameLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.a0u, "field 'ivBack'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KefuActivity target = this.target;
        // unbind may run only once; a second call throws. Clearing the fields releases the
        // activity's views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frame = null;
        target.ivBack = null;
    }
}
