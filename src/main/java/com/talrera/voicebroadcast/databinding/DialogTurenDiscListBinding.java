/*
 * Binds four child views of one inflated layout, an indicator, a close icon, a rounded text view
 * and a ViewPager2, to final fields. inflate builds the tree, optionally attaches it to a parent,
 * then hands it to bind. bind looks up each id in order and returns a binding only when all four
 * are present; the first missing one raises NullPointerException naming its id.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.leyi.manghe.R;
import com.talrera.view.RoundTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogTurenDiscListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ImageView ivClose;

    /**
     * R.id.bjf is bound as a plain View in DialogStoryUnlockListBinding, but here the layout must
     * put a RoundTextView under it, or bind throws ClassCastException.
     */
    @NonNull
    public final RoundTextView viewLine;

    @NonNull
    public final ViewPager2 vp;

    private DialogTurenDiscListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MagicIndicator indicator, @NonNull ImageView ivClose,
            @NonNull RoundTextView viewLine, @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.ivClose = ivClose;
        this.viewLine = viewLine;
        this.vp = vp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTurenDiscListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTurenDiscListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the layout root itself is returned for bind to search; the
        // optional parent only supplies layout params.
        View root = inflater.inflate(R.layout.ia, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTurenDiscListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.yl;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.a1o;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.bjf;
            RoundTextView viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.bk1;
            // Only located here; the caller must still give the ViewPager2 an adapter before it
            // shows any page.
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // A non-ConstraintLayout root throws ClassCastException here, after all four lookups
            // passed.
            return new DialogTurenDiscListBinding((ConstraintLayout) rootView, indicator, ivClose,
                    viewLine, vp);
        }
        // Example: if indicator and ivClose are found but viewLine is not, id is R.id.bjf, so the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
