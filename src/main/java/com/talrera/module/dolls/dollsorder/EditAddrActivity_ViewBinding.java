/*
 * Connects EditAddrActivity's address form to its layout: the constructor finds each view by id,
 * stores it in the activity's fields and attaches listeners, and unbind reverses both steps. The
 * three input fields get text watchers that pass every edit to the activity's afterTextChanged_*
 * handlers. The commit button and the select-address row both send their clicks to the single
 * onViewClicked. The view and listener references kept here exist so that unbind can detach
 * exactly the listeners it added; unbind may run only once, and afterwards the activity's view
 * fields are null.
 */
package com.talrera.module.dolls.dollsorder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

public class EditAddrActivity_ViewBinding implements Unbinder {

    /**
     * This is the activity being bound. unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private EditAddrActivity target;

    /**
     * Each view and watcher pair is kept so that unbind can remove that exact watcher from that
     * exact view.
     */
    private View etConsigneeView;
    private TextWatcher etConsigneeWatcher;
    private View etPhoneView;
    private TextWatcher etPhoneWatcher;
    private View etAddrView;
    private TextWatcher etAddrWatcher;
    private View tvCommitView;
    private View rlSelectAddrView;

    @UiThread
    public EditAddrActivity_ViewBinding(EditAddrActivity target) {
        // The window's decor view is the search root, so any id in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditAddrActivity_ViewBinding(final EditAddrActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, citing this field description, when the id is missing or
        // the view has another type. A layout change therefore fails here instead of as a later
        // NullPointerException.
        target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.b15, "field 'tvConsignee'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.st, "field 'etConsignee' and method 'afterTextChanged_toName'");
        target.etConsignee = Utils.castView(view, R.id.st, "field 'etConsignee'", EditText.class);
        etConsigneeView = view;
        etConsigneeWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The handler runs from onTextChanged, during each edit rather than after it.
                // castParam hands the CharSequence over as the Editable the handler declares.
                target.afterTextChanged_toName(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged_toName", 0, Editable.class));
            }

            // beforeTextChanged and afterTextChanged stay empty; only onTextChanged is passed on.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etConsigneeWatcher);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.b_i, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.t2, "field 'etPhone' and method 'afterTextChanged_phone'");
        target.etPhone = Utils.castView(view, R.id.t2, "field 'etPhone'", EditText.class);
        etPhoneView = view;
        etPhoneWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.afterTextChanged_phone(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged_phone", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etPhoneWatcher);
        view = Utils.findRequiredView(source, R.id.so, "field 'etAddr' and method 'afterTextChanged_addr'");
        target.etAddr = Utils.castView(view, R.id.so, "field 'etAddr'", EditText.class);
        etAddrView = view;
        etAddrWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.afterTextChanged_addr(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged_addr", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etAddrWatcher);
        view = Utils.findRequiredView(source, R.id.b0v, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.b0v, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's reset
        // has run, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.avl, "field 'titleBar'", NewTitleBar.class);
        // This row shares onViewClicked with tvCommit, so the activity has to tell the two apart
        // by view id.
        view = Utils.findRequiredView(source, R.id.am2, "field 'rl_select_addr' and method 'onViewClicked'");
        target.rl_select_addr = Utils.castView(view, R.id.am2, "field 'rl_select_addr'", RelativeLayout.class);
        rlSelectAddrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_select_addr = Utils.findRequiredViewAsType(source, R.id.bcd, "field 'tv_select_addr'", TextView.class);
        target.bnDefault = Utils.findRequiredViewAsType(source, R.id.ez, "field 'bnDefault'", Switch.class);
        // These are plain fields with no listeners, so unbind only has to null them.
        target.flDefault = Utils.findRequiredViewAsType(source, R.id.ui, "field 'flDefault'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditAddrActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, any activity code that touches them after unbind gets null.
        target.tvConsignee = null;
        target.etConsignee = null;
        target.tvPhone = null;
        target.etPhone = null;
        target.etAddr = null;
        target.tvCommit = null;
        target.titleBar = null;
        target.rl_select_addr = null;
        target.tv_select_addr = null;
        target.bnDefault = null;
        target.flDefault = null;

        ((TextView) etConsigneeView).removeTextChangedListener(etConsigneeWatcher);
        // The watcher is removed before its references are dropped; otherwise later text changes
        // would still call the handlers on an unbound activity.
        etConsigneeWatcher = null;
        etConsigneeView = null;
        ((TextView) etPhoneView).removeTextChangedListener(etPhoneWatcher);
        etPhoneWatcher = null;
        etPhoneView = null;
        ((TextView) etAddrView).removeTextChangedListener(etAddrWatcher);
        etAddrWatcher = null;
        etAddrView = null;
        // Clearing the click listeners stops debounced clicks from reaching onViewClicked after
        // unbind.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        rlSelectAddrView.setOnClickListener(null);
        rlSelectAddrView = null;
    }
}
