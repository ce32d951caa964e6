/*
 * Connects DollsCollectionActivity to its layout. Each annotated field is looked up by id in a
 * source view and cast to its type. The back, manage and cancel views get click listeners that
 * forward to the activity's onViewClicked. unbind reverses this by nulling every field and
 * removing the three listeners. The description strings name the field and method involved, for
 * the error raised when a required view is missing or of the wrong type.
 */
package com.talrera.module.dolls.dollfavorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.RelativeLayoutDoubleClick;

public class DollsCollectionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private DollsCollectionActivity target;

    /**
     * Kept so unbind can remove the listeners these views were given.
     */
    private View backView;
    private View manageView;
    private View cancelView;

    @UiThread
    public DollsCollectionActivity_ViewBinding(DollsCollectionActivity target) {
        // With only the activity given, its window decor view is the search root, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DollsCollectionActivity_ViewBinding(final DollsCollectionActivity target, View source) {
        this.target = target;
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.a6l, "field 'ivTopBg'", ImageView.class);
        // Looked up once as a plain View and then cast for the field, so the same view serves both
        // the field and the click listener.
        View backView = Utils.findRequiredView(source, R.id.a0f, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(backView, R.id.a0f, "field 'ivBack'", ImageView.class);
        this.backView = backView;
        // DebouncingOnClickListener ignores a click that comes before the previous one has
        // finished, so a quick double tap on back calls finish once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View manageView = Utils.findRequiredView(source, R.id.b40, "field 'tvFavoritesManage' and method 'onViewClicked'");
        target.tvFavoritesManage = Utils.castView(manageView, R.id.b40, "field 'tvFavoritesManage'", TextView.class);
        this.manageView = manageView;
        manageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.al1, "field 'rlHead'", RelativeLayoutDoubleClick.class);
        target.tvFavoritesDesc = Utils.findRequiredViewAsType(source, R.id.b3z, "field 'tvFavoritesDesc'", TextView.class);
        target.rvFavorites = Utils.findRequiredViewAsType(source, R.id.ano, "field 'rvFavorites'", RecyclerView.class);
        View cancelView = Utils.findRequiredView(source, R.id.b00, "field 'tvCancelCollect' and method 'onViewClicked'");
        target.tvCancelCollect = Utils.castView(cancelView, R.id.b00, "field 'tvCancelCollect'", TextView.class);
        this.cancelView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.swipe = Utils.findRequiredViewAsType(source, R.id.atd, "field 'swipe'", SwipeRefreshLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.a26, "field 'ivEmpty'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.b18, "field 'tvContent'", TextView.class);
        target.bnJump = Utils.findRequiredViewAsType(source, R.id.fh, "field 'bnJump'", TextView.class);
        target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.a53, "field 'ivRecommend'", ImageView.class);
        target.rvRecommendDolls = Utils.findRequiredViewAsType(source, R.id.aoo, "field 'rvRecommendDolls'", RecyclerView.class);
        target.vEmpty = Utils.findRequiredViewAsType(source, R.id.bi2, "field 'vEmpty'", NestedScrollView.class);
    }

    /**
     * Clears every bound field and listener; a second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        DollsCollectionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a repeated call fails the null check above.
        this.target = null;

        target.ivTopBg = null;
        target.ivBack = null;
        target.tvFavoritesManage = null;
        target.rlHead = null;
        target.tvFavoritesDesc = null;
        target.rvFavorites = null;
        target.tvCancelCollect = null;
        target.swipe = null;
        target.ivEmpty = null;
        target.tvContent = null;
        target.bnJump = null;
        target.ivRecommend = null;
        target.rvRecommendDolls = null;
        target.vEmpty = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through them.
        backView.setOnClickListener(null);
        backView = null;
        manageView.setOnClickListener(null);
        manageView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
