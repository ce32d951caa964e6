/*
 * Wires MainFragment's view fields to views found by resource id under the given root view, and
 * attaches a debouncing click listener to three of them that forwards to the fragment's
 * onViewClicked. The constructor must run on the UI thread and fills every field at once. Views
 * that carry listeners are kept here as well, so unbind can detach those listeners after nulling
 * the fragment's fields. unbind may run only once.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.leyi.manghe.R;
import com.talrera.view.RelativeLayoutDoubleClick;
import com.talrera.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MainFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach this view to remove its
   * listener.
   */
  private View shoppingCarView;

  private View tvNameView;

  private View upmarqueeView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so the same object receives both the field assignment and the
    // listener.
    View view;
    // Throws IllegalStateException, with the quoted description in the message, if the id is
    // missing from source or the view has another type.
    target.vp = Utils.findRequiredViewAsType(source, R.id.bi8, "field 'vp'", ViewPager.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.ant, "field 'rvHome'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.atb, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.cateIndicator = Utils.findRequiredViewAsType(source, R.id.y3, "field 'cateIndicator'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.co, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayoutHome = Utils.findRequiredViewAsType(source, R.id.nx, "field 'coordinatorLayoutHome'", CoordinatorLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.al_, "field 'rlHead'", RelativeLayoutDoubleClick.class);
    target.tv_car_dot = Utils.findRequiredViewAsType(source, R.id.azp, "field 'tv_car_dot'", TextView.class);
    // Bound as a plain View, so no type check is made.
    target.view_bar = Utils.findRequiredView(source, R.id.bh5, "field 'view_bar'");
    view = Utils.findRequiredView(source, R.id.a5h, "field 'iv_shopping_car' and method 'onViewClicked'");
    target.iv_shopping_car = Utils.castView(view, R.id.a5h, "field 'iv_shopping_car'", ImageView.class);
    shoppingCarView = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the main thread
    // has handled the posted re-enable, which keeps quick double taps from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same method, so onViewClicked must tell the views apart
        // itself, for example by clicked.getId().
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.b7e, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.b7e, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bfv, "field 'upmarqueeview' and method 'onViewClicked'");
    target.upmarqueeview = Utils.castView(view, R.id.bfv, "field 'upmarqueeview'", UPMarqueeView.class);
    upmarqueeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.top = null;
    target.rvHome = null;
    target.swipeRefreshLayout = null;
    target.cateIndicator = null;
    target.appBarLayout = null;
    target.coordinatorLayoutHome = null;
    target.rlHead = null;
    target.tv_car_dot = null;
    target.view_bar = null;
    target.iv_shopping_car = null;
    target.tvName = null;
    target.upmarqueeview = null;

    // The anonymous listeners capture the final target, so a view that outlives the fragment would
    // keep it reachable until its listener is removed.
    shoppingCarView.setOnClickListener(null);
    shoppingCarView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    upmarqueeView.setOnClickListener(null);
    upmarqueeView = null;
  }
}
