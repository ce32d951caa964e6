/*
 * Connects MainSortActivity's annotated fields to views found under a source view, and forwards
 * clicks on the title bar and the list to the activity's onClick. Those two click listeners are
 * debounced. unbind() clears the activity's view fields and the stored listener views, and it can
 * only run once per binding.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.NewTitleBar;

public class MainSortActivity_ViewBinding implements Unbinder {
  private MainSortActivity target;

  private View titleBarView;

  private View rvView;

  @UiThread
  public MainSortActivity_ViewBinding(MainSortActivity target) {
    // For an activity, the window's decor view is used as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainSortActivity_ViewBinding(final MainSortActivity target, View source) {
    this.target = target;

    View view;
    // A view that cannot be found makes findRequiredView throw, and the description string names
    // the field and method in the error message.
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
    target.tvSwich = Utils.findRequiredViewAsType(source, R.id.beh, "field 'tvSwich'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.atd, "field 'swipe'", CusRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSortActivity target = this.target;
    // A second unbind() call throws instead of silently doing nothing, because target has already
    // been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.tvSwich = null;
    target.swipe = null;

    // The click listeners are removed so the views no longer hold anonymous classes that reference
    // the activity.
    titleBarView.setOnClickListener(null);
    titleBarView = null;
    rvView.setOnClickListener(null);
    rvView = null;
  }
}
