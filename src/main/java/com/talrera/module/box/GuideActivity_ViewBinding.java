/*
 * Binds the single guide image view into GuideActivity and clears it again on unbind. Binding
 * throws IllegalStateException when the id is absent or its view is not an ImageView.
 */
package com.talrera.module.box;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class GuideActivity_ViewBinding implements Unbinder {

    private GuideActivity target;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        target.ivGuide = Utils.findRequiredViewAsType(source, R.id.a2l, "field 'ivGuide'", ImageView.class);
    }

    /**
     * A second call throws, because this.target is nulled before ivGuide is cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGuide = null;
    }
}
