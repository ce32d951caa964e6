/*
 * Fills one notice row's six fields from the row view and clears them again on unbind. Each id
 * must resolve to a view of the stated type, or the constructor throws.
 */
package com.talrera.module.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.leyi.manghe.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds one notice row. All six ids must exist in the row layout or binding throws.
 */
public class NoticeActivtiy$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, so a second unbind throws.
   */
  private NoticeActivtiy.ViewHolder target;

  @UiThread
  public NoticeActivtiy$ViewHolder_ViewBinding(NoticeActivtiy.ViewHolder target, View source) {
    this.target = target;

    // Ids are looked up under the row's own root view, so rows never share views even though they
    // use the same ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.ft, "field 'body'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.a8e, "field 'line'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.h4, "field 'button'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.yy, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivtiy.ViewHolder target = this.target;
    // Guards against unbinding twice; the holder's fields stay null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.body = null;
    target.line = null;
    target.button = null;
    target.time = null;
    target.iv = null;
  }
}
