/*
 * Binds a layout whose root is a ConstraintLayout to four typed children: one LinearLayout, two
 * RecyclerViews and one TextView. inflate inflates R.layout.kq and passes the root to bind, which
 * looks up the children in field order and throws on the first missing one before it builds the
 * object.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;

public final class HeadTurnDiscDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llText;

    /**
     * rvBasieReward and rvReward are only bound here; this class sets no adapter or layout manager
     * on either of them.
     */
    @NonNull
    public final RecyclerView rvBasieReward;

    @NonNull
    public final RecyclerView rvReward;

    @NonNull
    public final TextView tvText;

    private HeadTurnDiscDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llText,
            @NonNull RecyclerView rvBasieReward, @NonNull RecyclerView rvReward, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.llText = llText;
        this.rvBasieReward = rvBasieReward;
        this.rvReward = rvReward;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadTurnDiscDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadTurnDiscDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not the parent;
        // attaching is done by hand just below.
        View root = inflater.inflate(R.layout.kq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadTurnDiscDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so if R.id.abv resolves but R.id.an2 does not, the
            // throw names R.id.an2.
            id = R.id.abv;
            LinearLayout llText = ViewBindings.findChildViewById(rootView, R.id.abv);
            if (llText != null) {
                id = R.id.an2;
                RecyclerView rvBasieReward = ViewBindings.findChildViewById(rootView, R.id.an2);
                if (rvBasieReward != null) {
                    id = R.id.aos;
                    RecyclerView rvReward = ViewBindings.findChildViewById(rootView, R.id.aos);
                    if (rvReward != null) {
                        id = R.id.beo;
                        TextView tvText = ViewBindings.findChildViewById(rootView, R.id.beo);
                        if (tvText != null) {
                            // The cast of the root to ConstraintLayout happens only after all four
                            // lookups succeed.
                            return new HeadTurnDiscDetailsBinding((ConstraintLayout) rootView, llText, rvBasieReward, rvReward, tvText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
