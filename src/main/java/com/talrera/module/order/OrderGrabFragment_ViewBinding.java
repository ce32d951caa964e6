/*
 * Finds the fragment's two views by id in the inflated layout and writes them into its fields,
 * then nulls them again on unbind; findRequiredViewAsType throws if a view is missing or has
 * another type.
 */
package com.talrera.module.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderGrabFragment_ViewBinding implements Unbinder {
  private OrderGrabFragment target;

  @UiThread
  public OrderGrabFragment_ViewBinding(OrderGrabFragment target, View source) {
    this.target = target;

    target.indyStatus = Utils.findRequiredViewAsType(source, R.id.yl, "field 'indyStatus'", MagicIndicator.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.bjj, "field 'orderPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGrabFragment target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call is caught by the check above.
    this.target = null;

    target.indyStatus = null;
    target.orderPager = null;
  }
}
