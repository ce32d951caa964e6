/*
 * Binds the five child views of one inflated layout to final fields, with the root kept for
 * getRoot. The inflate overloads build the tree, optionally attach it to a parent, then delegate
 * to bind. bind checks each id in order and either returns a complete binding or throws
 * NullPointerException naming the first absent view.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.RoundTextView;

public final class DialogSignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cons;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final RoundTextView tvOk;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked that none of the
     * arguments is null.
     */
    private DialogSignBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cons,
            @NonNull ImageView ivClose, @NonNull TextView tv1, @NonNull RoundTextView tvOk,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cons = cons;
        this.ivClose = ivClose;
        this.tv1 = tv1;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's own root comes back for bind; the parent only
        // lends layout params unless attachToParent adds the root below.
        View root = inflater.inflate(R.layout.i5, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // R.id.kv is also looked up by DialogProbabilityBinding; each lookup searches only
            // below the rootView it is given, so the same id in two layouts resolves to separate
            // views.
            id = R.id.kv;
            ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
            if (cons == null) {
                break missingId;
            }

            id = R.id.a1o;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.awo;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            // The same id is bound as tvOk in DialogProbabilityBinding, and here too it must be a
            // RoundTextView, or the typed assignment throws ClassCastException.
            id = R.id.b92;
            RoundTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.bfi;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Needs a ConstraintLayout root; any other root class throws ClassCastException here.
            return new DialogSignBinding((ConstraintLayout) rootView, cons, ivClose, tv1, tvOk,
                    tvTitle);
        }
        // id still holds the failed lookup's id, so if only tvTitle is missing, the message names
        // R.id.bfi.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
