/*
 * Wires GoldConvertActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches a text watcher and a debounced click listener.
 * unbind removes both listeners and nulls every field. The binding keeps its own references to the
 * watched and clicked views so unbind can detach the listeners after the activity's fields are
 * cleared.
 */
package com.talrera.module.coin.buycoin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.TitleBar;

public class GoldConvertActivity_ViewBinding implements Unbinder {
  private GoldConvertActivity target;

  private View etGoldView;

  private TextWatcher goldTextWatcher;

  private View tvChangeView;

  @UiThread
  public GoldConvertActivity_ViewBinding(GoldConvertActivity target) {
    // With no root given, the ids are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldConvertActivity_ViewBinding(final GoldConvertActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.bfr, "field 'tvTotal'", TextView.class);
    target.tvChangeTip = Utils.findRequiredViewAsType(source, R.id.b0g, "field 'tvChangeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sx, "field 'etGold' and method 'afterTextChanged'");
    target.etGold = Utils.castView(view, R.id.sx, "field 'etGold'", EditText.class);
    etGoldView = view;
    // Only onTextChanged forwards to the activity, so the activity's afterTextChanged runs while
    // the text is changing; the other two callbacks are empty.
    goldTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(goldTextWatcher);
    target.tvLebi = Utils.findRequiredViewAsType(source, R.id.b6q, "field 'tvLebi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.b0f, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.b0f, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one. This
    // adds to the activity's own submitting flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.avl, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldConvertActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.tvChangeTip = null;
    target.etGold = null;
    target.tvLebi = null;
    target.tvChange = null;
    target.titleBar = null;

    ((TextView) etGoldView).removeTextChangedListener(goldTextWatcher);
    goldTextWatcher = null;
    etGoldView = null;

    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
