/*
 * Binds titleBar, rv and swipe of a SaleTopicActivity by id and attaches click listeners to the
 * title bar and list that forward to target.onClick. Those two views are kept so unbind can remove
 * their listeners. unbind nulls the fields and listeners and throws if it is called again.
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

public class SaleTopicActivity_ViewBinding implements Unbinder {
  private SaleTopicActivity target;

  private View titleBarView;
  private View rvView;

  @UiThread
  public SaleTopicActivity_ViewBinding(SaleTopicActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleTopicActivity_ViewBinding(final SaleTopicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.avl, "field 'titleBar' and method 'onClick'");
    target.titleBar = Utils.castView(view, R.id.avl, "field 'titleBar'", NewTitleBar.class);
    titleBarView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicks, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.amq, "field 'rv' and method 'onClick'");
    target.rv = Utils.castView(view, R.id.amq, "field 'rv'", RecyclerView.class);
    rvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.atd, "field 'swipe'", CusRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.swipe = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listener classes.
    titleBarView.setOnClickListener(null);
    titleBarView = null;
    rvView.setOnClickListener(null);
    rvView = null;
  }
}
