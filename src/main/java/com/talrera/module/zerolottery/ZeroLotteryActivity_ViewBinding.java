/*
 * Binds ZeroLotteryActivity's view fields and its two click targets from a source view, and
 * releases them again. The one-argument constructor uses the activity window's decor view as the
 * source. Both click views forward to onViewClicked through debouncing listeners and are kept in
 * fields so unbind can detach them. unbind clears every bound field and may run only once.
 */
package com.talrera.module.zerolottery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.NewTitleBar;

public class ZeroLotteryActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind throw.
   */
  private ZeroLotteryActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewAgoAc;

  private View viewLotteryCard;

  @UiThread
  public ZeroLotteryActivity_ViewBinding(ZeroLotteryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZeroLotteryActivity_ViewBinding(final ZeroLotteryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.avl, "field 'titleBar'", NewTitleBar.class);
    target.rvApply = Utils.findRequiredViewAsType(source, R.id.an0, "field 'rvApply'", RecyclerView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.aj0, "field 'recycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.atf, "field 'swipeRefreshLayout'", CusRefreshLayout.class);
    target.tv_card_num = Utils.findRequiredViewAsType(source, R.id.b04, "field 'tv_card_num'", TextView.class);
    target.ll_bottom_join = Utils.findRequiredViewAsType(source, R.id.a9l, "field 'll_bottom_join'", LinearLayout.class);
    target.tv_ago_ac_text = Utils.findRequiredViewAsType(source, R.id.axo, "field 'tv_ago_ac_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a9a, "method 'onViewClicked'");
    viewAgoAc = view;
    // The debouncing listener drops clicks that come too close together, in addition to the
    // activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a9p, "method 'onViewClicked'");
    viewLotteryCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZeroLotteryActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvApply = null;
    target.recycleView = null;
    target.swipeRefreshLayout = null;
    target.tv_card_num = null;
    target.ll_bottom_join = null;
    target.tv_ago_ac_text = null;

    // Detaching the listeners stops the views from calling back into the released activity.
    viewAgoAc.setOnClickListener(null);
    viewAgoAc = null;
    viewLotteryCard.setOnClickListener(null);
    viewLotteryCard = null;
  }
}
