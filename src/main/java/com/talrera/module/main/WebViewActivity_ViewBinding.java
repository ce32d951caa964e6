package com.talrera.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.tencent.smtt.sdk.WebView;

/**
 * ButterKnife binding for WebViewActivity: the web view, loading image, toolbar and title, and the share / right
 * buttons sent to onViewClicked; unbind() releases them all.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View shareView;

  private View rightView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.a5w, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.a5w, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bbw, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.bbw, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.bkk, "field 'mWebView'", WebView.class);
    target.gifLoading = Utils.findRequiredViewAsType(source, R.id.vg, "field 'gifLoading'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.avy, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.bfi, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShare = null;
    target.tvRight = null;
    target.mWebView = null;
    target.gifLoading = null;
    target.toolbar = null;
    target.tvTitle = null;

    shareView.setOnClickListener(null);
    shareView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
