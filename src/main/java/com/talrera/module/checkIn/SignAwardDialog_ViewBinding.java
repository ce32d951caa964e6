/*
 * Wires SignAwardDialog's fields to views in its layout and routes clicks on R.id.ew to
 * onViewClicked. The constructor looks up each id in source and stores the view in the matching
 * dialog field. unbind reverses this by nulling those fields and removing the click listener, and
 * it may run only once per binding.
 */
package com.talrera.module.checkIn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class SignAwardDialog_ViewBinding implements Unbinder {
  private SignAwardDialog target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View clickView;

  @UiThread
  public SignAwardDialog_ViewBinding(final SignAwardDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has another type, so layout ids and field types must agree.
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.bde, "field 'tvSignDay'", TextView.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.a2u, "field 'ivIcon1'", ImageView.class);
    target.tvCoupon1 = Utils.findRequiredViewAsType(source, R.id.b1o, "field 'tvCoupon1'", TextView.class);
    target.tvAward1 = Utils.findRequiredViewAsType(source, R.id.ayb, "field 'tvAward1'", TextView.class);
    target.frame1 = Utils.findRequiredViewAsType(source, R.id.v0, "field 'frame1'", LinearLayout.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.a2v, "field 'ivIcon2'", ImageView.class);
    target.tvCoupon2 = Utils.findRequiredViewAsType(source, R.id.b1p, "field 'tvCoupon2'", TextView.class);
    target.tvAward2 = Utils.findRequiredViewAsType(source, R.id.ayc, "field 'tvAward2'", TextView.class);
    target.frame2 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'frame2'", LinearLayout.class);
    target.tv_condition1 = Utils.findRequiredViewAsType(source, R.id.b12, "field 'tv_condition1'", TextView.class);
    target.tv_condition2 = Utils.findRequiredViewAsType(source, R.id.b13, "field 'tv_condition2'", TextView.class);
    target.cons_root = Utils.findRequiredView(source, R.id.nt, "field 'cons_root'");
    target.base = Utils.findRequiredView(source, R.id.e9, "field 'base'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps call
    // onViewClicked only once.
    view = Utils.findRequiredView(source, R.id.ew, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignAwardDialog target = this.target;
    // A cleared binding has a null target, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignDay = null;
    target.ivIcon1 = null;
    target.tvCoupon1 = null;
    target.tvAward1 = null;
    target.frame1 = null;
    target.ivIcon2 = null;
    target.tvCoupon2 = null;
    target.tvAward2 = null;
    target.frame2 = null;
    target.tv_condition1 = null;
    target.tv_condition2 = null;
    target.cons_root = null;
    target.base = null;

    // The anonymous listener captures the dialog, so removing it stops the view from holding the
    // dialog after unbinding.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
