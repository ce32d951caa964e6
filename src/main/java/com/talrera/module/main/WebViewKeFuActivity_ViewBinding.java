/*
 * Binds WebViewKeFuActivity's web view, back button and title by id, and sends back-button clicks
 * to the activity's onClick. unbind clears the three fields and removes the click listener, and
 * can run only once.
 */
package com.talrera.module.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class WebViewKeFuActivity_ViewBinding implements Unbinder {
  private WebViewKeFuActivity target;

  private View backView;

  @UiThread
  public WebViewKeFuActivity_ViewBinding(WebViewKeFuActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewKeFuActivity_ViewBinding(final WebViewKeFuActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.bkk, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.dv, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.dv, "field 'mBack'", ImageView.class);
    // Kept so unbind can remove the click listener installed below.
    backView = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewKeFuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mBack = null;
    target.mTitle = null;

    // Removing the listener stops later clicks from reaching the released activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
