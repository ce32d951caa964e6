/*
 * Fills LikeActivity's title bar, list and refresh layout fields from its layout and clears them
 * on unbind.
 */
package com.talrera.module.like;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.NewTitleBar;

public class LikeActivity_ViewBinding implements Unbinder {
  private LikeActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before this runs.
   */
  @UiThread
  public LikeActivity_ViewBinding(LikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeActivity_ViewBinding(LikeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.avl, "field 'titleBar'", NewTitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.amq, "field 'rv'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.atd, "field 'swipe'", CusRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeActivity target = this.target;
    // Unbinding twice throws, since the first call dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.swipe = null;
  }
}
