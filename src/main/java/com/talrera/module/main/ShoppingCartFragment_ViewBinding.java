/*
 * Looks up the views of a shopping-cart screen inside a root view and stores each one in a field
 * of the target fragment. unbind clears those same fields. The constructor must run on the UI
 * thread after the layout is inflated. unbind is the matching teardown and may run only once per
 * binding. No click listeners are attached, so teardown only clears fields.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.RMBTextView;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind. unbind sets it to null and treats
   * that null as the sign that bindings were already cleared.
   */
  private ShoppingCartFragment target;

  @UiThread
  public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source. The typed lookups also throw if the view
    // is not of the given class. The quoted field text is what the error message names, so a
    // layout change fails here at bind time rather than later as a null field.
    target.announcementBg = Utils.findRequiredViewAsType(source, R.id.d3, "field 'announcementBg'", TextView.class);
    // Lookups without a class argument hand the fragment a plain View, so only generic View
    // operations apply to these fields without a cast.
    target.iv_back = Utils.findRequiredView(source, R.id.a0f, "field 'iv_back'");
    target.lapse_num = Utils.findRequiredViewAsType(source, R.id.a7u, "field 'lapse_num'", TextView.class);
    target.gouwucheiconTongzhi = Utils.findRequiredViewAsType(source, R.id.w2, "field 'gouwucheiconTongzhi'", ImageView.class);
    target.gouwuche_icon_guanbi = Utils.findRequiredViewAsType(source, R.id.w1, "field 'gouwuche_icon_guanbi'", ImageView.class);
    target.announcement = Utils.findRequiredViewAsType(source, R.id.d2, "field 'announcement'", TextView.class);
    target.management = Utils.findRequiredViewAsType(source, R.id.acw, "field 'management'", TextView.class);
    target.empty = Utils.findRequiredView(source, R.id.s7, "field 'empty'");
    target.go_shopping = Utils.findRequiredView(source, R.id.vo, "field 'go_shopping'");
    target.commodityRecyclerView = Utils.findRequiredViewAsType(source, R.id.kn, "field 'commodityRecyclerView'", RecyclerView.class);
    target.failCommodityRecyclerView = Utils.findRequiredViewAsType(source, R.id.ts, "field 'failCommodityRecyclerView'", RecyclerView.class);
    target.cons_fail = Utils.findRequiredView(source, R.id.m_, "field 'cons_fail'");
    target.tvlikeTip = Utils.findRequiredViewAsType(source, R.id.b73, "field 'tvlikeTip'", TextView.class);
    target.tvhotTip = Utils.findRequiredViewAsType(source, R.id.b5f, "field 'tvhotTip'", TextView.class);
    target.rlhotTip = Utils.findRequiredViewAsType(source, R.id.al5, "field 'rlhotTip'", RelativeLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.aon, "field 'rvRecommend'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.atd, "field 'swipe'", CusRefreshLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.apk, "field 'scroll'", NestedScrollView.class);
    target.settlementBg = Utils.findRequiredViewAsType(source, R.id.aqg, "field 'settlementBg'", TextView.class);
    target.lapse_card = Utils.findRequiredView(source, R.id.a7t, "field 'lapse_card'");
    target.checkboxNormal = Utils.findRequiredViewAsType(source, R.id.iq, "field 'checkboxNormal'", CheckBox.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.aq6, "field 'selectAll'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.aw6, "field 'total'", TextView.class);
    target.settlement = Utils.findRequiredViewAsType(source, R.id.aqf, "field 'settlement'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.aw7, "field 'totalMoney'", RMBTextView.class);
    target.clear_lapse = Utils.findRequiredView(source, R.id.k0, "field 'clear_lapse'");
    target.reduce = Utils.findRequiredViewAsType(source, R.id.aja, "field 'reduce'", TextView.class);
    target.view_bar = Utils.findRequiredView(source, R.id.biu, "field 'view_bar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be nulled first while the fields below are still reached
    // through the local. A second call finds null and throws IllegalStateException instead of
    // silently doing nothing.
    ShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree, so a
    // destroyed layout is not kept alive. Any fragment code that reads these fields after unbind
    // sees null.
    target.announcementBg = null;
    target.iv_back = null;
    target.lapse_num = null;
    target.gouwucheiconTongzhi = null;
    target.gouwuche_icon_guanbi = null;
    target.announcement = null;
    target.management = null;
    target.empty = null;
    target.go_shopping = null;
    target.commodityRecyclerView = null;
    target.failCommodityRecyclerView = null;
    target.cons_fail = null;
    target.tvlikeTip = null;
    target.tvhotTip = null;
    target.rlhotTip = null;
    target.rvRecommend = null;
    target.swipe = null;
    target.scroll = null;
    target.settlementBg = null;
    target.lapse_card = null;
    target.checkboxNormal = null;
    target.selectAll = null;
    target.total = null;
    target.settlement = null;
    target.totalMoney = null;
    target.clear_lapse = null;
    target.reduce = null;
    target.view_bar = null;
  }
}
