/*
 * Binds three view fields of HistoryRankingsActivity to views found by id, and clears them again
 * on unbind. Either constructor sets the fields right away, and the one-argument form searches the
 * activity's window decor view. unbind may run only once, since a second call finds the stored
 * activity null and throws.
 */
package com.talrera.module.rankings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * <p>Description:往期榜单</p>
 */
public class HistoryRankingsActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the bound fields; it is null after unbind.
     */
    private HistoryRankingsActivity activity;

    @UiThread
    public HistoryRankingsActivity_ViewBinding(HistoryRankingsActivity target) {
        // The decor view is the search root, so the views must already be in the activity's
        // content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryRankingsActivity_ViewBinding(HistoryRankingsActivity activity, View source) {
        this.activity = activity;

        // Each lookup throws if the id is absent or the view has another type, and the quoted
        // field name appears in that message.
        activity.indicator = Utils.findRequiredViewAsType(source, R.id.xx, "field 'indicator'",
                MagicIndicator.class);
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.bgs, "field 'viewPager'",
                ViewPager.class);
        activity.ivBack = Utils.findRequiredViewAsType(source, R.id.zr, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryRankingsActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.indicator = null;
        target.viewPager = null;
        target.ivBack = null;
    }
}
