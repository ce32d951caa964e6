/*
 * Looks up each view that OpenBoxActivity uses by resource id and stores it in the matching
 * activity field, then clears those fields again on unbind. The two-argument constructor does all
 * the lookups against a given root view, and the one-argument form passes the activity window's
 * decor view as that root. Construction must come after the layout is inflated, because every
 * lookup here is required. unbind may run only once: it clears target first and throws on a second
 * call.
 */
package com.talrera.module.box;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.leyi.manghe.R;
import com.talrera.view.CircleClockByBlind;
import com.talrera.view.NewTitleBar;

public class OpenBoxActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it stays non-null from construction until unbind, and that
   * null check is how a repeated unbind is detected.
   */
  private OpenBoxActivity target;

  @UiThread
  public OpenBoxActivity_ViewBinding(OpenBoxActivity target) {
    // Delegates with the decor view, the top of the window's hierarchy, so ids anywhere in the
    // activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenBoxActivity_ViewBinding(OpenBoxActivity target, View source) {
    // Set before the lookups so that unbind later has the activity to clear; the lookups write
    // straight into the activity's package-visible fields.
    this.target = target;

    // Each findRequiredViewAsType call throws an IllegalStateException naming the field if the id
    // is absent or the view is not of the given class, so a layout change that drops or retypes
    // one of these views fails at bind time rather than later as a null or cast error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.avs, "field 'titlebar'", NewTitleBar.class);
    target.boxView = Utils.findRequiredViewAsType(source, R.id.fz, "field 'boxView'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.a92, "field 'll'", LinearLayout.class);
    target.qingqing_er = Utils.findRequiredViewAsType(source, R.id.aib, "field 'qingqing_er'", ImageView.class);
    // Plain findRequiredView: the field is typed as View, so only presence is checked, not class;
    // yincang, root and ll_limit_time below are bound the same way.
    target.i_card = Utils.findRequiredView(source, R.id.xb, "field 'i_card'");
    target.goumai_wutai = Utils.findRequiredViewAsType(source, R.id.w0, "field 'goumai_wutai'", ImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.hf, "field 'card'", ImageView.class);
    target.box_mongolian_layer = Utils.findRequiredViewAsType(source, R.id.g7, "field 'box_mongolian_layer'", ImageView.class);
    target.perspectiveCard = Utils.findRequiredViewAsType(source, R.id.agw, "field 'perspectiveCard'", ImageView.class);
    target.perspectiveCardCount = Utils.findRequiredViewAsType(source, R.id.agx, "field 'perspectiveCardCount'", TextView.class);
    target.shake = Utils.findRequiredViewAsType(source, R.id.aqj, "field 'shake'", ImageView.class);
    target.frequency = Utils.findRequiredViewAsType(source, R.id.v6, "field 'frequency'", TextView.class);
    target.shake_tv = Utils.findRequiredViewAsType(source, R.id.aqk, "field 'shake_tv'", TextView.class);
    target.toushi_tv = Utils.findRequiredViewAsType(source, R.id.aw9, "field 'toushi_tv'", TextView.class);
    target.another = Utils.findRequiredViewAsType(source, R.id.d4, "field 'another'", ImageView.class);
    target.justBuyIt = Utils.findRequiredViewAsType(source, R.id.a7o, "field 'justBuyIt'", Button.class);
    target.btnGobox = Utils.findRequiredViewAsType(source, R.id.gr, "field 'btnGobox'", Button.class);
    target.tvExchangeGold = Utils.findRequiredViewAsType(source, R.id.b3j, "field 'tvExchangeGold'", TextView.class);
    target.btnAgain = Utils.findRequiredViewAsType(source, R.id.gh, "field 'btnAgain'", Button.class);
    target.tv_free = Utils.findRequiredViewAsType(source, R.id.b46, "field 'tv_free'", TextView.class);
    target.tv_unfree = Utils.findRequiredViewAsType(source, R.id.bg5, "field 'tv_unfree'", TextView.class);
    target.yincang = Utils.findRequiredView(source, R.id.bl7, "field 'yincang'");
    target.f1 = Utils.findRequiredViewAsType(source, R.id.td, "field 'f1'", FrameLayout.class);
    target.collected = Utils.findRequiredViewAsType(source, R.id.k8, "field 'collected'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.aho, "field 'progress_bar'", ProgressBar.class);
    target.collectedRv = Utils.findRequiredViewAsType(source, R.id.kb, "field 'collectedRv'", RecyclerView.class);
    target.expected = Utils.findRequiredViewAsType(source, R.id.ta, "field 'expected'", TextView.class);
    target.get_good = Utils.findRequiredViewAsType(source, R.id.va, "field 'get_good'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.ami, "field 'root'");
    target.guan = Utils.findRequiredViewAsType(source, R.id.wf, "field 'guan'", ImageView.class);
    target.guang = Utils.findRequiredViewAsType(source, R.id.wg, "field 'guang'", ImageView.class);
    target.lottie_red = Utils.findRequiredViewAsType(source, R.id.acu, "field 'lottie_red'", ImageView.class);
    target.time_bg_round = Utils.findRequiredViewAsType(source, R.id.av8, "field 'time_bg_round'", ImageView.class);
    // Custom view type: the layout must declare CircleClockByBlind, or a subclass of it, at this
    // id or the cast check fails.
    target.time_pro = Utils.findRequiredViewAsType(source, R.id.avc, "field 'time_pro'", CircleClockByBlind.class);
    target.time_num = Utils.findRequiredViewAsType(source, R.id.avb, "field 'time_num'", TextView.class);
    target.cons_pay = Utils.findRequiredViewAsType(source, R.id.ne, "field 'cons_pay'", ConstraintLayout.class);
    target.final_pay = Utils.findRequiredViewAsType(source, R.id.u6, "field 'final_pay'", Button.class);
    target.free_tip1 = Utils.findRequiredViewAsType(source, R.id.v3, "field 'free_tip1'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.bfd, "field 'tv_tip'", TextView.class);
    target.ll_limit_time = Utils.findRequiredView(source, R.id.aa0, "field 'll_limit_time'");
    target.tv_limit_time = Utils.findRequiredViewAsType(source, R.id.b75, "field 'tv_limit_time'", TextView.class);
    target.iv_limit_time = Utils.findRequiredViewAsType(source, R.id.a3l, "field 'iv_limit_time'", ImageView.class);
    target.lottie_limit = Utils.findRequiredViewAsType(source, R.id.acs, "field 'lottie_limit'", LottieAnimationView.class);
    // Last lookup. Any field added to the activity needs a line here and a matching null
    // assignment in unbind, or it stays unset or is never released.
    target.rv_reward = Utils.findRequiredViewAsType(source, R.id.aos, "field 'rv_reward'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing the views, so a second unbind
    // call reaches the check and throws instead of clearing twice.
    OpenBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the view hierarchy be collected even while the activity
    // object is still referenced; after this, activity code that touches these fields gets null.
    target.titlebar = null;
    target.boxView = null;
    target.ll = null;
    target.qingqing_er = null;
    target.i_card = null;
    target.goumai_wutai = null;
    target.card = null;
    target.box_mongolian_layer = null;
    target.perspectiveCard = null;
    target.perspectiveCardCount = null;
    target.shake = null;
    target.frequency = null;
    target.shake_tv = null;
    target.toushi_tv = null;
    target.another = null;
    target.justBuyIt = null;
    target.btnGobox = null;
    target.tvExchangeGold = null;
    target.btnAgain = null;
    target.tv_free = null;
    target.tv_unfree = null;
    target.yincang = null;
    target.f1 = null;
    target.collected = null;
    target.progress_bar = null;
    target.collectedRv = null;
    target.expected = null;
    target.get_good = null;
    target.root = null;
    target.guan = null;
    target.guang = null;
    target.lottie_red = null;
    target.time_bg_round = null;
    target.time_pro = null;
    target.time_num = null;
    target.cons_pay = null;
    target.final_pay = null;
    target.free_tip1 = null;
    target.tv_tip = null;
    target.ll_limit_time = null;
    target.tv_limit_time = null;
    target.iv_limit_time = null;
    target.lottie_limit = null;
    target.rv_reward = null;
  }
}
