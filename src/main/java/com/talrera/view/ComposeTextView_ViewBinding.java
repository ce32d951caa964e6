/*
 * Fills the two TextView fields of ComposeTextView by looking up required child views by ID at
 * construction, and nulls them again in unbind along with the stored target.
 */
package com.talrera.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class ComposeTextView_ViewBinding implements Unbinder {
    private ComposeTextView target;

    @UiThread
    public ComposeTextView_ViewBinding(ComposeTextView target) {
        // Searches for the children inside the view itself.
        this(target, target);
    }

    @UiThread
    public ComposeTextView_ViewBinding(ComposeTextView target, View source) {
        this.target = target;

        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.b6r, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.bbw, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComposeTextView target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvRight = null;
    }
}
