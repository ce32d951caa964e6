/*
 * Binds four views of a dialog's layout to its fields and nulls them again in unbind(), which may
 * be called only once.
 */
package com.talrera.module.checkIn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class ConfirmOrderMoreDialog_ViewBinding implements Unbinder {
  /**
   * The dialog that receives the views. It stays non-null until unbind(), which nulls it to mark
   * the binding as cleared.
   */
  private ConfirmOrderMoreDialog target;

  @UiThread
  public ConfirmOrderMoreDialog_ViewBinding(ConfirmOrderMoreDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source. Otherwise it casts the found view to
    // the field's type.
    target.recyler = Utils.findRequiredViewAsType(source, R.id.a7j, "field 'recyler'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ImageView.class);
    target.following = Utils.findRequiredViewAsType(source, R.id.o2, "field 'following'", TextView.class);
    target.jiantou = Utils.findRequiredViewAsType(source, R.id.y0, "field 'jiantou'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and then nulling target makes a repeat call throw IllegalStateException rather than
    // clear the fields twice.
    ConfirmOrderMoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyler = null;
    target.title = null;
    target.following = null;
    target.jiantou = null;
  }
}
