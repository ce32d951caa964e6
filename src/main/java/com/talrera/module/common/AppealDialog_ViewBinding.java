/*
 * Binds AppealDialog's views to its fields: the constructor looks up each required view by id,
 * assigns it to the dialog and routes commit button clicks through a debouncing listener to
 * onViewClicked. unbind reverses this by clearing the fields and the click listener. A second
 * unbind call throws.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class AppealDialog_ViewBinding implements Unbinder {
  private AppealDialog target;

  private View commitView;

  @UiThread
  public AppealDialog_ViewBinding(final AppealDialog target, View source) {
    this.target = target;

    target.rvReason = Utils.findRequiredViewAsType(source, R.id.aom, "field 'rvReason'", RecyclerView.class);
    target.cFrame = Utils.findRequiredView(source, R.id.op, "field 'cFrame'");
    target.etReason = Utils.findRequiredViewAsType(source, R.id.t3, "field 'etReason'", EditText.class);
    View view;
    // The message names both the field and the click method, so a missing view is reported with
    // both uses.
    view = Utils.findRequiredView(source, R.id.ey, "field 'bnCommit' and method 'onViewClicked'");
    target.bnCommit = view;
    // The commit view is also kept here so that unbind can detach its click listener after the
    // dialog's field has been cleared.
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealDialog target = this.target;
    // target is set to null right after this check, so calling unbind twice fails here instead of
    // clearing already-released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReason = null;
    target.cFrame = null;
    target.etReason = null;
    target.bnCommit = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
