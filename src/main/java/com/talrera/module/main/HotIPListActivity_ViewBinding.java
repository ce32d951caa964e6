/*
 * Connects HotIPListActivity's annotated fields to views from its layout and routes clicks on the
 * title bar and the list to the activity's onClick. The constructor looks up each required view,
 * casts it to the field type, stores it and attaches a debouncing click listener that forwards to
 * the activity. unbind must be called at most once. It nulls the activity's fields and detaches
 * the listeners.
 */
package com.talrera.module.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.NewTitleBar;

public class HotIPListActivity_ViewBinding implements Unbinder {
  private HotIPListActivity target;

  private View titleBarView;
  private View rvView;

  @UiThread
  public HotIPListActivity_ViewBinding(HotIPListActivity target) {
    // Uses the window's decor view as the root for finding views, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotIPListActivity_ViewBinding(final HotIPListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.avl, "field 'titleBar' and method 'onClick'");
    target.titleBar = Utils.castView(view, R.id.avl, "field 'titleBar'", NewTitleBar.class);
    titleBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amq, "field 'rv' and method 'onClick'");
    target.rv = Utils.castView(view, R.id.amq, "field 'rv'", RecyclerView.class);
    rvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.atd, "field 'swipe'", CusRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotIPListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.swipe = null;

    // Listeners are detached so the views no longer hold the callbacks that reference the
    // activity.
    titleBarView.setOnClickListener(null);
    titleBarView = null;
    rvView.setOnClickListener(null);
    rvView = null;
  }
}
