/*
 * Binds QuestionActivity's annotated fields to views found under a root view, and routes clicks on
 * the feedback view to the activity's onClick. unbind reverses this and can run only once per
 * binding.
 */
package com.talrera.module.customerService;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.TitleBar;

public class QuestionActivity_ViewBinding implements Unbinder {
    private QuestionActivity target;

    private View feedbackView;

    @UiThread
    public QuestionActivity_ViewBinding(QuestionActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name is put in the error message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.aw_, "field 'mTitleBar'", TitleBar.class);
        target.mCvAvatarQ = Utils.findRequiredViewAsType(source, R.id.pn, "field 'mCvAvatarQ'", ImageView.class);
        target.mTvNameQ = Utils.findRequiredViewAsType(source, R.id.b84, "field 'mTvNameQ'", TextView.class);
        target.mTvDateQ = Utils.findRequiredViewAsType(source, R.id.b2n, "field 'mTvDateQ'", TextView.class);
        target.mTvStatusQ = Utils.findRequiredViewAsType(source, R.id.bcs, "field 'mTvStatusQ'", TextView.class);
        view = Utils.findRequiredView(source, R.id.b4e, "field 'mTvFeedback' and method 'onClick'");
        target.mTvFeedback = Utils.castView(view, R.id.b4e, "field 'mTvFeedback'", TextView.class);
        // Kept so unbind can detach the click listener from this view.
        feedbackView = view;
        // The debouncing listener ignores taps that arrive too quickly after a previous one, so
        // the chat is not launched twice.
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
        QuestionActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mCvAvatarQ = null;
        target.mTvNameQ = null;
        target.mTvDateQ = null;
        target.mTvStatusQ = null;
        target.mTvFeedback = null;

        feedbackView.setOnClickListener(null);
        feedbackView = null;
    }
}
