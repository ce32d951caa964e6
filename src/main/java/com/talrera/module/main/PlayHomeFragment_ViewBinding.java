/*
 * Looks up five views of a PlayHomeFragment by id under a given root view and assigns them to the
 * fragment's fields, then nulls those fields again in unbind. The constructor must run before the
 * fields are read. unbind works once: it clears the stored target first, so a second call throws.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.NewTitleBar;

public class PlayHomeFragment_ViewBinding implements Unbinder {
  private PlayHomeFragment target;

  @UiThread
  public PlayHomeFragment_ViewBinding(PlayHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.avo, "field 'title_bar'", NewTitleBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.atf, "field 'swipeRefreshLayout'", CusRefreshLayout.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.ans, "field 'rvHome'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.apk, "field 'scroll'", NestedScrollView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayHomeFragment target = this.target;
    // After the first unbind the target is null, so a repeated call fails loudly instead of
    // silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.swipeRefreshLayout = null;
    target.rvHome = null;
    target.scroll = null;
    target.top = null;
  }
}
