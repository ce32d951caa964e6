/*
 * Connects JoinGroupChildFragment's recycler, refresh layout, content text and empty container to
 * their views by id, and sets them back to null on unbind. The fragment creates it through
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView, so these fields hold views
 * only between those two callbacks. A missing or mistyped view makes the constructor fail, and a
 * second unbind throws.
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

public class JoinGroupChildFragment_ViewBinding implements Unbinder {
  private JoinGroupChildFragment target;

  @UiThread
  public JoinGroupChildFragment_ViewBinding(JoinGroupChildFragment target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.aiz, "field 'mRecycle'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.atd, "field 'mSwipe'", SmartRefreshLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.b18, "field 'mTvContent'", TextView.class);
    target.mVEmpty = Utils.findRequiredViewAsType(source, R.id.bi2, "field 'mVEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinGroupChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mSwipe = null;
    target.mTvContent = null;
    target.mVEmpty = null;
  }
}
