/*
 * Fills the fragment's four view fields by looking up their ids in the inflated layout, and sets
 * them back to null on unbind. findRequiredViewAsType fails when a view is missing or has another
 * type. unbind clears the fragment reference first, so a second call finds it null and throws
 * IllegalStateException.
 */
package com.talrera.module.joinGroup;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyJoinGroupChildFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind.
   */
  private MyJoinGroupChildFragment fragment;

  @UiThread
  public MyJoinGroupChildFragment_ViewBinding(MyJoinGroupChildFragment myJoinGroupChildFragment, View view) {
    this.fragment = myJoinGroupChildFragment;
    myJoinGroupChildFragment.mRecycle = Utils.findRequiredViewAsType(view, R.id.aiz, "field 'mRecycle'", RecyclerView.class);
    myJoinGroupChildFragment.mSwipe = Utils.findRequiredViewAsType(view, R.id.atd, "field 'mSwipe'", SmartRefreshLayout.class);
    myJoinGroupChildFragment.mTvContent = Utils.findRequiredViewAsType(view, R.id.b18, "field 'mTvContent'", TextView.class);
    myJoinGroupChildFragment.mVEmpty = Utils.findRequiredViewAsType(view, R.id.bi2, "field 'mVEmpty'", RelativeLayout.class);
  }

  @Override // butterknife.Unbinder
  @CallSuper
  public void unbind() {
    MyJoinGroupChildFragment myJoinGroupChildFragment = this.fragment;
    if (myJoinGroupChildFragment != null) {
      this.fragment = null;
      myJoinGroupChildFragment.mRecycle = null;
      myJoinGroupChildFragment.mSwipe = null;
      myJoinGroupChildFragment.mTvContent = null;
      myJoinGroupChildFragment.mVEmpty = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
