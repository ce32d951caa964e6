/*
 * Binds ConvertCreaditActivity's four view fields from a source view and routes convert-button
 * clicks through a debouncing listener to onViewClicked. unbind nulls the fields, removes the
 * listener, and may run only once.
 */
package com.talrera.module.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class ConvertCreaditActivity_ViewBinding implements Unbinder {
  private ConvertCreaditActivity target;

  private View convertButtonView;

  @UiThread
  public ConvertCreaditActivity_ViewBinding(ConvertCreaditActivity target) {
    // Uses the window's decor view as the source, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertCreaditActivity_ViewBinding(final ConvertCreaditActivity target, View source) {
    this.target = target;

    View view;
    target.rvCredit = Utils.findRequiredViewAsType(source, R.id.anc, "field 'rvCredit'", RecyclerView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.b24, "field 'tvCredit'", TextView.class);
    // The button is found as a plain view first because the same reference is kept and given a
    // click listener after the cast.
    view = Utils.findRequiredView(source, R.id.b1d, "field 'bnConvert' and method 'onViewClicked'");
    target.bnConvert = Utils.castView(view, R.id.b1d, "field 'bnConvert'", TextView.class);
    convertButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vFrame = Utils.findRequiredView(source, R.id.bi4, "field 'vFrame'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertCreaditActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCredit = null;
    target.tvCredit = null;
    target.bnConvert = null;
    target.vFrame = null;

    // The listener is removed through the kept view reference, since the target's field has
    // already been nulled.
    convertButtonView.setOnClickListener(null);
    convertButtonView = null;
  }
}
