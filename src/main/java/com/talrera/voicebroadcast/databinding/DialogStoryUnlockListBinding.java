/*
 * Binds the seven child views of one inflated layout, among them a list, a card and a
 * divider-named view, to final typed fields. Either inflate overload builds the tree and passes it
 * to bind, which searches for each id in a fixed order. A complete pass returns a binding rooted
 * at the cast root view, and the first missing id ends the pass with NullPointerException naming
 * that id.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.RoundTextView;
import com.talrera.view.v7.widget.CardView;

public final class DialogStoryUnlockListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardImage;

    @NonNull
    public final ConstraintLayout consBottom;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final RoundTextView tvButton;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvText;

    /**
     * Typed as plain View, so this field accepts whatever view class the layout puts under its id.
     */
    @NonNull
    public final View viewLine;

    private DialogStoryUnlockListBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardImage, @NonNull ConstraintLayout consBottom,
            @NonNull RecyclerView rvImage, @NonNull RoundTextView tvButton,
            @NonNull TextView tvName, @NonNull TextView tvText, @NonNull View viewLine) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.consBottom = consBottom;
        this.rvImage = rvImage;
        this.tvButton = tvButton;
        this.tvName = tvName;
        this.tvText = tvText;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStoryUnlockListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to resolve against until the
        // caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStoryUnlockListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached in every case, so inflate returns the layout root itself, which is
        // the view bind must search.
        View root = inflater.inflate(R.layout.i6, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStoryUnlockListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below first sets id and then breaks out of this block if it finds nothing,
        // so the throw after the block always reports the lookup that failed.
        missingId: {
            id = R.id.hx;
            // This CardView is com.talrera.view.v7.widget.CardView. The view in the layout must be
            // an instance of that class, or the assignment throws ClassCastException.
            CardView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.lk;
            ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
            if (consBottom == null) {
                break missingId;
            }

            id = R.id.anw;
            // Only looked up here; no adapter or layout manager is set, so the caller must supply
            // them before the list shows anything.
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.azs;
            RoundTextView tvButton = ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missingId;
            }

            id = R.id.b8_;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.beo;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.bjf;
            // Because the field is a plain View, this lookup can fail only by finding no view,
            // never by a class mismatch.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a different root class throws ClassCastException
            // even though all seven lookups passed.
            return new DialogStoryUnlockListBinding((ConstraintLayout) rootView, cardImage,
                    consBottom, rvImage, tvButton, tvName, tvText, viewLine);
        }
        // Example: if only viewLine is missing, id is R.id.bjf at the break, so the message ends
        // with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
