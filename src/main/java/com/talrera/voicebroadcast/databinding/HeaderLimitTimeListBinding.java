/*
 * Wraps the root of R.layout.ks, which must be a ConstraintLayout, and binds no child views;
 * inflate inflates the layout, and bind casts the root and stores it for getRoot.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.leyi.manghe.R;

public final class HeaderLimitTimeListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private HeaderLimitTimeListBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderLimitTimeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderLimitTimeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderLimitTimeListBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is the only guard: a null rootView throws here with
        // the message rootView, and a view of another class fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new HeaderLimitTimeListBinding((ConstraintLayout) rootView);
    }
}
