/*
 * Fills ItemCardFragment's rv and swipe fields from a view tree and empties them again on unbind.
 * The constructor fails if either id is missing or has the wrong type. unbind can run only once:
 * it nulls target, so a second call throws IllegalStateException.
 */
package com.talrera.module.itemCard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.CusRefreshLayout;

public class ItemCardFragment_ViewBinding implements Unbinder {
  private ItemCardFragment target;

  @UiThread
  public ItemCardFragment_ViewBinding(ItemCardFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.amq, "field 'rv'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.atd, "field 'swipe'", CusRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipe = null;
  }
}
