/*
 * Wraps one inflated layout in an object whose final fields point straight at its child views, so
 * callers use them without repeated lookups. Either inflate overload builds the view tree and
 * hands it to bind, and bind can also be called on a tree inflated elsewhere. bind resolves twelve
 * children by id in a fixed order and builds the object only if every lookup succeeds; otherwise
 * it throws before any object exists. Each field is set once in the private constructor and never
 * changes afterwards.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.RoundTextView;

public final class DialogProbabilityBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, kept as a ConstraintLayout after the cast there; it
     * is private, so callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cons;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvBuyText;

    @NonNull
    public final TextView tvFreePost;

    @NonNull
    public final TextView tvFreePostText;

    @NonNull
    public final TextView tvMinorNoPurchase;

    @NonNull
    public final TextView tvNotRechargeText;

    @NonNull
    public final TextView tvNotRecycleText;

    /**
     * Declared as RoundTextView rather than TextView, so the view with this id must be of that
     * class, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RoundTextView tvOk;

    @NonNull
    public final TextView tvProbability;

    @NonNull
    public final TextView tvProbabilityText;

    private DialogProbabilityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cons,
            @NonNull ScrollView scroll, @NonNull TextView tvBuy, @NonNull TextView tvBuyText,
            @NonNull TextView tvFreePost, @NonNull TextView tvFreePostText,
            @NonNull TextView tvMinorNoPurchase, @NonNull TextView tvNotRechargeText,
            @NonNull TextView tvNotRecycleText, @NonNull RoundTextView tvOk,
            @NonNull TextView tvProbability, @NonNull TextView tvProbabilityText) {
        this.rootView = rootView;
        this.cons = cons;
        this.scroll = scroll;
        this.tvBuy = tvBuy;
        this.tvBuyText = tvBuyText;
        this.tvFreePost = tvFreePost;
        this.tvFreePostText = tvFreePostText;
        this.tvMinorNoPurchase = tvMinorNoPurchase;
        this.tvNotRechargeText = tvNotRechargeText;
        this.tvNotRecycleText = tvNotRecycleText;
        this.tvOk = tvOk;
        this.tvProbability = tvProbability;
        this.tvProbabilityText = tvProbabilityText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the top of the bound tree, the view a caller adds to a window or container.
        return rootView;
    }

    @NonNull
    public static DialogProbabilityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so layout_ attributes on the root get no parent to be
        // resolved against, and the root stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProbabilityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, which is the view bind must search; a non-null parent still supplies layout
        // params for that root.
        View root = inflater.inflate(R.layout.hp, parent, false);
        if (attachToParent) {
            // Precondition: attachToParent true needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProbabilityBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it holds the id of the first view that was
        // not found.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below, and a full pass
        // returns from inside it, so the code after the block runs only on failure.
        missingId: {
            id = R.id.kv;
            ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
            if (cons == null) {
                break missingId;
            }

            id = R.id.apk;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.azu;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.azx;
            TextView tvBuyText = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyText == null) {
                break missingId;
            }

            id = R.id.b49;
            TextView tvFreePost = ViewBindings.findChildViewById(rootView, id);
            if (tvFreePost == null) {
                break missingId;
            }

            id = R.id.b4_;
            TextView tvFreePostText = ViewBindings.findChildViewById(rootView, id);
            if (tvFreePostText == null) {
                break missingId;
            }

            id = R.id.b7x;
            TextView tvMinorNoPurchase = ViewBindings.findChildViewById(rootView, id);
            if (tvMinorNoPurchase == null) {
                break missingId;
            }

            id = R.id.b8s;
            TextView tvNotRechargeText = ViewBindings.findChildViewById(rootView, id);
            if (tvNotRechargeText == null) {
                break missingId;
            }

            id = R.id.b8t;
            TextView tvNotRecycleText = ViewBindings.findChildViewById(rootView, id);
            if (tvNotRecycleText == null) {
                break missingId;
            }

            id = R.id.b92;
            RoundTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.ba2;
            TextView tvProbability = ViewBindings.findChildViewById(rootView, id);
            if (tvProbability == null) {
                break missingId;
            }

            id = R.id.ba3;
            TextView tvProbabilityText = ViewBindings.findChildViewById(rootView, id);
            if (tvProbabilityText == null) {
                break missingId;
            }

            // Needs the layout's root to be a ConstraintLayout; any other root class throws
            // ClassCastException here, after all twelve lookups have passed.
            return new DialogProbabilityBinding((ConstraintLayout) rootView, cons, scroll, tvBuy,
                    tvBuyText, tvFreePost, tvFreePostText, tvMinorNoPurchase, tvNotRechargeText,
                    tvNotRecycleText, tvOk, tvProbability, tvProbabilityText);
        }
        // Example: if cons is found but the ScrollView lookup returns null, id is still R.id.apk
        // at the break, so the message carries that id's full resource name in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
