/*
 * Finds MallChildFragment's RecyclerView in the inflated view by id and assigns it; unbind clears
 * it. findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
 */
package com.talrera.module.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class MallChildFragment_ViewBinding implements Unbinder {
  private MallChildFragment fragment;

  @UiThread
  public MallChildFragment_ViewBinding(MallChildFragment fragment, View source) {
    this.fragment = fragment;

    // Required fields
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ao6, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallChildFragment fragment = this.fragment;
    // A null fragment means unbind already ran, so it may be called only once.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mRecyclerView = null;
  }
}
