/*
 * Butter Knife binding for DollsCatchRecordFragment. The constructor looks up the RecyclerView and
 * the loading overlay by id in the given view and assigns them to the fragment's fields. unbind
 * clears both fields and the stored target.
 */
package com.talrera.module.dolls.dollscatchrecord;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class DollsCatchRecordFragment_ViewBinding implements Unbinder {
  private DollsCatchRecordFragment target;

  @UiThread
  public DollsCatchRecordFragment_ViewBinding(DollsCatchRecordFragment target, View source) {
    this.target = target;

    target.rvCatchRecord = Utils.findRequiredViewAsType(source, R.id.an8, "field 'rvCatchRecord'", RecyclerView.class);
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.alf, "field 'rl_loading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DollsCatchRecordFragment target = this.target;
    // Because the target is nulled right after, a second unbind call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCatchRecord = null;
    target.rl_loading = null;
  }
}
