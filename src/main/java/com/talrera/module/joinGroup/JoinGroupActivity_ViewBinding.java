/*
 * Binds JoinGroupActivity's close, rule and rv fields to views by id and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so the activity's content view
 * must already be set, or the required lookups fail. unbind nulls target first, so a second call
 * throws IllegalStateException.
 */
package com.talrera.module.joinGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class JoinGroupActivity_ViewBinding implements Unbinder {
  private JoinGroupActivity target;

  @UiThread
  public JoinGroupActivity_ViewBinding(JoinGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinGroupActivity_ViewBinding(JoinGroupActivity target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.k4, "field 'close'", ImageView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.amp, "field 'rule'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.amq, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.rule = null;
    target.rv = null;
  }
}
