/*
 * Connects a HomeActivityPagerDialog to its inflated layout by filling its close button, pager,
 * dot row and bottom row fields and routing close clicks to onViewClicked. Every lookup is
 * required, so a layout missing any of these ids fails at bind time. unbind runs once, clearing
 * the fields and the close listener, and throws if called again.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lancewu.graceviewpager.GraceViewPager;
import com.leyi.manghe.R;

public class HomeActivityPagerDialog_ViewBinding implements Unbinder {
  private HomeActivityPagerDialog target;

  private View ivCloseView;

  @UiThread
  public HomeActivityPagerDialog_ViewBinding(HomeActivityPagerDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.a1o, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.a1o, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Clicks pass through DebouncingOnClickListener, so rapid repeats on the close button reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType also checks the view's class, so each id must name a view of the type
    // given here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.bjj, "field 'mViewPager'", GraceViewPager.class);
    target.llGuideGroup = Utils.findRequiredViewAsType(source, R.id.a_g, "field 'llGuideGroup'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.a9k, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivityPagerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.mViewPager = null;
    target.llGuideGroup = null;
    target.ll_bottom = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
