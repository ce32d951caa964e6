/*
 * Binds AboutActivity's views by finding each id in the source view, casting it and storing it in
 * the activity's field. It attaches debounced click listeners on R.id.alg and R.id.alr that both
 * call onViewClicked, which tells the ids apart. unbind reverses this and may run only once.
 */
package com.talrera.module.myinfo.about;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View rlMarkView;

  private View wxPublicNumView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no source given, lookups run against the window's decor view, so the layout must
    // already be set when this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.avl, "field 'titleBar'", NewTitleBar.class);
    target.tvCurVersion = Utils.findRequiredViewAsType(source, R.id.b28, "field 'tvCurVersion'", TextView.class);
    // R.id.alg is both the rlMark field and a click target, so one found view is cast, wired and
    // kept in rlMarkView for unbind.
    view = Utils.findRequiredView(source, R.id.alg, "field 'rlMark' and method 'onViewClicked'");
    target.rlMark = Utils.castView(view, R.id.alg, "field 'rlMark'", RelativeLayout.class);
    rlMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.copyright = Utils.findRequiredViewAsType(source, R.id.oz, "field 'copyright'", TextView.class);
    // R.id.alr has no field; it is kept only in wxPublicNumView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.alr, "method 'onViewClicked'");
    wxPublicNumView = view;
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
    AboutActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCurVersion = null;
    target.rlMark = null;
    target.copyright = null;

    rlMarkView.setOnClickListener(null);
    rlMarkView = null;
    wxPublicNumView.setOnClickListener(null);
    wxPublicNumView = null;
  }
}
