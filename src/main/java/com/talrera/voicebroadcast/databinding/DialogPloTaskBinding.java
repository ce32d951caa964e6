/*
 * Binds a small dialog layout made of a GIF loading image, the RelativeLayout around it, and a
 * WebView from com.tencent.smtt.sdk. inflate passes the new root to bind, which resolves the three
 * ids in order and fails on the first one it cannot find. Otherwise it builds the binding with the
 * root cast to ConstraintLayout.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.tencent.smtt.sdk.WebView;

import pl.droidsonroids.gif.GifImageView;

public final class DialogPloTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView gifLoading;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final WebView webView;

  private DialogPloTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView gifLoading, @NonNull RelativeLayout rlLoading,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.gifLoading = gifLoading;
    this.rlLoading = rlLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPloTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPloTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView runs afterwards. The inflater itself never
    // attaches the view.
    View root = inflater.inflate(R.layout.hi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPloTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order gifLoading, rlLoading, webView. If several views are absent, only
      // the first one in this order is reported.
      id = R.id.vg;
      GifImageView gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.alf;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.bkk;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogPloTaskBinding((ConstraintLayout) rootView, gifLoading, rlLoading, webView);
    }
    // id still holds the value set just before the failed lookup, which gives the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
