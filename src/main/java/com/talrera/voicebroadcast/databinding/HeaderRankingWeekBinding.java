/*
 * Binds nineteen children of one layout to typed, final fields: five numbered sets of three views
 * plus consHistory, ivBg, ivJiantou and rvAvatar. inflate inflates R.layout.kt and passes the root
 * to bind, which looks up the children by id in field order, throws on the first missing one, and
 * only then calls the private constructor. The finished object just holds references: getRoot
 * returns the root ConstraintLayout and the public fields return the children.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.leyi.manghe.R;

/**
 * Instances come only from bind, because the constructor is private, so a binding always has all
 * nineteen fields set.
 */
public final class HeaderRankingWeekBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The numbered views are separate fields rather than arrays, so code that picks a view by
     * position has to map 1, 2 or 3 to these names itself.
     */
    @NonNull
    public final ConstraintLayout cons1;

    @NonNull
    public final ConstraintLayout cons2;

    @NonNull
    public final ConstraintLayout cons3;

    @NonNull
    public final ConstraintLayout consHistory;

    /**
     * ShapeableImageView comes from the Material components library. The view under each of these
     * three ids must be that class or a subclass, or the assignment in bind throws
     * ClassCastException instead of reporting a missing view.
     */
    @NonNull
    public final ShapeableImageView ivAvatar1;

    @NonNull
    public final ShapeableImageView ivAvatar2;

    @NonNull
    public final ShapeableImageView ivAvatar3;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivJiantou;

    /**
     * rvAvatar is only bound here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvAvatar;

    @NonNull
    public final TextView tvCount1;

    @NonNull
    public final TextView tvCount2;

    @NonNull
    public final TextView tvCount3;

    @NonNull
    public final TextView tvKong1;

    @NonNull
    public final TextView tvKong2;

    @NonNull
    public final TextView tvKong3;

    @NonNull
    public final TextView tvUserNick1;

    @NonNull
    public final TextView tvUserNick2;

    @NonNull
    public final TextView tvUserNick3;

    /**
     * Stores references that bind has already checked and checks nothing itself. Nine TextView and
     * four ConstraintLayout parameters share types, so a swap in bind's call would still compile
     * and bind the wrong view; keep the order here and there in step.
     */
    private HeaderRankingWeekBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cons1,
            @NonNull ConstraintLayout cons2, @NonNull ConstraintLayout cons3, @NonNull ConstraintLayout consHistory,
            @NonNull ShapeableImageView ivAvatar1, @NonNull ShapeableImageView ivAvatar2, @NonNull ShapeableImageView ivAvatar3,
            @NonNull ImageView ivBg, @NonNull ImageView ivJiantou, @NonNull RecyclerView rvAvatar,
            @NonNull TextView tvCount1, @NonNull TextView tvCount2, @NonNull TextView tvCount3, @NonNull TextView tvKong1,
            @NonNull TextView tvKong2, @NonNull TextView tvKong3, @NonNull TextView tvUserNick1, @NonNull TextView tvUserNick2,
            @NonNull TextView tvUserNick3) {
        this.rootView = rootView;
        this.cons1 = cons1;
        this.cons2 = cons2;
        this.cons3 = cons3;
        this.consHistory = consHistory;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.ivAvatar3 = ivAvatar3;
        this.ivBg = ivBg;
        this.ivJiantou = ivJiantou;
        this.rvAvatar = rvAvatar;
        this.tvCount1 = tvCount1;
        this.tvCount2 = tvCount2;
        this.tvCount3 = tvCount3;
        this.tvKong1 = tvKong1;
        this.tvKong2 = tvKong2;
        this.tvKong3 = tvKong3;
        this.tvUserNick1 = tvUserNick1;
        this.tvUserNick2 = tvUserNick2;
        this.tvUserNick3 = tvUserNick3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderRankingWeekBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the root's layout_ attributes are not turned
        // into layout params; the caller sets params, or takes the container's defaults, when
        // adding the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderRankingWeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because the inflater would otherwise
        // return the parent instead of the root that bind needs. The parent still lets the
        // inflater build layout params for the root.
        View root = inflater.inflate(R.layout.kt, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException. The
        // root is added before bind runs, so a missing child still leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderRankingWeekBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is set before each lookup so the throw can
        // name the view that was not found.
        int id;
        // Each nested if guards the next lookup, and a null at any depth falls out of this block.
        // Example: if the three cons lookups and consHistory succeed but R.id.a08 finds nothing,
        // id is R.id.a08 and only that view is reported, whatever else is missing.
        missingId: {
            id = R.id.kx;
            ConstraintLayout cons1 = ViewBindings.findChildViewById(rootView, R.id.kx);
            if (cons1 != null) {
                id = R.id.ky;
                ConstraintLayout cons2 = ViewBindings.findChildViewById(rootView, R.id.ky);
                if (cons2 != null) {
                    id = R.id.kz;
                    ConstraintLayout cons3 = ViewBindings.findChildViewById(rootView, R.id.kz);
                    if (cons3 != null) {
                        id = R.id.mf;
                        ConstraintLayout consHistory = ViewBindings.findChildViewById(rootView, R.id.mf);
                        if (consHistory != null) {
                            id = R.id.a08;
                            ShapeableImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, R.id.a08);
                            if (ivAvatar1 != null) {
                                id = R.id.a09;
                                ShapeableImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, R.id.a09);
                                if (ivAvatar2 != null) {
                                    id = R.id.a0_;
                                    ShapeableImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, R.id.a0_);
                                    if (ivAvatar3 != null) {
                                        id = R.id.a0t;
                                        ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.a0t);
                                        if (ivBg != null) {
                                            id = R.id.a3c;
                                            ImageView ivJiantou = ViewBindings.findChildViewById(rootView, R.id.a3c);
                                            if (ivJiantou != null) {
                                                id = R.id.an1;
                                                // rvAvatar is looked up between the image views and
                                                // the text views, so a missing RecyclerView is
                                                // reported before any TextView is checked.
                                                RecyclerView rvAvatar = ViewBindings.findChildViewById(rootView, R.id.an1);
                                                if (rvAvatar != null) {
                                                    id = R.id.b1g;
                                                    TextView tvCount1 = ViewBindings.findChildViewById(rootView, R.id.b1g);
                                                    if (tvCount1 != null) {
                                                        id = R.id.b1h;
                                                        TextView tvCount2 = ViewBindings.findChildViewById(rootView, R.id.b1h);
                                                        if (tvCount2 != null) {
                                                            id = R.id.b1i;
                                                            TextView tvCount3 = ViewBindings.findChildViewById(rootView, R.id.b1i);
                                                            if (tvCount3 != null) {
                                                                id = R.id.b6g;
                                                                TextView tvKong1 = ViewBindings.findChildViewById(rootView, R.id.b6g);
                                                                if (tvKong1 != null) {
                                                                    id = R.id.b6h;
                                                                    TextView tvKong2 = ViewBindings.findChildViewById(rootView, R.id.b6h);
                                                                    if (tvKong2 != null) {
                                                                        id = R.id.b6i;
                                                                        TextView tvKong3 = ViewBindings.findChildViewById(rootView, R.id.b6i);
                                                                        if (tvKong3 != null) {
                                                                            id = R.id.bgd;
                                                                            TextView tvUserNick1 = ViewBindings.findChildViewById(rootView, R.id.bgd);
                                                                            if (tvUserNick1 != null) {
                                                                                id = R.id.bge;
                                                                                TextView tvUserNick2 = ViewBindings.findChildViewById(rootView, R.id.bge);
                                                                                if (tvUserNick2 != null) {
                                                                                    id = R.id.bgf;
                                                                                    TextView tvUserNick3 = ViewBindings.findChildViewById(rootView, R.id.bgf);
                                                                                    if (tvUserNick3 != null) {
                                                                                        // Reached only when all nineteen lookups succeed.
                                                                                        // The cast of rootView to ConstraintLayout comes
                                                                                        // last, so a root of another type throws
                                                                                        // ClassCastException only after every child was
                                                                                        // found.
                                                                                        return new HeaderRankingWeekBinding((ConstraintLayout) rootView, cons1, cons2, cons3, consHistory, ivAvatar1, ivAvatar2, ivAvatar3, ivBg, ivJiantou, rvAvatar, tvCount1, tvCount2, tvCount3, tvKong1, tvKong2, tvKong3, tvUserNick1, tvUserNick2, tvUserNick3);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns id into a package:type/name string appended to the message. The
        // failure is a NullPointerException, so a caller that wants to recover from a layout
        // mismatch must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
