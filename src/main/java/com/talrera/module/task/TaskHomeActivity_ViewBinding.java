/*
 * Assigns the three bound views of TaskHomeActivity from a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as root.
 * findRequiredViewAsType looks each view up by id, checks its type, and names the field if the
 * lookup fails. unbind works once: a second call throws IllegalStateException because the activity
 * reference is already null.
 */
package com.talrera.module.task;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.TitleBar;

public class TaskHomeActivity_ViewBinding implements Unbinder {
  private TaskHomeActivity activity;

  @UiThread
  public TaskHomeActivity_ViewBinding(TaskHomeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TaskHomeActivity_ViewBinding(TaskHomeActivity activity, View source) {
    this.activity = activity;

    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.avl, "field 'titleBar'", TitleBar.class);
    activity.recycleView = Utils.findRequiredViewAsType(source, R.id.aj0, "field 'recycleView'", RecyclerView.class);
    activity.sc = Utils.findRequiredViewAsType(source, R.id.apg, "field 'sc'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHomeActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.titleBar = null;
    target.recycleView = null;
    target.sc = null;
  }
}
