/*
 * Finds the title bar and list by id and writes them into the activity's fields, and nulls them
 * again on unbind; a missing view or one of the wrong type throws during binding.
 */
package com.talrera.module.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

public class MoreSearchActivity_ViewBinding implements Unbinder {
  private MoreSearchActivity target;

  @UiThread
  public MoreSearchActivity_ViewBinding(MoreSearchActivity target) {
    // With the window's decor view as the root, the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSearchActivity_ViewBinding(MoreSearchActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.avo, "field 'titleBar'", NewTitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.amq, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSearchActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
  }
}
