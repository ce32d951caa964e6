/*
 * Binds the item card screen's title bar, indicator and pager into the activity's fields, failing
 * at bind time if any id is missing, and clears them again in unbind, which may be called only
 * once.
 */
package com.talrera.module.itemCard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ItemCardActivity_ViewBinding implements Unbinder {
    private ItemCardActivity target;

    @UiThread
    public ItemCardActivity_ViewBinding(ItemCardActivity target) {
        // Without an explicit root, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ItemCardActivity_ViewBinding(ItemCardActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.avo, "field 'titleBar'",
            NewTitleBar.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.yl, "field 'indicator'",
            MagicIndicator.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.bk1, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemCardActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.indicator = null;
        target.vp = null;
    }
}
