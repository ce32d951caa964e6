/*
 * Wires the fragment's list, title bar, refresh layout and one clickable text view to the
 * fragment's fields, and routes that view's clicks to the fragment's onViewClicked. The
 * constructor looks up every view by id in the given root, and any missing id makes the lookup
 * throw. unbind reverses this once: it clears the fields and detaches the click listener, and a
 * second call throws.
 */
package com.talrera.module.myinfo.userdolls;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserDollsFragment_ViewBinding implements Unbinder {
  private UserDollsFragment target;

  /**
   * Holds the clickable view separately so unbind can remove its listener after the fragment's
   * field has been nulled.
   */
  private View viewTvCatch;

  @UiThread
  public UserDollsFragment_ViewBinding(final UserDollsFragment target, View source) {
    this.target = target;

    View view;
    target.rvRolls = Utils.findRequiredViewAsType(source, R.id.aot, "field 'rvRolls'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.avl, "field 'titleBar'", NewTitleBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ate, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    // The view is fetched once and then cast, so the same instance serves as both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.b08, "field 'tvCatch' and method 'onViewClicked'");
    target.tvCatch = Utils.castView(view, R.id.b08, "field 'tvCatch'", TextView.class);
    viewTvCatch = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDollsFragment target = this.target;
    // The binding is single-use; nulling target first makes any later unbind fail here rather than
    // touch a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRolls = null;
    target.titleBar = null;
    target.mSwipeRefreshLayout = null;
    target.tvCatch = null;

    // Detaching the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps the fragment reachable.
    viewTvCatch.setOnClickListener(null);
    viewTvCatch = null;
  }
}
