/*
 * Connects a CouponFragment to its inflated layout. The constructor looks up the list and refresh
 * views by id, stores them in the fragment's fields, and routes taps on one more view to the
 * fragment's onClick. unbind undoes all of this and may be called only once.
 */
package com.talrera.module.coupon.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.CusRefreshLayout;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  private View clickView;

  @UiThread
  public CouponFragment_ViewBinding(final CouponFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // these views fails at bind time.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.amq, "field 'mRv'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.atd, "field 'swipe'", CusRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.b4j, "method 'onClick'");
    clickView = view;
    // The debouncing listener drops a repeated tap that arrives right after one it has already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.swipe = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
