/*
 * Connects a home-screen fragment to its layout. The constructor finds each view in the root and
 * stores it in a fragment field. For eight of the views it also attaches a click handler that
 * forwards to the fragment's single onViewClicked method. The binding keeps its own references to
 * those eight views, so unbind can detach their listeners after clearing the fragment's fields.
 * Construction must happen on the UI thread once the layout exists, and unbind may be called only
 * once.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.DisplayShareRedPackageView;
import com.talrera.view.RelativeLayoutDoubleClick;
import com.talrera.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.leyi.manghe.R;

public class TopicHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a repeated call.
   */
  private TopicHomeFragment target;

  /**
   * This field and the View fields after it exist only so unbind can remove click listeners. The
   * fragment never sees them.
   */
  private View tvNameView;

  private View ivWawaView;

  private View lottieNewHandView;

  private View upmarqueeView;

  private View consLimitTimeView;

  private View ivLimitTimeCloseView;

  /**
   * Bound for clicks only, with no matching fragment field, so this reference and the next are the
   * only handles kept on those two views.
   */
  private View clickTargetA;

  private View clickTargetB;

  @UiThread
  public TopicHomeFragment_ViewBinding(final TopicHomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the looked-up view long enough to cast it into a
    // field, remember it for unbind and attach a listener.
    View view;
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
    target.rvHome = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.ans, "field 'rvHome'", RecyclerView.class);
    target.rvTab = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.ap2, "field 'rvTab'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.atf, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.tvDot = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.b3a, "field 'tvDot'", TextView.class);
    // Looking the view up untyped and then casting lets one View both fill the typed field and
    // receive the listener. castView throws if the view is not a TextView, naming the quoted field
    // in the message.
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.b8_, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, com.leyi.manghe.R.id.b8_, "field 'tvName'", TextView.class);
    tvNameView = view;
    // The debouncing listener filters rapid repeated taps before doClick runs. Every handler
    // passes the tapped view, so onViewClicked must tell the eight sources apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.a6z, "field 'ivWawa' and method 'onViewClicked'");
    target.ivWawa = Utils.castView(view, com.leyi.manghe.R.id.a6z, "field 'ivWawa'", ImageView.class);
    ivWawaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.al1, "field 'rlHead'", RelativeLayoutDoubleClick.class);
    target.tv_sign_dot = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.bdf, "field 'tv_sign_dot'", TextView.class);
    target.view_guest = Utils.findRequiredView(source, com.leyi.manghe.R.id.bjc, "field 'view_guest'");
    // Stored as a plain View with no cast, so any view type at this id is accepted.
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.act, "field 'lottie_new_hand' and method 'onViewClicked'");
    target.lottie_new_hand = view;
    lottieNewHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_new_hand_countdown = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.b8h, "field 'tv_new_hand_countdown'", TextView.class);
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.bhm, "field 'upmarqueeview' and method 'onViewClicked'");
    target.upmarqueeview = Utils.castView(view, com.leyi.manghe.R.id.bhm, "field 'upmarqueeview'", UPMarqueeView.class);
    upmarqueeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.mw, "field 'cons_limit_time' and method 'onViewClicked'");
    target.cons_limit_time = view;
    consLimitTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.a3m, "field 'iv_limit_time_close' and method 'onViewClicked'");
    target.iv_limit_time_close = view;
    ivLimitTimeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_limit_time_price = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.b76, "field 'tv_limit_time_price'", TextView.class);
    target.limit_time_hour = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.a8_, "field 'limit_time_hour'", TextView.class);
    target.limit_time_minute = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.a8a, "field 'limit_time_minute'", TextView.class);
    target.limit_time_second = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.a8b, "field 'limit_time_second'", TextView.class);
    target.dav = Utils.findRequiredViewAsType(source, com.leyi.manghe.R.id.q7, "field 'dav'", DisplayShareRedPackageView.class);
    // The description names only the method because no fragment field is set here. A missing view
    // still throws at bind time.
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.a61, "method 'onViewClicked'");
    clickTargetA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.leyi.manghe.R.id.azj, "method 'onViewClicked'");
    clickTargetB = view;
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
    TopicHomeFragment target = this.target;
    // A second unbind finds target null and throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first. The eight click views stay reachable through the
    // binding's own fields for the listener removal below.
    target.top = null;
    target.rvHome = null;
    target.rvTab = null;
    target.swipeRefreshLayout = null;
    target.tvDot = null;
    target.tvName = null;
    target.ivWawa = null;
    target.rlHead = null;
    target.tv_sign_dot = null;
    target.view_guest = null;
    target.lottie_new_hand = null;
    target.tv_new_hand_countdown = null;
    target.upmarqueeview = null;
    target.cons_limit_time = null;
    target.iv_limit_time_close = null;
    target.tv_limit_time_price = null;
    target.limit_time_hour = null;
    target.limit_time_minute = null;
    target.limit_time_second = null;
    target.dav = null;

    // Removing each listener releases the anonymous handler, which holds the fragment through the
    // captured final target. Without this, a view that outlives the fragment could still call
    // onViewClicked on it.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    ivWawaView.setOnClickListener(null);
    ivWawaView = null;
    lottieNewHandView.setOnClickListener(null);
    lottieNewHandView = null;
    upmarqueeView.setOnClickListener(null);
    upmarqueeView = null;
    consLimitTimeView.setOnClickListener(null);
    consLimitTimeView = null;
    ivLimitTimeCloseView.setOnClickListener(null);
    ivLimitTimeCloseView = null;
    clickTargetA.setOnClickListener(null);
    clickTargetA = null;
    clickTargetB.setOnClickListener(null);
    clickTargetB = null;
  }
}
