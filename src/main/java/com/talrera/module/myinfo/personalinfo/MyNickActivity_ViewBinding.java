/*
 * Binds MyNickActivity's views by resource id. It routes text changes in the name field to the
 * activity's afterTextChanged and clicks on the save view to onViewClicked through a debounced
 * listener. unbind undoes each binding and clears the activity's fields, and a second call throws.
 */
package com.talrera.module.myinfo.personalinfo;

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
import com.talrera.view.NewTitleBar;

public class MyNickActivity_ViewBinding implements Unbinder {
  private MyNickActivity target;

  private View etNameView;
  private TextWatcher etNameTextWatcher;
  private View bnSaveView;

  @UiThread
  public MyNickActivity_ViewBinding(MyNickActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNickActivity_ViewBinding(final MyNickActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.t0, "field 'etName' and method 'afterTextChanged'");
    target.etName = Utils.castView(view, R.id.t0, "field 'etName'", EditText.class);
    etNameView = view;
    // Kept in a field so unbind can remove this exact watcher instance.
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam turns the CharSequence into the Editable that the target method declares, and
        // fails if the runtime type does not match.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.avs, "field 'titlebar'", NewTitleBar.class);
    view = Utils.findRequiredView(source, R.id.fp, "field 'bnSave' and method 'onViewClicked'");
    target.bnSave = Utils.castView(view, R.id.fp, "field 'bnSave'", TextView.class);
    bnSaveView = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, which limits double submissions of the save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNickActivity target = this.target;
    // Guards against double unbinding, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.titlebar = null;
    target.bnSave = null;

    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    etNameView = null;

    // Detaching the listener drops the view's reference to the activity.
    bnSaveView.setOnClickListener(null);
    bnSaveView = null;
  }
}
