/*
 * Binds WebViewFragment's title bar, title text and web view from the given root by id, and clears
 * them on unbind. ButterKnife.bind in onCreateView creates it, and the Unbinder it returns is what
 * onDestroyView calls.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.avl, "field 'titleBar'", RelativeLayout.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.avm, "field 'titleBarTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.bkk, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.titleBarTv = null;
    target.mWebView = null;
  }
}
