/*
 * Binds eight views of a DollsOrderActivity layout to the activity's fields and forwards taps on
 * one more view to its onViewClicked method; unbind reverses both and may be called only once.
 */
package com.talrera.module.dolls.dollsorder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class DollsOrderActivity_ViewBinding implements Unbinder {
  private DollsOrderActivity target;

  private View clickView1;

  @UiThread
  public DollsOrderActivity_ViewBinding(DollsOrderActivity target) {
    // Uses the window's decor view as root, so the content view must be set before this runs or
    // the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DollsOrderActivity_ViewBinding(final DollsOrderActivity target, View source) {
    this.target = target;

    View view;
    target.bnBack = Utils.findRequiredView(source, R.id.a0f, "field 'bnBack'");
    target.rvDoll = Utils.findRequiredViewAsType(source, R.id.anh, "field 'rvDoll'", RecyclerView.class);
    target.tv_all_select = Utils.findRequiredViewAsType(source, R.id.axx, "field 'tv_all_select'", TextView.class);
    target.tvFreeCount2 = Utils.findRequiredViewAsType(source, R.id.b47, "field 'tvFreeCount2'", TextView.class);
    target.tvAnnounce = Utils.findRequiredViewAsType(source, R.id.ay1, "field 'tvAnnounce'", TextView.class);
    target.consBottom = Utils.findRequiredView(source, R.id.lk, "field 'consBottom'");
    target.rvExpress = Utils.findRequiredViewAsType(source, R.id.ann, "field 'rvExpress'", RecyclerView.class);
    target.tv_line = Utils.findRequiredView(source, R.id.b78, "field 'tv_line'");
    // Click-only binding: the view goes only into clickView1, which is what unbind later uses to
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.a3d, "method 'onViewClicked'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DollsOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call hits the check above and throws.
    this.target = null;

    target.bnBack = null;
    target.rvDoll = null;
    target.tv_all_select = null;
    target.tvFreeCount2 = null;
    target.tvAnnounce = null;
    target.consBottom = null;
    target.rvExpress = null;
    target.tv_line = null;

    // Removing the listener drops its captured reference to the activity.
    clickView1.setOnClickListener(null);
    clickView1 = null;
  }
}
