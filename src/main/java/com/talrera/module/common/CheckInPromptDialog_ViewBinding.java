/*
 * Holds no bindings for CheckInPromptDialog. The view constructor passes the view's context to the
 * context constructor, which binds nothing, and unbind has nothing to clear.
 */
package com.talrera.module.common;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class CheckInPromptDialog_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public CheckInPromptDialog_ViewBinding(CheckInPromptDialog target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public CheckInPromptDialog_ViewBinding(CheckInPromptDialog target, Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
