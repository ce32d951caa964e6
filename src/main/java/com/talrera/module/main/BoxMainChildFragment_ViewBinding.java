/*
 * Connects BoxMainChildFragment to its layout: the constructor finds the required RecyclerView in
 * the source view and assigns it to mRecyclerView, and unbind clears that field and the held
 * fragment.
 */
package com.talrera.module.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class BoxMainChildFragment_ViewBinding implements Unbinder {
    private BoxMainChildFragment target;

    @UiThread
    public BoxMainChildFragment_ViewBinding(BoxMainChildFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ao6, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BoxMainChildFragment target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
