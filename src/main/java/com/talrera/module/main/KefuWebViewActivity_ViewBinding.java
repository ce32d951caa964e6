/*
 * Binds the activity's title bar, web view and loading view by resource id, failing if any of them
 * is missing; unbind clears those fields again.
 */
package com.talrera.module.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;
import com.tencent.smtt.sdk.WebView;

public class KefuWebViewActivity_ViewBinding implements Unbinder {
  private KefuWebViewActivity target;

  @UiThread
  public KefuWebViewActivity_ViewBinding(KefuWebViewActivity target) {
    // With no source view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KefuWebViewActivity_ViewBinding(KefuWebViewActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.atj, "field 'titleBar'", NewTitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.bkk, "field 'mWebView'", WebView.class);
    target.gifLoading = Utils.findRequiredView(source, R.id.vg, "field 'gifLoading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KefuWebViewActivity target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mWebView = null;
    target.gifLoading = null;
  }
}
