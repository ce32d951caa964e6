/*
 * Binds ChargeDialog's view fields and its confirm click by id for ButterKnife. The constructor
 * looks up the list, the amount label and the confirm view in the inflated layout, and unbind
 * clears them.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class ChargeDialog_ViewBinding implements Unbinder {
  private ChargeDialog target;

  private View confirmView;

  @UiThread
  public ChargeDialog_ViewBinding(final ChargeDialog target, View source) {
    this.target = target;

    View view;
    target.rvExpress = Utils.findRequiredViewAsType(source, R.id.ann, "field 'rvExpress'", RecyclerView.class);
    target.tvShowAmount = Utils.findRequiredViewAsType(source, R.id.bd8, "field 'tvShowAmount'", TextView.class);
    // findRequiredView throws if the layout lacks this id, so the layout must contain the confirm
    // view.
    view = Utils.findRequiredView(source, R.id.ex, "method 'onViewClicked'");
    confirmView = view;
    // The debouncing listener drops clicks that arrive in quick succession before passing one on
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeDialog target = this.target;
    // A second unbind call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExpress = null;
    target.tvShowAmount = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
