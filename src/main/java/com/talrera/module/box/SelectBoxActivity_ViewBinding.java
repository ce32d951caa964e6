/*
 * Wires the select-box activity's views and click handlers, and later releases them. The
 * constructor looks up every view by id in the source tree and assigns it to a field on the
 * activity. Seven views also get a debounced click listener, and each one forwards to the
 * activity's single onViewClicked method. Those seven views are kept in this object so that unbind
 * can detach their listeners after it has nulled the activity's fields. unbind may run only once
 * per binding.
 */
package com.talrera.module.box;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

public class SelectBoxActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private SelectBoxActivity target;

  /**
   * Click-bound views are kept here because the activity holds no field for six of them, yet
   * unbind must still clear their listeners.
   */
  private View consLijianjinView;

  private View secondClickView;

  private View thirdClickView;

  private View fourthClickView;

  private View fifthClickView;

  private View sixthClickView;

  private View seventhClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups will not find their ids.
   */
  @UiThread
  public SelectBoxActivity_ViewBinding(SelectBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBoxActivity_ViewBinding(final SelectBoxActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout, and the
    // typed variant also fails if the view is not of the given class.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.avs, "field 'titlebar'", NewTitleBar.class);
    target.boxView = Utils.findRequiredViewAsType(source, R.id.fz, "field 'boxView'", ImageView.class);
    target.box_1 = Utils.findRequiredView(source, R.id.g0, "field 'box_1'");
    target.select_box_shape = Utils.findRequiredView(source, R.id.aq7, "field 'select_box_shape'");
    target.i_card = Utils.findRequiredView(source, R.id.xb, "field 'i_card'");
    target.goumai_wutai = Utils.findRequiredView(source, R.id.w0, "field 'goumai_wutai'");
    target.goumai_qipao_tishika = Utils.findRequiredView(source, R.id.vz, "field 'goumai_qipao_tishika'");
    target.icon_tishi_toast = Utils.findRequiredViewAsType(source, R.id.y1, "field 'icon_tishi_toast'", TextView.class);
    target.big_card = Utils.findRequiredViewAsType(source, R.id.en, "field 'big_card'", ImageView.class);
    target.view_dismiss = Utils.findRequiredView(source, R.id.bj9, "field 'view_dismiss'");
    target.consBigImage = Utils.findRequiredViewAsType(source, R.id.lj, "field 'consBigImage'", ConstraintLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.hf, "field 'card'", ImageView.class);
    target.box_mongolian_layer = Utils.findRequiredViewAsType(source, R.id.g7, "field 'box_mongolian_layer'", ImageView.class);
    target.cueCard = Utils.findRequiredViewAsType(source, R.id.pa, "field 'cueCard'", ImageView.class);
    target.cueCardCount = Utils.findRequiredViewAsType(source, R.id.pb, "field 'cueCardCount'", TextView.class);
    target.perspectiveCard = Utils.findRequiredViewAsType(source, R.id.agw, "field 'perspectiveCard'", ImageView.class);
    target.perspectiveCardCount = Utils.findRequiredViewAsType(source, R.id.agx, "field 'perspectiveCardCount'", TextView.class);
    target.shake = Utils.findRequiredViewAsType(source, R.id.aqj, "field 'shake'", ImageView.class);
    target.frequency = Utils.findRequiredViewAsType(source, R.id.v6, "field 'frequency'", TextView.class);
    target.shake_tv = Utils.findRequiredViewAsType(source, R.id.aqk, "field 'shake_tv'", TextView.class);
    target.toushi_tv = Utils.findRequiredViewAsType(source, R.id.aw9, "field 'toushi_tv'", TextView.class);
    target.another = Utils.findRequiredViewAsType(source, R.id.d4, "field 'another'", ImageView.class);
    target.justBuyIt = Utils.findRequiredViewAsType(source, R.id.a7o, "field 'justBuyIt'", Button.class);
    target.redeem_now = Utils.findRequiredViewAsType(source, R.id.aj_, "field 'redeem_now'", Button.class);
    target.just = Utils.findRequiredView(source, R.id.a7n, "field 'just'");
    target.yincang = Utils.findRequiredView(source, R.id.bl7, "field 'yincang'");
    target.rl_outer_layer = Utils.findRequiredViewAsType(source, R.id.td, "field 'rl_outer_layer'", FrameLayout.class);
    target.collected = Utils.findRequiredViewAsType(source, R.id.k8, "field 'collected'", TextView.class);
    target.collectedRv = Utils.findRequiredViewAsType(source, R.id.kb, "field 'collectedRv'", RecyclerView.class);
    target.seriesstyle = Utils.findRequiredView(source, R.id.aqd, "field 'seriesstyle'");
    target.expected = Utils.findRequiredViewAsType(source, R.id.ta, "field 'expected'", TextView.class);
    target.countdown_second = Utils.findRequiredViewAsType(source, R.id.p6, "field 'countdown_second'", TextView.class);
    target.countdown_bg = Utils.findRequiredView(source, R.id.p4, "field 'countdown_bg'");
    target.countdown_icon = Utils.findRequiredView(source, R.id.p5, "field 'countdown_icon'");
    target.get_good = Utils.findRequiredViewAsType(source, R.id.va, "field 'get_good'", TextView.class);
    target.jieyiwupai = Utils.findRequiredView(source, R.id.a7h, "field 'jieyiwupai'");
    target.root = Utils.findRequiredView(source, R.id.ami, "field 'root'");
    target.guan = Utils.findRequiredViewAsType(source, R.id.wf, "field 'guan'", ImageView.class);
    target.guang = Utils.findRequiredViewAsType(source, R.id.wg, "field 'guang'", ImageView.class);
    target.base = Utils.findRequiredViewAsType(source, R.id.e9, "field 'base'", ImageView.class);
    // The description names both the field and the method, so a missing id is reported against
    // both of its uses.
    view = Utils.findRequiredView(source, R.id.mt, "field 'consLijianjin' and method 'onViewClicked'");
    // The view is found once and then cast, so the field and the click listener share the same
    // instance.
    target.consLijianjin = Utils.castView(view, R.id.mt, "field 'consLijianjin'", ConstraintLayout.class);
    consLijianjinView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so the one handler receives clicks from all seven
        // sources.
        target.onViewClicked(v);
      }
    });
    target.lottie_red = Utils.findRequiredViewAsType(source, R.id.acu, "field 'lottie_red'", LottieAnimationView.class);
    target.tvLijianjinText = Utils.findRequiredViewAsType(source, R.id.b70, "field 'tvLijianjinText'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.a33, "field 'ivImage'", ImageView.class);
    target.time_bg_round = Utils.findRequiredViewAsType(source, R.id.av8, "field 'time_bg_round'", ImageView.class);
    target.another_h = Utils.findRequiredViewAsType(source, R.id.d5, "field 'another_h'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.a07, "field 'ivAvatar'", ImageView.class);
    target.tvBoxName = Utils.findRequiredViewAsType(source, R.id.azg, "field 'tvBoxName'", TextView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.b8j, "field 'tv_nick'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.b_w, "field 'tv_price'", TextView.class);
    target.tvTopTip = Utils.findRequiredViewAsType(source, R.id.bfo, "field 'tvTopTip'", TextView.class);
    target.tv_probability = Utils.findRequiredViewAsType(source, R.id.ba2, "field 'tv_probability'", TextView.class);
    // From here on, the remaining six views are bound only for clicks, and no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.bh2, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bac, "method 'onViewClicked'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.b6z, "method 'onViewClicked'");
    fourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.b6x, "method 'onViewClicked'");
    fifthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.b6y, "method 'onViewClicked'");
    sixthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a1o, "method 'onViewClicked'");
    seventhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Copies the target to a local and nulls the field first, so a repeated call throws instead of
   * clearing fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.boxView = null;
    target.box_1 = null;
    target.select_box_shape = null;
    target.i_card = null;
    target.goumai_wutai = null;
    target.goumai_qipao_tishika = null;
    target.icon_tishi_toast = null;
    target.big_card = null;
    target.view_dismiss = null;
    target.consBigImage = null;
    target.card = null;
    target.box_mongolian_layer = null;
    target.cueCard = null;
    target.cueCardCount = null;
    target.perspectiveCard = null;
    target.perspectiveCardCount = null;
    target.shake = null;
    target.frequency = null;
    target.shake_tv = null;
    target.toushi_tv = null;
    target.another = null;
    target.justBuyIt = null;
    target.redeem_now = null;
    target.just = null;
    target.yincang = null;
    target.rl_outer_layer = null;
    target.collected = null;
    target.collectedRv = null;
    target.seriesstyle = null;
    target.expected = null;
    target.countdown_second = null;
    target.countdown_bg = null;
    target.countdown_icon = null;
    target.get_good = null;
    target.jieyiwupai = null;
    target.root = null;
    target.guan = null;
    target.guang = null;
    target.base = null;
    target.consLijianjin = null;
    target.lottie_red = null;
    target.tvLijianjinText = null;
    target.ivImage = null;
    target.time_bg_round = null;
    target.another_h = null;
    target.ivAvatar = null;
    target.tvBoxName = null;
    target.tv_nick = null;
    target.tv_price = null;
    target.tvTopTip = null;
    target.tv_probability = null;

    // Listeners are detached only after the fields are cleared. This needs the stored click views,
    // since six of them are no longer reachable through the activity.
    consLijianjinView.setOnClickListener(null);
    consLijianjinView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
    fourthClickView.setOnClickListener(null);
    fourthClickView = null;
    fifthClickView.setOnClickListener(null);
    fifthClickView = null;
    sixthClickView.setOnClickListener(null);
    sixthClickView = null;
    seventhClickView.setOnClickListener(null);
    seventhClickView = null;
  }
}
