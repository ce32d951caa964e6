/*
 * Finds the RecyclerView by its id in the source view and assigns it to the fragment's
 * mRecyclerView. unbind clears that field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.talrera.module.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class OnlineBoxChildFragment_ViewBinding implements Unbinder {
	private OnlineBoxChildFragment target;

	@UiThread
	public OnlineBoxChildFragment_ViewBinding(OnlineBoxChildFragment target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ao6, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		OnlineBoxChildFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
	}
}
