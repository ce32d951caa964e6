/*
 * Assigns BillsActivity's four view fields from its layout and clears them again on unbind. The
 * one-argument constructor binds against the activity window's decor view, so it must run after
 * the content view is set. unbind may run only once.
 */
package com.talrera.module.coin.buycoin;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.NewTitleBar;

public class BillsActivity_ViewBinding implements Unbinder {
  private BillsActivity target;

  @UiThread
  public BillsActivity_ViewBinding(BillsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillsActivity_ViewBinding(BillsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.avl, "field 'titleBar'", NewTitleBar.class);
    target.llNoContent = Utils.findRequiredViewAsType(source, R.id.aa_, "field 'llNoContent'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.aj0, "field 'recycleView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.atd, "field 'swipe'", CusRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillsActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llNoContent = null;
    target.recycleView = null;
    target.swipe = null;
  }
}
