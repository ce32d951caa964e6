/*
 * Connects ExpressDialog's rvExpress field and confirm click to views under a given root, and
 * undoes both in unbind. The constructor looks up required views by id, and ButterKnife's helpers
 * throw with the given description if a view is missing. unbind works once; the target is cleared
 * on the first call, so a second call throws.
 */
package com.talrera.module.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class ExpressDialog_ViewBinding implements Unbinder {
  private ExpressDialog target;

  private View confirmView;

  @UiThread
  public ExpressDialog_ViewBinding(final ExpressDialog target, View source) {
    this.target = target;

    target.rvExpress = Utils.findRequiredViewAsType(source, R.id.ann, "field 'rvExpress'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ex, "method 'onViewClicked'");
    confirmView = view;
    // The debouncing wrapper drops a repeat click that comes right after one already handled, so
    // onViewClicked is not run twice for a double tap.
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
    ExpressDialog target = this.target;
    // target is nulled below, so this check makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExpress = null;

    // Clearing the listener drops the anonymous class's reference to the dialog held by the view.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
