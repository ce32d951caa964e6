/*
 * Binds MallDetailsActivity's view fields to views found by resource id under a root view, and
 * wires click handlers so that each clickable view calls the activity's single onClick(View). The
 * constructor looks up each view in a fixed order and casts it where the field needs a narrower
 * type. It keeps every clickable view in a private field, because seven of them have no field on
 * the activity and unbind must still reach them. unbind clears the target reference first, then
 * nulls every activity field, then detaches each listener. A second unbind call throws.
 */
package com.talrera.module.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.RMBTextView;

public class MallDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that null is the only signal that the
   * bindings were already cleared.
   */
  private MallDetailsActivity target;

  /**
   * This field and the thirteen below hold the views that received a click listener. They exist so
   * unbind can detach those listeners even after it has nulled the matching activity fields.
   */
  private View viewSubmitClick;

  private View viewReserveClick;

  private View tvPayLuckBagClick;

  private View tvDingProcessClick;

  private View llDingClick;

  private View consShareClick;

  private View ivCardClick;

  /**
   * From here on, the views are bound for clicks only: the activity has no field for them, so
   * these fields are the binding's only handle on them.
   */
  private View clickViewA5w;

  private View clickViewA5x;

  private View clickViewLu;

  private View clickViewA1o;

  private View clickViewBh2;

  private View clickViewBaa;

  private View clickViewBc4;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the first required lookup finds nothing and throws.
   */
  @UiThread
  public MallDetailsActivity_ViewBinding(MallDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws IllegalStateException if the id is absent under source, and
   * its message includes the quoted description. If a lookup fails partway through, the fields
   * assigned before it stay set on target and their listeners stay attached.
   */
  @UiThread
  public MallDetailsActivity_ViewBinding(final MallDetailsActivity target, View source) {
    this.target = target;

    // Reused as scratch space for each click-bound view, so the same instance can be both cast
    // into a field and saved for unbind.
    View view;
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.anf, "field 'rvDetails'", RecyclerView.class);
    target.llGuideGroup = Utils.findRequiredViewAsType(source, R.id.a_g, "field 'llGuideGroup'", LinearLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.azu, "field 'tvBuy'", RMBTextView.class);
    target.tvBuyOld = Utils.findRequiredViewAsType(source, R.id.azw, "field 'tvBuyOld'", TextView.class);
    // The description names both the field and the method, so a missing view is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.bjq, "field 'viewSubmit' and method 'onClick'");
    // castView throws if the view found at this id is not a TextView, rather than failing later at
    // the field's use.
    target.viewSubmit = Utils.castView(view, R.id.bjq, "field 'viewSubmit'", TextView.class);
    viewSubmitClick = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow another one too closely. A
    // quick double tap therefore reaches onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor delegates to the same onClick, so the activity must
        // tell the views apart by v's id. For example, a tap on the view at R.id.bjq arrives with
        // that view as v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bjl, "field 'viewReserve' and method 'onClick'");
    target.viewReserve = Utils.castView(view, R.id.bjl, "field 'viewReserve'", TextView.class);
    viewReserveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vp_iv = Utils.findRequiredViewAsType(source, R.id.bk9, "field 'vp_iv'", ViewPager.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.b8_, "field 'tv_name'", TextView.class);
    // No type argument is passed here, so the field receives a plain View with no cast check.
    target.cons_spike = Utils.findRequiredView(source, R.id.o3, "field 'cons_spike'");
    target.cons_deposit = Utils.findRequiredView(source, R.id.m4, "field 'cons_deposit'");
    target.cons_name = Utils.findRequiredView(source, R.id.n6, "field 'cons_name'");
    target.Numberofspikes = Utils.findRequiredViewAsType(source, R.id.a0, "field 'Numberofspikes'", TextView.class);
    target.minute = Utils.findRequiredViewAsType(source, R.id.ads, "field 'minute'", TextView.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.x9, "field 'hour'", TextView.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.aq3, "field 'second'", TextView.class);
    target.tv_status_name = Utils.findRequiredViewAsType(source, R.id.bdu, "field 'tv_status_name'", TextView.class);
    target.tv_shipping_name = Utils.findRequiredViewAsType(source, R.id.bd2, "field 'tv_shipping_name'", TextView.class);
    target.cons_shipping = Utils.findRequiredView(source, R.id.nz, "field 'cons_shipping'");
    target.tv_first_reward = Utils.findRequiredViewAsType(source, R.id.b44, "field 'tv_first_reward'", TextView.class);
    target.rv_box = Utils.findRequiredViewAsType(source, R.id.an3, "field 'rv_box'", RecyclerView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.b2q, "field 'tv_description'", TextView.class);
    target.rv_look = Utils.findRequiredViewAsType(source, R.id.ao7, "field 'rv_look'", RecyclerView.class);
    target.tv_card_num = Utils.findRequiredViewAsType(source, R.id.b04, "field 'tv_card_num'", TextView.class);
    target.tv_add_card = Utils.findRequiredViewAsType(source, R.id.axh, "field 'tv_add_card'", TextView.class);
    target.tv_decrease = Utils.findRequiredViewAsType(source, R.id.b2d, "field 'tv_decrease'", TextView.class);
    target.fl = Utils.findRequiredView(source, R.id.ud, "field 'fl'");
    view = Utils.findRequiredView(source, R.id.b_0, "field 'tv_pay_luck_bag' and method 'onClick'");
    // The uncast View is assigned directly, so this field is declared as View even though it is
    // clickable.
    target.tv_pay_luck_bag = view;
    tvPayLuckBagClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view_goods = Utils.findRequiredView(source, R.id.bjb, "field 'view_goods'");
    target.view_details = Utils.findRequiredView(source, R.id.bj8, "field 'view_details'");
    target.view_recommend = Utils.findRequiredView(source, R.id.bjk, "field 'view_recommend'");
    target.tv_goods = Utils.findRequiredViewAsType(source, R.id.b4u, "field 'tv_goods'", TextView.class);
    target.tv_details = Utils.findRequiredViewAsType(source, R.id.b2v, "field 'tv_details'", TextView.class);
    target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.baw, "field 'tv_recommend'", TextView.class);
    target.cons_box = Utils.findRequiredViewAsType(source, R.id.ln, "field 'cons_box'", ConstraintLayout.class);
    target.cons_tab = Utils.findRequiredViewAsType(source, R.id.o5, "field 'cons_tab'", ConstraintLayout.class);
    target.cons_iv_details = Utils.findRequiredViewAsType(source, R.id.mo, "field 'cons_iv_details'", ConstraintLayout.class);
    target.cons_look = Utils.findRequiredViewAsType(source, R.id.mx, "field 'cons_look'", ConstraintLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.at8, "field 'sv'", NestedScrollView.class);
    target.iv_select_arrow = Utils.findRequiredView(source, R.id.a5r, "field 'iv_select_arrow'");
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.auf, "field 'text1'", TextView.class);
    target.tv_in_hand = Utils.findRequiredViewAsType(source, R.id.b5m, "field 'tv_in_hand'", TextView.class);
    target.tv_ding_date = Utils.findRequiredViewAsType(source, R.id.b2z, "field 'tv_ding_date'", TextView.class);
    // Same field-plus-click pattern as viewSubmit: cast for the field, raw view kept for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.b31, "field 'tv_ding_process' and method 'onClick'");
    target.tv_ding_process = Utils.castView(view, R.id.b31, "field 'tv_ding_process'", TextView.class);
    tvDingProcessClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a cast, like tv_pay_luck_bag, but still saved in llDingClick so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.a_4, "field 'll_ding' and method 'onClick'");
    target.ll_ding = view;
    llDingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_deposit_count = Utils.findRequiredViewAsType(source, R.id.b2l, "field 'tv_deposit_count'", TextView.class);
    // A clickable container rather than a text or image view; clicks anywhere inside it that are
    // not handled by a child reach onClick.
    view = Utils.findRequiredView(source, R.id.ny, "field 'cons_share' and method 'onClick'");
    target.cons_share = view;
    consShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_lijianjin_text = Utils.findRequiredViewAsType(source, R.id.b70, "field 'tv_lijianjin_text'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.a07, "field 'iv_avatar'", ImageView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.a33, "field 'iv_image'", ImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.b8j, "field 'tv_nick'", TextView.class);
    target.tv_box_name_share = Utils.findRequiredViewAsType(source, R.id.azh, "field 'tv_box_name_share'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.b_w, "field 'tv_price'", TextView.class);
    target.iv_add_card1 = Utils.findRequiredViewAsType(source, R.id.zy, "field 'iv_add_card1'", ImageView.class);
    target.iv_add_card2 = Utils.findRequiredViewAsType(source, R.id.zz, "field 'iv_add_card2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.a1i, "field 'iv_card' and method 'onClick'");
    // Here the cast is to ImageView, so a layout that puts any other widget at this id makes
    // construction throw.
    target.iv_card = Utils.castView(view, R.id.a1i, "field 'iv_card'", ImageView.class);
    ivCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_card_tip = Utils.findRequiredViewAsType(source, R.id.b06, "field 'tv_card_tip'", TextView.class);
    target.iv_back2 = Utils.findRequiredViewAsType(source, R.id.a0g, "field 'iv_back2'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.a0f, "field 'iv_back'", ImageView.class);
    target.consTip = Utils.findRequiredViewAsType(source, R.id.o9, "field 'consTip'", ConstraintLayout.class);
    target.ll_pre_sale = Utils.findRequiredView(source, R.id.aao, "field 'll_pre_sale'");
    target.tv_pre_sale_desc = Utils.findRequiredViewAsType(source, R.id.b_p, "field 'tv_pre_sale_desc'", TextView.class);
    target.tv_ding_price = Utils.findRequiredViewAsType(source, R.id.b30, "field 'tv_ding_price'", RMBTextView.class);
    target.tv_origin_ding = Utils.findRequiredViewAsType(source, R.id.b9p, "field 'tv_origin_ding'", TextView.class);
    target.tv_ding_countdown = Utils.findRequiredViewAsType(source, R.id.b2x, "field 'tv_ding_countdown'", TextView.class);
    // The description mentions only the method, because the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.a5w, "method 'onClick'");
    clickViewA5w = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a5x, "method 'onClick'");
    clickViewA5x = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lu, "method 'onClick'");
    clickViewLu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a1o, "method 'onClick'");
    clickViewA1o = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bh2, "method 'onClick'");
    clickViewBh2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baa, "method 'onClick'");
    clickViewBaa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bc4, "method 'onClick'");
    clickViewBc4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation, or the activity fields and
   * listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a
    // repeated call fails the null check at once instead of clearing twice.
    MallDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the view hierarchy. Any activity
    // code that reads them after unbind gets null.
    target.rvDetails = null;
    target.llGuideGroup = null;
    target.tvBuy = null;
    target.tvBuyOld = null;
    target.viewSubmit = null;
    target.viewReserve = null;
    target.vp_iv = null;
    target.tv_name = null;
    target.cons_spike = null;
    target.cons_deposit = null;
    target.cons_name = null;
    target.Numberofspikes = null;
    target.minute = null;
    target.hour = null;
    target.second = null;
    target.tv_status_name = null;
    target.tv_shipping_name = null;
    target.cons_shipping = null;
    target.tv_first_reward = null;
    target.rv_box = null;
    target.tv_description = null;
    target.rv_look = null;
    target.tv_card_num = null;
    target.tv_add_card = null;
    target.tv_decrease = null;
    target.fl = null;
    target.tv_pay_luck_bag = null;
    target.view_goods = null;
    target.view_details = null;
    target.view_recommend = null;
    target.tv_goods = null;
    target.tv_details = null;
    target.tv_recommend = null;
    target.cons_box = null;
    target.cons_tab = null;
    target.cons_iv_details = null;
    target.cons_look = null;
    target.sv = null;
    target.iv_select_arrow = null;
    target.text = null;
    target.text1 = null;
    target.tv_in_hand = null;
    target.tv_ding_date = null;
    target.tv_ding_process = null;
    target.ll_ding = null;
    target.tv_deposit_count = null;
    target.cons_share = null;
    target.tv_lijianjin_text = null;
    target.iv_avatar = null;
    target.iv_image = null;
    target.tv_nick = null;
    target.tv_box_name_share = null;
    target.tv_price = null;
    target.iv_add_card1 = null;
    target.iv_add_card2 = null;
    target.iv_card = null;
    target.tv_card_tip = null;
    target.iv_back2 = null;
    target.iv_back = null;
    target.consTip = null;
    target.ll_pre_sale = null;
    target.tv_pre_sale_desc = null;
    target.tv_ding_price = null;
    target.tv_origin_ding = null;
    target.tv_ding_countdown = null;

    // Removing each listener breaks the view-to-listener-to-activity chain, because each anonymous
    // listener captures target. The click fields cannot be null here: a constructor that returned
    // normally assigned all fourteen of them.
    viewSubmitClick.setOnClickListener(null);
    viewSubmitClick = null;
    viewReserveClick.setOnClickListener(null);
    viewReserveClick = null;
    tvPayLuckBagClick.setOnClickListener(null);
    tvPayLuckBagClick = null;
    tvDingProcessClick.setOnClickListener(null);
    tvDingProcessClick = null;
    llDingClick.setOnClickListener(null);
    llDingClick = null;
    consShareClick.setOnClickListener(null);
    consShareClick = null;
    ivCardClick.setOnClickListener(null);
    ivCardClick = null;
    clickViewA5w.setOnClickListener(null);
    clickViewA5w = null;
    clickViewA5x.setOnClickListener(null);
    clickViewA5x = null;
    clickViewLu.setOnClickListener(null);
    clickViewLu = null;
    clickViewA1o.setOnClickListener(null);
    clickViewA1o = null;
    clickViewBh2.setOnClickListener(null);
    clickViewBh2 = null;
    clickViewBaa.setOnClickListener(null);
    clickViewBaa = null;
    clickViewBc4.setOnClickListener(null);
    clickViewBc4 = null;
  }
}
