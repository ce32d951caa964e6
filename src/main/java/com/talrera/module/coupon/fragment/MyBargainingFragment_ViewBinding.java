/*
 * Connects a MyBargainingFragment to its inflated layout. The constructor looks up the list and
 * refresh views by id, stores them in the fragment's fields, and sends taps on one further view to
 * the fragment's onClick. unbind clears those fields and the listener, and it works only once per
 * binding.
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

public class MyBargainingFragment_ViewBinding implements Unbinder {
  private MyBargainingFragment target;

  private View clickView;

  @UiThread
  public MyBargainingFragment_ViewBinding(final MyBargainingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has a different type, so a layout
    // lacking these views fails during binding.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.amq, "field 'mRv'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.atd, "field 'swipe'", CusRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.b4j, "method 'onClick'");
    clickView = view;
    // Rapid repeat taps are dropped by the debouncing listener before they reach onClick.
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
    MyBargainingFragment target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.swipe = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
