/*
 * Binds the views of one inflated layout to typed final fields so that callers can use them
 * directly. inflate turns the layout resource into a tree and, when asked, adds it to a parent,
 * then passes it to bind. bind looks up seven children by id in a fixed order. The first id with
 * no matching view stops the pass and raises NullPointerException with that id's resource name, so
 * a half-filled binding is never returned.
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

public final class DialogRewardStoryBinding implements ViewBinding {
    /**
     * The view handed to bind, after its cast to ConstraintLayout; getRoot returns this exact
     * object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout consDialog;

    @NonNull
    public final ImageView ivReward;

    @NonNull
    public final ImageView ivRewardImage;

    @NonNull
    public final TextView title;

    /**
     * Typed as RoundTextView, so the layout must put that class under this id, or the lookup in
     * bind fails with ClassCastException instead of returning the binding.
     */
    @NonNull
    public final RoundTextView tvClick;

    @NonNull
    public final TextView tvRewardTip;

    @NonNull
    public final TextView tvTip;

    private DialogRewardStoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consDialog, @NonNull ImageView ivReward,
            @NonNull ImageView ivRewardImage, @NonNull TextView title,
            @NonNull RoundTextView tvClick, @NonNull TextView tvRewardTip,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.consDialog = consDialog;
        this.ivReward = ivReward;
        this.ivRewardImage = ivRewardImage;
        this.title = title;
        this.tvClick = tvClick;
        this.tvRewardTip = tvRewardTip;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRewardStoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attaching, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRewardStoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached even when attachToParent is true, so the returned view
        // is the layout root that bind searches, not the parent.
        View root = inflater.inflate(R.layout.hu, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must not be null or this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRewardStoryBinding bind(@NonNull View rootView) {
        int id;
        // A full pass returns from inside this block; any break falls through to the throw after
        // it, with id naming the view that was not found.
        missingId: {
            id = R.id.m6;
            ConstraintLayout consDialog = ViewBindings.findChildViewById(rootView, id);
            if (consDialog == null) {
                break missingId;
            }

            id = R.id.a59;
            ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
            if (ivReward == null) {
                break missingId;
            }

            id = R.id.a5_;
            ImageView ivRewardImage = ViewBindings.findChildViewById(rootView, id);
            if (ivRewardImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.b0p;
            RoundTextView tvClick = ViewBindings.findChildViewById(rootView, id);
            if (tvClick == null) {
                break missingId;
            }

            id = R.id.bbu;
            TextView tvRewardTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardTip == null) {
                break missingId;
            }

            id = R.id.bfd;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a layout whose root has any other class throws
            // ClassCastException here even when all seven children were found.
            return new DialogRewardStoryBinding((ConstraintLayout) rootView, consDialog, ivReward,
                    ivRewardImage, title, tvClick, tvRewardTip, tvTip);
        }
        // For example, if ivReward is present but ivRewardImage is missing, id is R.id.a5_ at the
        // break, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
