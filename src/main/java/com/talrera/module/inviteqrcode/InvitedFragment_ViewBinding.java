/*
 * Binds InvitedFragment's three view fields from the given root view, and unbind clears them
 * again; a second unbind throws.
 */
package com.talrera.module.inviteqrcode;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvitedFragment_ViewBinding implements Unbinder {
  private InvitedFragment fragment;

  @UiThread
  public InvitedFragment_ViewBinding(InvitedFragment fragment, View view) {
    this.fragment = fragment;

    // Each lookup fails at once if the id is missing or has the wrong type, so the layout inflated
    // in onCreateView must contain all three.
    fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.atf, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.aol, "field 'recyclerView'", RecyclerView.class);
    fragment.ivBack = Utils.findRequiredViewAsType(view, R.id.a0f, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedFragment fragment = this.fragment;
    // A null fragment means unbind already ran, so a repeated call is reported rather than
    // ignored.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.swipeRefreshLayout = null;
    fragment.recyclerView = null;
    fragment.ivBack = null;
  }
}
