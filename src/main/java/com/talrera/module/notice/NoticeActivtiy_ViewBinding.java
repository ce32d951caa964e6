/*
 * Binds the notice screen's title bar, message list, content text and empty-state layout to the
 * activity's fields and clears them on unbind. A missing or wrongly typed id makes binding throw.
 */
package com.talrera.module.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

public class NoticeActivtiy_ViewBinding implements Unbinder {
  private NoticeActivtiy target;

  /**
   * Binds against the window's decor view, the root holding the activity's content layout.
   */
  @UiThread
  public NoticeActivtiy_ViewBinding(NoticeActivtiy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivtiy_ViewBinding(NoticeActivtiy target, View source) {
    this.target = target;

    // Each lookup checks the view's class against the field's declared type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.avs, "field 'titlebar'", NewTitleBar.class);
    target.rvShowMessages = Utils.findRequiredViewAsType(source, R.id.aoy, "field 'rvShowMessages'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.b18, "field 'tvContent'", TextView.class);
    target.llUserEmpty = Utils.findRequiredViewAsType(source, R.id.ac6, "field 'llUserEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivtiy target = this.target;
    // Binding is single-use, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rvShowMessages = null;
    target.tvContent = null;
    target.llUserEmpty = null;
  }
}
