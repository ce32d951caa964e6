/*
 * Connects a HomeActivityDialog to its inflated layout by looking up the image and close views,
 * storing them in the dialog's fields and routing their clicks to onViewClicked. unbind reverses
 * this exactly once and throws if called again.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class HomeActivityDialog_ViewBinding implements Unbinder {
  private HomeActivityDialog target;

  private View ivContentView;
  private View ivCloseView;

  @UiThread
  public HomeActivityDialog_ViewBinding(HomeActivityDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a layout missing either view fails at
    // bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.a1s, "field 'ivContent' and method 'onViewClicked'");
    target.ivContent = Utils.castView(view, R.id.a1s, "field 'ivContent'", ImageView.class);
    ivContentView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the current one is handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.a1o, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.a1o, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners leaves the views holding no reference back to the fragment
    // once its view is gone.
    target.ivContent = null;
    target.ivClose = null;

    ivContentView.setOnClickListener(null);
    ivContentView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
