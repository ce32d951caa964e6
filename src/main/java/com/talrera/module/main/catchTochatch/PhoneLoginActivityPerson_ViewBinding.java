/*
 * Binds PhoneLoginActivityPerson's five annotated views into its fields and routes clicks on the
 * code and submit views to onViewClicked. Both clickable views are kept in fields so unbind can
 * detach their listeners. Every lookup is required, so a missing id or a view of the wrong class
 * fails at bind time.
 */
package com.talrera.module.main.catchTochatch;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class PhoneLoginActivityPerson_ViewBinding implements Unbinder {
  private PhoneLoginActivityPerson target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View tvCodeView;

  private View tvLoginView;

  @UiThread
  public PhoneLoginActivityPerson_ViewBinding(PhoneLoginActivityPerson target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivityPerson_ViewBinding(final PhoneLoginActivityPerson target, View source) {
    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.t2, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.sr, "field 'mEtCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.b0q, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.b0q, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread
    // enables clicks again, which stops double taps from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlInput = Utils.findRequiredViewAsType(source, R.id.a_r, "field 'mLlInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.b7b, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.b7b, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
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
    PhoneLoginActivityPerson target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.mLlInput = null;
    target.mTvLogin = null;

    // Removing the listeners drops their references to the target activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
