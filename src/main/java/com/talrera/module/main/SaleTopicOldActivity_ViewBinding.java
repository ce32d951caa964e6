/*
 * Connects SaleTopicOldActivity's bound fields and click handler to its views. The constructor
 * looks up each required view by id, casts it into the field, and installs a debouncing listener
 * that forwards to onClick. unbind reverses all of this and may run only once.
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
import com.talrera.view.NewTitleBar;

public class SaleTopicOldActivity_ViewBinding implements Unbinder {
  private SaleTopicOldActivity target;

  private View titleBarView;

  private View rvView;

  @UiThread
  public SaleTopicOldActivity_ViewBinding(SaleTopicOldActivity target) {
    // With no explicit root, the window's decor view is used, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleTopicOldActivity_ViewBinding(final SaleTopicOldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleTopicOldActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;

    // Removing the listeners drops their reference to the activity along with the views.
    titleBarView.setOnClickListener(null);
    titleBarView = null;
    rvView.setOnClickListener(null);
    rvView = null;
  }
}
