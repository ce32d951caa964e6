/*
 * Binds the views of a SearchActivity layout into the activity's fields and wires their listeners,
 * then undoes all of it on unbind. The constructor finds each required view by id under a root
 * view and assigns it to the activity. It also keeps its own reference to every view that got a
 * listener, and unbind uses those references to detach the listeners and clear both sides. Click
 * listeners on three views forward to the activity's onClick, and a text watcher forwards each
 * text change to its afterTextChanged. Unbind can succeed only once per instance.
 */
package com.talrera.module.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as already released.
   */
  private SearchActivity target;

  /**
   * Views that received listeners are kept here so unbind can detach exactly those listeners.
   */
  private View ivDeleteView;

  private View editTextView;

  private TextWatcher editTextWatcher;

  private View ivDeleteTextView;

  private View clickableView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.bik, "field 'view'");
    target.consHead = Utils.findRequiredViewAsType(source, R.id.md, "field 'consHead'", ConstraintLayout.class);
    View view;
    // findRequiredView throws if the id is absent, so a layout without this view fails at bind
    // time rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.a1w, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.a1w, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // Debounced listener; all three clickable views share the single onClick handler, which must
    // tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tagHistory = Utils.findRequiredViewAsType(source, R.id.att, "field 'tagHistory'", TagFlowLayout.class);
    target.rvSearchData = Utils.findRequiredViewAsType(source, R.id.aow, "field 'rvSearchData'", RecyclerView.class);
    target.scroll = Utils.findRequiredView(source, R.id.apk, "field 'scroll'");
    target.consHistory = Utils.findRequiredViewAsType(source, R.id.mf, "field 'consHistory'", ConstraintLayout.class);
    target.consHot = Utils.findRequiredViewAsType(source, R.id.mh, "field 'consHot'", ConstraintLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.b5d, "field 'tvHot'", TextView.class);
    target.tagHot = Utils.findRequiredViewAsType(source, R.id.atu, "field 'tagHot'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.s4, "field 'editText' and method 'afterTextChanged'");
    target.editText = Utils.castView(view, R.id.s4, "field 'editText'", EditText.class);
    editTextView = view;
    editTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every keystroke, not once editing ends; an EditText's text is an Editable, so
        // the cast holds. The other two callbacks are left empty.
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextWatcher);
    view = Utils.findRequiredView(source, R.id.a1y, "field 'iv_delete_text' and method 'onClick'");
    target.iv_delete_text = view;
    ivDeleteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound only for its click; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.azz, "method 'onClick'");
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call to unbind reaches here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.consHead = null;
    target.ivDelete = null;
    target.tagHistory = null;
    target.rvSearchData = null;
    target.scroll = null;
    target.consHistory = null;
    target.consHot = null;
    target.tvHot = null;
    target.tagHot = null;
    target.editText = null;
    target.iv_delete_text = null;

    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
    editTextWatcher = null;
    editTextView = null;
    ivDeleteTextView.setOnClickListener(null);
    ivDeleteTextView = null;
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
