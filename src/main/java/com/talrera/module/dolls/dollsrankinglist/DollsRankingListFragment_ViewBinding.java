/*
 * Butter Knife binder: it fills the fragment's annotated view fields from the inflated layout and
 * clears them again on unbind.
 */
package com.talrera.module.dolls.dollsrankinglist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class DollsRankingListFragment_ViewBinding implements Unbinder {
  private DollsRankingListFragment target;

  @UiThread
  public DollsRankingListFragment_ViewBinding(DollsRankingListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. A layout change therefore fails here rather than later.
    target.rvRankingList = Utils.findRequiredViewAsType(source, R.id.aol, "field 'rvRankingList'", RecyclerView.class);
    target.my_catch_count = Utils.findRequiredViewAsType(source, R.id.af1, "field 'my_catch_count'", TextView.class);
    target.my_rank = Utils.findRequiredViewAsType(source, R.id.af3, "field 'my_rank'", TextView.class);
    target.cv_my = Utils.findRequiredView(source, R.id.q0, "field 'cv_my'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DollsRankingListFragment target = this.target;
    // A second unbind throws, because the target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views after its view is destroyed.
    target.rvRankingList = null;
    target.my_catch_count = null;
    target.my_rank = null;
    target.cv_my = null;
  }
}
