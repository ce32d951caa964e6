/*
 * Wires the bind-Alipay screen's two input fields and its two buttons. The support and commit
 * views are stored as fields on the activity and also kept here. Both forward debounced clicks to
 * the activity's onViewClicked, and unbind nulls the fields and then detaches these listeners.
 */
package com.talrera.module.cash;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class BindAlipayActivity_ViewBinding implements Unbinder {
  private BindAlipayActivity target;

  private View kefuView;

  private View commitView;

  @UiThread
  public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
    this.target = target;

    View view;
    target.etAcount = Utils.findRequiredViewAsType(source, R.id.sn, "field 'etAcount'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.t0, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fi, "field 'bnKefu' and method 'onViewClicked'");
    target.bnKefu = Utils.castView(view, R.id.fi, "field 'bnKefu'", TextView.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ey, "field 'bnCommit' and method 'onViewClicked'");
    // The commit button is assigned as a plain View with no type check.
    target.bnCommit = view;
    commitView = view;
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
    BindAlipayActivity target = this.target;
    // Nulling the target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAcount = null;
    target.etName = null;
    target.bnKefu = null;
    target.bnCommit = null;

    // The stored views are needed here because the activity's fields were nulled just above.
    kefuView.setOnClickListener(null);
    kefuView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
