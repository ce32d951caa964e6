/*
 * Binds PhoneLoginActivity's annotated fields to views in its window and routes taps on the code
 * and submit views to onViewClicked. The constructor looks up each view by id and fails if one is
 * missing or of the wrong type. It keeps the two clickable views so unbind can detach their
 * listeners. unbind clears every field and may be called only once.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
    private PhoneLoginActivity target;

    private View tvCodeView;
    private View tvLoginView;

    @UiThread
    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
        // The activity form searches the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
        this.target = target;

        View view;
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.t2, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.sr, "field 'mEtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.b0q, "field 'mTvCode' and method 'onViewClicked'");
        target.mTvCode = Utils.castView(view, R.id.b0q, "field 'mTvCode'", TextView.class);
        tvCodeView = view;
        // DebouncingOnClickListener drops clicks that come in rapid succession before passing one
        // on to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlInput = Utils.findRequiredViewAsType(source, R.id.a_r, "field 'mLlInput'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.b7b, "field 'mTvLogin' and method 'onViewClicked'");
        target.mTvLogin = Utils.castView(view, R.id.b7b, "field 'mTvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.avs, "field 'titlebar'", NewTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneLoginActivity target = this.target;
        // target is nulled just below, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPhone = null;
        target.mEtCode = null;
        target.mTvCode = null;
        target.mLlInput = null;
        target.mTvLogin = null;
        target.titlebar = null;

        // Listeners are removed so the views no longer hold the activity through their click
        // handlers.
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
