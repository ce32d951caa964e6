/*
 * Binds the nine child views of one inflated layout, including two lists and two nested
 * ConstraintLayouts, to final fields. The inflate overloads build the tree, attach it to a parent
 * only on request, then delegate to bind. bind resolves each id in a fixed order and either
 * returns a complete binding or throws NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;

/**
 * 转盘选择礼物弹窗
 */
public final class DialogTurenDiscChoiceBinding implements ViewBinding {
    /**
     * Kept after the cast in bind and returned by getRoot; it is a different object from consRoot,
     * which is found by id under it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout consBall;

    /**
     * Found by searching below the root, and ViewBindings.findChildViewById skips the view it is
     * given, so this is a child layout, never the root itself.
     */
    @NonNull
    public final ConstraintLayout consRoot;

    @NonNull
    public final ImageView ivClose;

    /**
     * Only located here; each RecyclerView still needs an adapter and layout manager from the
     * caller before it lists items.
     */
    @NonNull
    public final RecyclerView rvBasieReward;

    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvBao;

    @NonNull
    public final TextView tvChoice;

    @NonNull
    public final TextView tvTip;

    private DialogTurenDiscChoiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consBall, @NonNull ConstraintLayout consRoot,
            @NonNull ImageView ivClose, @NonNull RecyclerView rvBasieReward,
            @NonNull RecyclerView rvData, @NonNull TextView tv1, @NonNull TextView tvBao,
            @NonNull TextView tvChoice, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.consBall = consBall;
        this.consRoot = consRoot;
        this.ivClose = ivClose;
        this.rvBasieReward = rvBasieReward;
        this.rvData = rvData;
        this.tv1 = tv1;
        this.tvBao = tvBao;
        this.tvChoice = tvChoice;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTurenDiscChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is not attached, and the caller must add getRoot to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTurenDiscChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the layout root comes back for bind while a non-null
        // parent lends it layout params.
        View root = inflater.inflate(R.layout.i_, parent, false);
        if (attachToParent) {
            // Precondition: when attachToParent is true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTurenDiscChoiceBinding bind(@NonNull View rootView) {
        int id;
        // A full pass returns from inside this labeled block; every break jumps past the return to
        // the throw below.
        missingId: {
            id = R.id.ld;
            ConstraintLayout consBall = ViewBindings.findChildViewById(rootView, id);
            if (consBall == null) {
                break missingId;
            }

            id = R.id.nt;
            ConstraintLayout consRoot = ViewBindings.findChildViewById(rootView, id);
            if (consRoot == null) {
                break missingId;
            }

            // Shared id with the close icons of DialogSignBinding and DialogTurenDiscListBinding;
            // the search is limited to this rootView, so they never clash.
            id = R.id.a1o;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.an2;
            RecyclerView rvBasieReward = ViewBindings.findChildViewById(rootView, id);
            if (rvBasieReward == null) {
                break missingId;
            }

            id = R.id.and;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.awo;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.ayn;
            TextView tvBao = ViewBindings.findChildViewById(rootView, id);
            if (tvBao == null) {
                break missingId;
            }

            id = R.id.b0l;
            TextView tvChoice = ViewBindings.findChildViewById(rootView, id);
            if (tvChoice == null) {
                break missingId;
            }

            id = R.id.bfd;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Needs a ConstraintLayout root; any other root class throws ClassCastException here,
            // after all nine children were found.
            return new DialogTurenDiscChoiceBinding((ConstraintLayout) rootView, consBall, consRoot,
                    ivClose, rvBasieReward, rvData, tv1, tvBao, tvChoice, tvTip);
        }
        // For example, if both lists are found but tv1 is missing, id is R.id.awo at the break,
        // and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
