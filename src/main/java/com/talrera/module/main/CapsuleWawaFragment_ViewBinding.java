/*
 * Binds CapsuleWawaFragment's single RecyclerView field to the matching view under the given root,
 * and unbind nulls that field again; a second unbind throws IllegalStateException.
 */
package com.talrera.module.main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class CapsuleWawaFragment_ViewBinding implements Unbinder {
  private CapsuleWawaFragment target;

  @UiThread
  public CapsuleWawaFragment_ViewBinding(CapsuleWawaFragment target, View source) {
    this.target = target;

    // Throws with a message naming mRecyclerView if the root lacks this view.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ab6, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapsuleWawaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
