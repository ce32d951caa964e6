/*
 * Connects the exchange-plan dialog to its layout. The constructor stores four required views in
 * the dialog's fields and routes clicks on the close and confirm views to its onViewClicked, which
 * tells them apart by view id. unbind clears those fields, detaches both listeners and drops its
 * own references, and it fails if called twice.
 */
package com.talrera.module.dolls;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class ChangeDollsDialog_ViewBinding implements Unbinder {
  private ChangeDollsDialog target;

  private View closeView;

  private View confirmView;

  @UiThread
  public ChangeDollsDialog_ViewBinding(final ChangeDollsDialog target, View source) {
    this.target = target;

    target.vBg = Utils.findRequiredView(source, R.id.bhw, "field 'vBg'");
    target.tvSelectDolls = Utils.findRequiredViewAsType(source, R.id.bce, "field 'tvSelectDolls'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.bi9, "field 'vLine'");
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.aj0, "field 'recycleView'", RecyclerView.class);
    closeView = Utils.findRequiredView(source, R.id.k4, "method 'onViewClicked'");
    // The debouncing listener drops extra clicks arriving in quick succession, so a fast double
    // tap on confirm triggers one handler call.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    confirmView = Utils.findRequiredView(source, R.id.afp, "method 'onViewClicked'");
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeDollsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBg = null;
    target.tvSelectDolls = null;
    target.vLine = null;
    target.recycleView = null;

    // Listeners are removed so the views no longer reference the dialog after unbind.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
