/*
 * Binds OpenBoxShareActivity's view fields by resource id, wires three of those views to the
 * activity's onViewClicked, and undoes both on unbind. A lookup throws if a required id is missing
 * or the view has the wrong type. The three clickable views are also kept here so that unbind can
 * detach their listeners after the activity fields are cleared. unbind may run only once.
 */
package com.talrera.module.box;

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

public class OpenBoxShareActivity_ViewBinding implements Unbinder {
  private OpenBoxShareActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; tvWxView and tvSaveView serve the
   * same purpose for their buttons.
   */
  private View tvQuanView;

  private View tvWxView;

  private View tvSaveView;

  @UiThread
  public OpenBoxShareActivity_ViewBinding(OpenBoxShareActivity target) {
    // Uses the window decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenBoxShareActivity_ViewBinding(final OpenBoxShareActivity target, View source) {
    this.target = target;

    // Reused for each of the three clickable views: the view is looked up once, cast into its
    // field, stored for unbind, and then given a listener.
    View view;
    target.tvText = Utils.findRequiredViewAsType(source, R.id.beo, "field 'tvText'", TextView.class);
    target.boxShareCardBg = Utils.findRequiredViewAsType(source, R.id.g_, "field 'boxShareCardBg'", TextView.class);
    target.bigCard = Utils.findRequiredViewAsType(source, R.id.en, "field 'bigCard'", ImageView.class);
    target.c2 = Utils.findRequiredView(source, R.id.h_, "field 'c2'");
    target.yincangBig = Utils.findRequiredViewAsType(source, R.id.bl8, "field 'yincangBig'", ImageView.class);
    target.erweima = Utils.findRequiredViewAsType(source, R.id.sk, "field 'erweima'", ImageView.class);
    target.erweimaDesc = Utils.findRequiredViewAsType(source, R.id.sm, "field 'erweimaDesc'", TextView.class);
    target.appLauncher = Utils.findRequiredViewAsType(source, R.id.d9, "field 'appLauncher'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.d_, "field 'appName'", TextView.class);
    target.appDesc = Utils.findRequiredViewAsType(source, R.id.d8, "field 'appDesc'", TextView.class);
    target.shareCard = Utils.findRequiredViewAsType(source, R.id.aqq, "field 'shareCard'", ConstraintLayout.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both places that depend on it.
    view = Utils.findRequiredView(source, R.id.bac, "field 'tvQuan' and method 'onViewClicked'");
    target.tvQuan = Utils.castView(view, R.id.bac, "field 'tvQuan'", TextView.class);
    tvQuanView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then forwards the clicked view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bh2, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.bh2, "field 'tvWx'", TextView.class);
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bc4, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.bc4, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.center = Utils.findRequiredViewAsType(source, R.id.i_, "field 'center'", TextView.class);
    target.consShare = Utils.findRequiredViewAsType(source, R.id.ny, "field 'consShare'", ConstraintLayout.class);
    target.viewDismiss = Utils.findRequiredView(source, R.id.bj9, "field 'viewDismiss'");
    target.icon_close = Utils.findRequiredView(source, R.id.xl, "field 'icon_close'");
    target.consBigImage = Utils.findRequiredViewAsType(source, R.id.lj, "field 'consBigImage'", ConstraintLayout.class);
    target.save_card = Utils.findRequiredView(source, R.id.apc, "field 'save_card'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenBoxShareActivity target = this.target;
    // A second call throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.boxShareCardBg = null;
    target.bigCard = null;
    target.c2 = null;
    target.yincangBig = null;
    target.erweima = null;
    target.erweimaDesc = null;
    target.appLauncher = null;
    target.appName = null;
    target.appDesc = null;
    target.shareCard = null;
    target.tvQuan = null;
    target.tvWx = null;
    target.tvSave = null;
    target.center = null;
    target.consShare = null;
    target.viewDismiss = null;
    target.icon_close = null;
    target.consBigImage = null;
    target.save_card = null;

    // Removing the listeners stops these anonymous listeners, which hold target, from keeping the
    // activity reachable through the views.
    tvQuanView.setOnClickListener(null);
    tvQuanView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
