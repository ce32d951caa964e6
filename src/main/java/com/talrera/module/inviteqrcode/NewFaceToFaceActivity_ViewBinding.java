/*
 * Binds NewFaceToFaceActivity's QR image, title bar, coupon title, reward amount and coupon
 * background to its fields. The constructor does the binding, and unbind clears the same five
 * fields and drops its reference to the activity. A second unbind throws, because the reference is
 * already null.
 */
package com.talrera.module.inviteqrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

public class NewFaceToFaceActivity_ViewBinding implements Unbinder {
  private NewFaceToFaceActivity activity;

  @UiThread
  public NewFaceToFaceActivity_ViewBinding(NewFaceToFaceActivity activity) {
    // With no source view given, the window's decor view is searched for the ids.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NewFaceToFaceActivity_ViewBinding(NewFaceToFaceActivity activity, View source) {
    this.activity = activity;

    // Each lookup fails at once if the id is missing or has the wrong type, so the R.layout.ao
    // layout must contain all five views.
    activity.qr = Utils.findRequiredViewAsType(source, R.id.aid, "field 'qr'", ImageView.class);
    activity.titlebar = Utils.findRequiredViewAsType(source, R.id.avs, "field 'titlebar'", NewTitleBar.class);
    activity.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.b20, "field 'tvCouponTitle'", TextView.class);
    activity.tvRewardAmount = Utils.findRequiredViewAsType(source, R.id.bbo, "field 'tvRewardAmount'", TextView.class);
    activity.ivCouponBbg = Utils.findRequiredViewAsType(source, R.id.a1t, "field 'ivCouponBbg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFaceToFaceActivity activity = this.activity;
    // Calling unbind twice is reported as an error instead of being ignored.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.qr = null;
    activity.titlebar = null;
    activity.tvCouponTitle = null;
    activity.tvRewardAmount = null;
    activity.ivCouponBbg = null;
  }
}
