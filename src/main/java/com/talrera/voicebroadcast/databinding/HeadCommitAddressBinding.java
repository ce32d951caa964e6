/*
 * Gives typed, final references to the children of one layout so callers reach them without
 * repeated lookups. Both inflate overloads inflate R.layout.ko and pass the root to bind, and bind
 * can also be called on a view tree built elsewhere from the same layout. bind looks up
 * twenty-nine children by id in a fixed order, throws on the first one it cannot find, and only
 * then calls the private constructor. After that the object just holds the references: getRoot
 * returns the root and the public fields return the children.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.RoundTextView;

/**
 * Implements the ViewBinding contract through getRoot; because the constructor is private,
 * instances exist only after bind has found every child.
 */
public final class HeadCommitAddressBinding implements ViewBinding {
    /**
     * Kept private so the root is exposed only through getRoot, whose return type keeps it typed
     * as a ConstraintLayout for callers.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every child field, this is final and set once from bind's result, and bind never passes
     * null, so code holding a binding can use each field without null checks.
     */
    @NonNull
    public final EditText actualname;

    @NonNull
    public final ImageView addrIcon;

    @NonNull
    public final ImageView addrJiantou;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView area;

    /**
     * Typed as android.widget.Switch, and bind assigns its lookup result to this type, so the view
     * under R.id.ez must be a Switch or a subclass of it; otherwise bind throws ClassCastException
     * instead of reporting a missing view.
     */
    @NonNull
    public final Switch bnDefault;

    /**
     * consAddAddr, consDefault and consSelectAddr have the root's type but are separate children
     * found by their own ids; getRoot never returns any of them.
     */
    @NonNull
    public final ConstraintLayout consAddAddr;

    @NonNull
    public final ConstraintLayout consDefault;

    @NonNull
    public final ConstraintLayout consSelectAddr;

    @NonNull
    public final TextView defaultAddress;

    @NonNull
    public final EditText detailedaddress;

    /**
     * line1, line2, line3 and lineDetail are typed as plain View, so whatever widget class the
     * layout uses for these ids passes the assignment in bind without a cast failure.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View lineDetail;

    @NonNull
    public final TextView phonenumber;

    @NonNull
    public final TextView pleasechoose;

    @NonNull
    public final EditText recipient;

    @NonNull
    public final TextView remind;

    @NonNull
    public final RelativeLayout rlDetail;

    @NonNull
    public final RelativeLayout rlReceiveAddr;

    @NonNull
    public final RelativeLayout rlReceiveInfo;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView tvChoose;

    @NonNull
    public final TextView tvDefault;

    /**
     * RoundTextView comes from com.talrera.view. The layout must declare that class for this id, or
     * the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final RoundTextView tvLogisticsLimit;

    /**
     * tvPhoneNumber and phonenumber are separate TextViews with separate ids (R.id.b_k and
     * R.id.ah2), as are tvReceiveAddr and address; the field names alone do not tell which view is
     * which.
     */
    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvRealName;

    @NonNull
    public final TextView tvReceiveAddr;

    /**
     * Stores the references bind has already checked and does no lookups or checks of its own.
     * Many parameters share a type, including twelve TextViews, so a swapped argument in bind's
     * call would still compile and bind the wrong view; keep this parameter order and that call in
     * step.
     */
    private HeadCommitAddressBinding(@NonNull ConstraintLayout rootView, @NonNull EditText actualname,
            @NonNull ImageView addrIcon, @NonNull ImageView addrJiantou, @NonNull TextView address, @NonNull TextView area,
            @NonNull Switch bnDefault, @NonNull ConstraintLayout consAddAddr, @NonNull ConstraintLayout consDefault,
            @NonNull ConstraintLayout consSelectAddr, @NonNull TextView defaultAddress, @NonNull EditText detailedaddress, @NonNull View line1,
            @NonNull View line2, @NonNull View line3, @NonNull View lineDetail, @NonNull TextView phonenumber,
            @NonNull TextView pleasechoose, @NonNull EditText recipient, @NonNull TextView remind, @NonNull RelativeLayout rlDetail,
            @NonNull RelativeLayout rlReceiveAddr, @NonNull RelativeLayout rlReceiveInfo, @NonNull TextView textView4,
            @NonNull TextView tvChoose, @NonNull TextView tvDefault, @NonNull RoundTextView tvLogisticsLimit, @NonNull TextView tvPhoneNumber,
            @NonNull TextView tvRealName, @NonNull TextView tvReceiveAddr) {
        this.rootView = rootView;
        this.actualname = actualname;
        this.addrIcon = addrIcon;
        this.addrJiantou = addrJiantou;
        this.address = address;
        this.area = area;
        this.bnDefault = bnDefault;
        this.consAddAddr = consAddAddr;
        this.consDefault = consDefault;
        this.consSelectAddr = consSelectAddr;
        this.defaultAddress = defaultAddress;
        this.detailedaddress = detailedaddress;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.lineDetail = lineDetail;
        this.phonenumber = phonenumber;
        this.pleasechoose = pleasechoose;
        this.recipient = recipient;
        this.remind = remind;
        this.rlDetail = rlDetail;
        this.rlReceiveAddr = rlReceiveAddr;
        this.rlReceiveInfo = rlReceiveInfo;
        this.textView4 = textView4;
        this.tvChoose = tvChoose;
        this.tvDefault = tvDefault;
        this.tvLogisticsLimit = tvLogisticsLimit;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvRealName = tvRealName;
        this.tvReceiveAddr = tvReceiveAddr;
    }

