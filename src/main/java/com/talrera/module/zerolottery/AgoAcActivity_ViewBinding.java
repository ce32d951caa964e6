/*
 * Binds the activity's title bar, list and refresh layout to their view ids, and clears those
 * fields again on unbind.
 */
package com.talrera.module.zerolottery;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.NewTitleBar;

public class AgoAcActivity_ViewBinding implements Unbinder {
  private AgoAcActivity target;

  @UiThread
  public AgoAcActivity_ViewBinding(AgoAcActivity target) {
    // Looks the views up in the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgoAcActivity_ViewBinding(AgoAcActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, rather than leaving
    // the field null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.avl, "field 'titleBar'", NewTitleBar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.aj0, "field 'recycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.atf, "field 'swipeRefreshLayout'", CusRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgoAcActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}
