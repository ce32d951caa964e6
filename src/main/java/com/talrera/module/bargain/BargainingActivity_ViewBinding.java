/*
 * Links the four @BindView fields of BargainingActivity to views looked up by id, and unbind sets
 * those fields back to null.
 */
package com.talrera.module.bargain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.UPMarqueeView;

public class BargainingActivity_ViewBinding implements Unbinder {
  private BargainingActivity target;

  @UiThread
  public BargainingActivity_ViewBinding(BargainingActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainingActivity_ViewBinding(BargainingActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type; the message names the field.
    target.close = Utils.findRequiredViewAsType(source, R.id.k4, "field 'close'", ImageView.class);
    target.upmarqueeview = Utils.findRequiredViewAsType(source, R.id.bhm, "field 'upmarqueeview'", UPMarqueeView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.amp, "field 'rule'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.amq, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BargainingActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.upmarqueeview = null;
    target.rule = null;
    target.rv = null;
  }
}