    /**
     * Returns the exact view bind received, not a new lookup, so it is the same object a caller
     * adds to a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and does not attach, so the root's layout_ attributes from the XML are not
     * turned into layout params; the caller supplies params, or takes the container's defaults,
     * when adding the root.
     */
    @NonNull
    public static HeadCommitAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadCommitAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching, because the inflater would
        // otherwise return the parent instead of the layout root, and bind needs the root. A
        // non-null parent is still passed so the inflater can build layout params for the root
        // from its XML.
        View root = inflater.inflate(R.layout.ko, parent, false);
        // Attaching is done by hand instead; attachToParent true with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child is missing, the exception leaves the inflated
        // root already attached to the parent.
        return bind(root);
    }

    /**
     * Checks only the children of rootView against the expected ids. rootView's own id is never
     * checked, and its type is checked last, by the cast in the constructor call.
     */
    @NonNull
    public static HeadCommitAddressBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is set before each lookup so the throw below
        // can name the exact view that was not found.
        int id;
        // The nested ifs run the lookups in field order and stop at the first null, and a null at
        // any depth falls out of this block to the throw. Example: if R.id.ca and R.id.cd resolve
        // but R.id.ce does not, id is left at R.id.ce and only that view is named, even if later
        // ones are missing too.
        missingId: {
            id = R.id.ca;
            // findChildViewById is generic, so assigning its result to EditText inserts a cast: a
            // view of another class under R.id.ca throws ClassCastException here rather than
            // yielding null.
            EditText actualname = ViewBindings.findChildViewById(rootView, R.id.ca);
            if (actualname != null) {
                id = R.id.cd;
                ImageView addrIcon = ViewBindings.findChildViewById(rootView, R.id.cd);
                if (addrIcon != null) {
                    id = R.id.ce;
                    ImageView addrJiantou = ViewBindings.findChildViewById(rootView, R.id.ce);
                    if (addrJiantou != null) {
                        id = R.id.cf;
                        TextView address = ViewBindings.findChildViewById(rootView, R.id.cf);
                        if (address != null) {
                            id = R.id.db;
                            TextView area = ViewBindings.findChildViewById(rootView, R.id.db);
                            if (area != null) {
                                id = R.id.ez;
                                Switch bnDefault = ViewBindings.findChildViewById(rootView, R.id.ez);
                                if (bnDefault != null) {
                                    id = R.id.l4;
                                    ConstraintLayout consAddAddr = ViewBindings.findChildViewById(rootView, R.id.l4);
                                    if (consAddAddr != null) {
                                        id = R.id.m2;
                                        ConstraintLayout consDefault = ViewBindings.findChildViewById(rootView, R.id.m2);
                                        if (consDefault != null) {
                                            id = R.id.nx;
                                            ConstraintLayout consSelectAddr = ViewBindings.findChildViewById(rootView, R.id.nx);
                                            if (consSelectAddr != null) {
                                                id = R.id.qc;
                                                TextView defaultAddress = ViewBindings.findChildViewById(rootView, R.id.qc);
                                                if (defaultAddress != null) {
                                                    id = R.id.qq;
                                                    EditText detailedaddress = ViewBindings.findChildViewById(rootView, R.id.qq);
                                                    if (detailedaddress != null) {
                                                        id = R.id.line1;
                                                        View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
                                                        if (line1 != null) {
                                                            // line2 is found by R.id.a8g and lineDetail by
                                                            // R.id.a8r, while line1 and line3 use ids of the
                                                            // same name; match fields to ids by these lookups,
                                                            // not by their names.
                                                            id = R.id.a8g;
                                                            View line2 = ViewBindings.findChildViewById(rootView, R.id.a8g);
                                                            if (line2 != null) {
                                                                id = R.id.line3;
                                                                View line3 = ViewBindings.findChildViewById(rootView, R.id.line3);
                                                                if (line3 != null) {
                                                                    id = R.id.a8r;
                                                                    View lineDetail = ViewBindings.findChildViewById(rootView, R.id.a8r);
                                                                    if (lineDetail != null) {
                                                                        id = R.id.ah2;
                                                                        TextView phonenumber = ViewBindings.findChildViewById(rootView, R.id.ah2);
                                                                        if (phonenumber != null) {
                                                                            id = R.id.ah_;
                                                                            TextView pleasechoose = ViewBindings.findChildViewById(rootView, R.id.ah_);
                                                                            if (pleasechoose != null) {
                                                                                id = R.id.aiv;
                                                                                EditText recipient = ViewBindings.findChildViewById(rootView, R.id.aiv);
                                                                                if (recipient != null) {
                                                                                    id = R.id.ajg;
                                                                                    TextView remind = ViewBindings.findChildViewById(rootView, R.id.ajg);
                                                                                    if (remind != null) {
                                                                                        id = R.id.aku;
                                                                                        RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, R.id.aku);
                                                                                        if (rlDetail != null) {
                                                                                            id = R.id.alt;
                                                                                            RelativeLayout rlReceiveAddr = ViewBindings.findChildViewById(rootView, R.id.alt);
                                                                                            if (rlReceiveAddr != null) {
                                                                                                id = R.id.alu;
                                                                                                RelativeLayout rlReceiveInfo = ViewBindings.findChildViewById(rootView, R.id.alu);
                                                                                                if (rlReceiveInfo != null) {
                                                                                                    id = R.id.auo;
                                                                                                    TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.auo);
                                                                                                    if (textView4 != null) {
                                                                                                        id = R.id.b0m;
                                                                                                        TextView tvChoose = ViewBindings.findChildViewById(rootView, R.id.b0m);
                                                                                                        if (tvChoose != null) {
                                                                                                            id = R.id.b2f;
                                                                                                            TextView tvDefault = ViewBindings.findChildViewById(rootView, R.id.b2f);
                                                                                                            if (tvDefault != null) {
                                                                                                                id = R.id.b7e;
                                                                                                                RoundTextView tvLogisticsLimit = ViewBindings.findChildViewById(rootView, R.id.b7e);
                                                                                                                if (tvLogisticsLimit != null) {
                                                                                                                    id = R.id.b_k;
                                                                                                                    TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.b_k);
                                                                                                                    if (tvPhoneNumber != null) {
                                                                                                                        id = R.id.bao;
                                                                                                                        TextView tvRealName = ViewBindings.findChildViewById(rootView, R.id.bao);
                                                                                                                        if (tvRealName != null) {
                                                                                                                            id = R.id.bar;
                                                                                                                            TextView tvReceiveAddr = ViewBindings.findChildViewById(rootView, R.id.bar);
                                                                                                                            if (tvReceiveAddr != null) {
                                                                                                                                // Reached only when all twenty-nine lookups have
                                                                                                                                // found a view. The cast of rootView to
                                                                                                                                // ConstraintLayout comes after them, so a root of
                                                                                                                                // another type fails with ClassCastException only
                                                                                                                                // once every child was found.
                                                                                                                                return new HeadCommitAddressBinding((ConstraintLayout) rootView, actualname, addrIcon, addrJiantou, address, area, bnDefault, consAddAddr, consDefault, consSelectAddr, defaultAddress, detailedaddress, line1, line2, line3, lineDetail, phonenumber, pleasechoose, recipient, remind, rlDetail, rlReceiveAddr, rlReceiveInfo, textView4, tvChoose, tvDefault, tvLogisticsLimit, tvPhoneNumber, tvRealName, tvReceiveAddr);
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
        // getResourceName turns the int id into a package:type/name string, which is appended to
        // "Missing required view with ID: "; it throws Resources.NotFoundException instead if the
        // id is unknown to rootView's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
