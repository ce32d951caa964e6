/*
 * Binds InvitedGuysActivity's title bar, list and swipe layout to its fields, and unbind clears
 * them; a second unbind throws.
 */
package com.talrera.module.inviteqrcode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.TitleBar;

public class InvitedGuysActivity_ViewBinding implements Unbinder {
  private InvitedGuysActivity activity;

  @UiThread
  public InvitedGuysActivity_ViewBinding(InvitedGuysActivity activity) {
    // With no source view given, the window's decor view is searched.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public InvitedGuysActivity_ViewBinding(InvitedGuysActivity activity, View source) {
    this.activity = activity;

    // Each lookup fails at once if the id is missing or has the wrong type, so the R.layout.bg
    // layout must contain all three views.
    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.avl, "field 'titleBar'", TitleBar.class);
    activity.rvInvited = Utils.findRequiredViewAsType(source, R.id.amq, "field 'rvInvited'", RecyclerView.class);
    activity.swipeLayout = Utils.findRequiredViewAsType(source, R.id.ate, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedGuysActivity activity = this.activity;
    // A null activity means the bindings were already cleared.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.titleBar = null;
    activity.rvInvited = null;
    activity.swipeLayout = null;
  }
}
