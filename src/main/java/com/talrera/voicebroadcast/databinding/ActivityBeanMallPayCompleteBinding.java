/*
 * Wraps one inflated R.layout.bt view tree and exposes its fourteen required child views as final
 * fields. inflate builds the layout and passes its root to bind, and bind can also be called
 * directly on a root inflated elsewhere. bind resolves each child ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Only a complete set of views reaches
 * the private constructor, so no field of a returned instance is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

public final class ActivityBeanMallPayCompleteBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the received view to
   * ConstraintLayout, so a root of another type fails with ClassCastException once all lookups
   * pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bg;

  @NonNull
  public final LinearLayout consButton;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llPayAmount;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final TextView tip;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBox;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayType;

  /**
   * Declared as plain View, so any view class under R.id.bjf satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which has checked every argument for null.
   */
  private ActivityBeanMallPayCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bg, @NonNull LinearLayout consButton, @NonNull LinearLayout ll,
      @NonNull LinearLayout llPayAmount, @NonNull LinearLayout llPayType, @NonNull TextView tip,
      @NonNull NewTitleBar titleBar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvBox, @NonNull TextView tvComplete, @NonNull TextView tvPayAmount,
      @NonNull TextView tvPayType, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bg = bg;
    this.consButton = consButton;
    this.ll = ll;
    this.llPayAmount = llPayAmount;
    this.llPayType = llPayType;
    this.tip = tip;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBox = tvBox;
    this.tvComplete = tvComplete;
    this.tvPayAmount = tvPayAmount;
    this.tvPayType = tvPayType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout root has no parent to resolve layout params against and stays
   * unattached.
   */
  @NonNull
  public static ActivityBeanMallPayCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeanMallPayCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout root rather than the parent; if
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeanMallPayCompleteBinding bind(@NonNull View rootView) {
    // Set before each search so that the error path below reports the ID whose lookup failed.
    int id;
    // Any null lookup breaks out of this labelled block and skips the constructor; for example, a
    // missing R.id.lq leaves id as R.id.lq, and the exception message names that resource.
    missingId: {
      id = R.id.ed;
      // The generic lookup takes the declared variable type, so a view of another class under this
      // ID throws ClassCastException rather than breaking out.
      TextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.lq;
      LinearLayout consButton = ViewBindings.findChildViewById(rootView, id);
      if (consButton == null) {
        break missingId;
      }

      id = R.id.a92;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.aai;
      LinearLayout llPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (llPayAmount == null) {
        break missingId;
      }

      id = R.id.aal;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.avf;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // R.id.avo and, below, R.id.awo are also used by the other bindings here; each lookup
      // searches only under this rootView, so the shared IDs do not clash.
      id = R.id.avo;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.awo;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.awr;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.azd;
      TextView tvBox = ViewBindings.findChildViewById(rootView, id);
      if (tvBox == null) {
        break missingId;
      }

      id = R.id.b0w;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.b9y;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.b_6;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.bjf;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; arguments must follow the
      // constructor's parameter order, since several share the TextView or LinearLayout type.
      return new ActivityBeanMallPayCompleteBinding((ConstraintLayout) rootView, bg, consButton, ll,
          llPayAmount, llPayType, tip, titleBar, tv1, tv2, tvBox, tvComplete, tvPayAmount,
          tvPayType, viewLine);
    }
    // getResourceName converts the numeric ID into its package:type/name form for the message; the
    // variable can share the label's name because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
