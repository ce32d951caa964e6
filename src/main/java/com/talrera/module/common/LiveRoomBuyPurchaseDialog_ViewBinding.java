/*
 * Binds LiveRoomBuyPurchaseDialog's annotated fields and click handler to views in its inflated
 * layout, and undoes that binding in unbind. The constructor fills the target's fields and gives
 * the Huawei, Alipay, WeChat and close views a debouncing listener that forwards each click to
 * onViewClicked. It keeps its own references to those four views. unbind nulls the target's fields
 * and detaches the listeners, and it can run only once.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class LiveRoomBuyPurchaseDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null to mark the binding as cleared, so a second unbind throws.
   */
  private LiveRoomBuyPurchaseDialog target;

  private View closeView;
  private View huaweiView;
  private View alipayView;
  private View wxpayView;

  @UiThread
  public LiveRoomBuyPurchaseDialog_ViewBinding(final LiveRoomBuyPurchaseDialog target,
      View source) {
    this.target = target;

    // The findRequired helpers throw if the id is missing from the layout, naming the field or
    // method in the message.
    target.vBg = Utils.findRequiredViewAsType(source, R.id.bhw, "field 'vBg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bi5, "field 'vHuawei' and method 'onViewClicked'");
    target.vHuawei = view;
    huaweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bht, "field 'vAlipay' and method 'onViewClicked'");
    target.vAlipay = view;
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bie, "field 'vWxpay' and method 'onViewClicked'");
    target.vWxpay = view;
    wxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderGenerating = Utils.findRequiredViewAsType(source, R.id.b9g, "field 'tvOrderGenerating'", TextView.class);
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.b1j, "field 'tv_count_down'", TextView.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.js, "field 'cl_root'", ConstraintLayout.class);
    // The close view has no field on the target, only a click handler, so this class holds the
    // only reference to it here.
    view = Utils.findRequiredView(source, R.id.a1o, "method 'onViewClicked'");
    closeView = view;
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
    LiveRoomBuyPurchaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBg = null;
    target.vHuawei = null;
    target.vAlipay = null;
    target.vWxpay = null;
    target.tvOrderGenerating = null;
    target.tv_count_down = null;
    target.cl_root = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    huaweiView.setOnClickListener(null);
    huaweiView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wxpayView.setOnClickListener(null);
    wxpayView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
