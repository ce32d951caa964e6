/*
 * Binds MyBargainingActivity's title bar, tab indicator and pager fields from its layout by
 * resource id. Binding fails if any view is missing or of another class. unbind clears the three
 * fields and throws if it is called a second time.
 */
package com.talrera.module.bargain;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class MyBargainingActivity_ViewBinding implements Unbinder {
    private MyBargainingActivity target;

    @UiThread
    public MyBargainingActivity_ViewBinding(MyBargainingActivity target) {
        // Uses the decor view as the search root, so the ids are found anywhere in the window's
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBargainingActivity_ViewBinding(MyBargainingActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException that names the quoted field if the view is
        // missing or of the wrong class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.avl, "field 'titleBar'", NewTitleBar.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.apr, "field 'mIndicator'", ScrollIndicatorView.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.bk3, "field 'mVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBargainingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind throw.
        this.target = null;

        // After this the activity's view fields are null, so later use of them fails.
        target.titleBar = null;
        target.mIndicator = null;
        target.mVp = null;
    }
}
