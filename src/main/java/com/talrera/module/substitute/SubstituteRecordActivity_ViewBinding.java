/*
 * Binds SubstituteRecordActivity's title bar, list, refresh layout and no-content text from a
 * source view. The title bar and the list each get a debouncing click listener that calls the
 * activity's onClick. unbind nulls the four fields and removes both listeners, and throws if
 * called a second time.
 */
package com.talrera.module.substitute;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.TitleBar;

public class SubstituteRecordActivity_ViewBinding implements Unbinder {
  private SubstituteRecordActivity target;

  private View titlebarView;

  private View recyclerView;

  @UiThread
  public SubstituteRecordActivity_ViewBinding(SubstituteRecordActivity target) {
    // Uses the window's decor view as the source, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubstituteRecordActivity_ViewBinding(final SubstituteRecordActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain view and kept in titlebarView so its listener can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.avs, "field 'mTitlebar' and method 'onClick'");
    target.mTitlebar = Utils.castView(view, R.id.avs, "field 'mTitlebar'", TitleBar.class);
    titlebarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list view is kept the same way in recyclerView for the same reason.
    view = Utils.findRequiredView(source, R.id.amq, "field 'mRv' and method 'onClick'");
    target.mRv = Utils.castView(view, R.id.amq, "field 'mRv'", RecyclerView.class);
    recyclerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views take no listener, so they are cast directly with no reference kept.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.atf, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.b8o, "field 'tvNoContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubstituteRecordActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRv = null;
    target.swipeRefreshLayout = null;
    target.tvNoContent = null;

    // Listeners are removed through the kept references, since the target's fields are already
    // null.
    titlebarView.setOnClickListener(null);
    titlebarView = null;
    recyclerView.setOnClickListener(null);
    recyclerView = null;
  }
}
