/*
 * Binds the login screen's views to LoginActivity's fields and wires two listeners. Text changes
 * in one edit field are forwarded to the activity's afterTextChanged, and clicks on the send view
 * call onViewClicked through a debouncing listener. The constructor does every lookup against a
 * root view, which defaults to the window's decor view, so it must run after the activity's layout
 * is set. The listened-to views and the watcher are kept in fields so that unbind, which may run
 * only once, can detach both listeners and null every bound field.
 */
package com.talrera.module.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the binding as already
     * released.
     */
    private LoginActivity activity;
    /**
     * Held together with etLoginWatcher so unbind can remove exactly the watcher instance that was
     * added.
     */
    private View etLoginView;
    private TextWatcher etLoginWatcher;
    /**
     * Held so unbind can clear the click listener set on it.
     */
    private View tvSendView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity loginActivity) {
        // Uses the window's decor view as the search root, so every required ID must exist
        // somewhere in the activity's current layout.
        this(loginActivity, loginActivity.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity loginActivity, View view) {
        this.activity = loginActivity;
        // findRequiredViewAsType throws an exception naming the quoted field when the ID is absent
        // or the view has the wrong type, so a layout change breaks binding here rather than
        // later.
        loginActivity.tvPhoneLogin = Utils.findRequiredViewAsType(view, R.id.b_j,
                "field 'tvPhoneLogin'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.sz,
                "field 'etLogin' and method 'afterTextChanged'");
        loginActivity.etLogin = Utils.castView(findRequiredView, R.id.sz,
                "field 'etLogin'", EditText.class);
        this.etLoginView = findRequiredView;
        // Only onTextChanged does work: on each change it passes the current text, cast to
        // Editable, to the activity's afterTextChanged.
        this.etLoginWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                loginActivity.afterTextChanged(
                        Utils.castParam(charSequence, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) findRequiredView).addTextChangedListener(this.etLoginWatcher);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.bci,
                "field 'tvSend' and method 'onViewClicked'");
        loginActivity.tvSend = Utils.castView(findRequiredView2, R.id.bci, "field 'tvSend'",
                TextView.class);
        this.tvSendView = findRequiredView2;
        // ButterKnife's debouncing listener calls doClick and ignores further clicks until it
        // re-enables itself on the main thread, so a rapid double tap reaches onViewClicked once.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked();
            }
        });
        loginActivity.llLogin = Utils.findRequiredViewAsType(view, R.id.aa1,
                "field 'llLogin'", LinearLayout.class);
        loginActivity.tv_xieyi = Utils.findRequiredViewAsType(view, R.id.bh8,
                "field 'tv_xieyi'", TextView.class);
        loginActivity.iv_check = Utils.findRequiredViewAsType(view, R.id.a1m,
                "field 'iv_check'", ImageView.class);
        loginActivity.tv_login_phone = Utils.findRequiredViewAsType(view, R.id.b7c,
                "field 'tv_login_phone'", TextView.class);
        loginActivity.tv_login = Utils.findRequiredViewAsType(view, R.id.b7b, "field " +
                "'tv_login'", TextView.class);
        loginActivity.rb2 = Utils.findRequiredViewAsType(view, R.id.aiq, "field " +
                "'rb2'", RadioButton.class);
        loginActivity.rb3 = Utils.findRequiredViewAsType(view, R.id.air, "field " +
                "'rb3'", RadioButton.class);
        loginActivity.rg = Utils.findRequiredViewAsType(view, R.id.ajt, "field 'rg'",
                RadioGroup.class);
        // Bound as a plain View with no type check, since no target class is requested.
        loginActivity.denglu_mengceng = Utils.findRequiredView(view, R.id.qg,
                "field 'denglu_mengceng'");
        loginActivity.denglu_libao = Utils.findRequiredViewAsType(view, R.id.qf,
                "field 'denglu_libao'", ImageView.class);
        loginActivity.llIdLogin = Utils.findRequiredViewAsType(view, R.id.a_m,
                "field 'llIdLogin'", LinearLayout.class);
        loginActivity.prBg = Utils.findRequiredViewAsType(view, R.id.ahf,
                "field 'prBg'", ConstraintLayout.class);
        loginActivity.et_phone = Utils.findRequiredViewAsType(view, R.id.t2,
                "field 'et_phone'", EditText.class);
        loginActivity.et_code = Utils.findRequiredViewAsType(view, R.id.sr, "field " +
                "'et_code'", EditText.class);
        loginActivity.tv_code = Utils.findRequiredViewAsType(view, R.id.b0q,
                "field 'tv_code'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity loginActivity = this.activity;
        // A second unbind fails fast instead of running again on an already released activity.
        if (loginActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        loginActivity.tvPhoneLogin = null;
        loginActivity.etLogin = null;
        loginActivity.tvSend = null;
        loginActivity.llLogin = null;
        loginActivity.tv_xieyi = null;
        loginActivity.iv_check = null;
        loginActivity.tv_login_phone = null;
        loginActivity.tv_login = null;
        loginActivity.rb2 = null;
        loginActivity.rb3 = null;
        loginActivity.rg = null;
        loginActivity.denglu_mengceng = null;
        loginActivity.denglu_libao = null;
        loginActivity.llIdLogin = null;
        loginActivity.prBg = null;
        loginActivity.et_phone = null;
        loginActivity.et_code = null;
        loginActivity.tv_code = null;
        ((TextView) this.etLoginView).removeTextChangedListener(this.etLoginWatcher);
        // Dropped only after removeTextChangedListener above has used both references; clearing
        // them first would lose the instance needed for removal.
        this.etLoginWatcher = null;
        this.etLoginView = null;
        // Clearing the listener releases the anonymous listener, which captures the activity.
        this.tvSendView.setOnClickListener(null);
        this.tvSendView = null;
    }
}
