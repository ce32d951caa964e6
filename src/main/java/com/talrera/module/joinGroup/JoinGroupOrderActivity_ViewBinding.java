/*
 * Links JoinGroupOrderActivity's annotated fields to views found under a root view, and routes
 * clicks on both payment checkboxes and the pay button to target.onClick. Each id is looked up
 * with Utils.findRequired* calls, which throw if a view is missing or has the wrong type. unbind
 * clears every field and listener and may run only once.
 */
package com.talrera.module.joinGroup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RMBTextView;

public class JoinGroupOrderActivity_ViewBinding implements Unbinder {
  private JoinGroupOrderActivity target;

  private View wechatpayView;

  private View alipayView;

  private View payView;

  /**
   * This constructor searches the window's decor view, so it must run after the layout has been
   * set, or the required lookups fail.
   */
  @UiThread
  public JoinGroupOrderActivity_ViewBinding(JoinGroupOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinGroupOrderActivity_ViewBinding(final JoinGroupOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.avo, "field 'titleBar'", NewTitleBar.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.aog, "field 'rvOrder'", RecyclerView.class);
    // Each clickable view is kept in a field so unbind can remove its listener. The
    // DebouncingOnClickListener adds ButterKnife's short repeat-click filter on top of the
    // 2-second disable in onClick.
    view = Utils.findRequiredView(source, R.id.iw, "field 'checkboxNormalWechatpay' and method 'onClick'");
    target.checkboxNormalWechatpay = Utils.castView(view, R.id.iw, "field 'checkboxNormalWechatpay'", CheckBox.class);
    wechatpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.consWeixpay = Utils.findRequiredViewAsType(source, R.id.oe, "field 'consWeixpay'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ir, "field 'checkboxNormalAlipay' and method 'onClick'");
    target.checkboxNormalAlipay = Utils.castView(view, R.id.ir, "field 'checkboxNormalAlipay'", CheckBox.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.consAlipay = Utils.findRequiredViewAsType(source, R.id.l7, "field 'consAlipay'", ConstraintLayout.class);
    target.tvTotalText = Utils.findRequiredViewAsType(source, R.id.bfu, "field 'tvTotalText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.b9x, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.b9x, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.b_w, "field 'tvPrice'", RMBTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinGroupOrderActivity target = this.target;
    // target is cleared right after this check, so a second call to unbind throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvOrder = null;
    target.checkboxNormalWechatpay = null;
    target.consWeixpay = null;
    target.checkboxNormalAlipay = null;
    target.consAlipay = null;
    target.tvTotalText = null;
    target.tvPay = null;
    target.tvPrice = null;

    // Removing the listeners drops the anonymous listeners' references to the activity along with
    // the view fields.
    wechatpayView.setOnClickListener(null);
    wechatpayView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
