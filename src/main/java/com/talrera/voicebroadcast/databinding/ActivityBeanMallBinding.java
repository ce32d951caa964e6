/*
 * Binds the views of layout R.layout.bq, whose root is a CusRefreshLayout rather than a
 * ConstraintLayout. inflate creates the view tree and hands its root to bind. bind resolves
 * twenty-one of the twenty-two view fields by id in a fixed order and takes swipeRefreshLayout as
 * the root itself, so getRoot() and swipeRefreshLayout return the same object. Any id that does
 * not resolve ends binding with an exception that names it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.GifHomeHeader;
import com.talrera.view.NewTitleBar;

public final class ActivityBeanMallBinding implements ViewBinding {
  /**
   * Typed as CusRefreshLayout, and bind casts the bound view to it, so the top element of the
   * layout must be that type.
   */
  @NonNull
  private final CusRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final LinearLayout llExchangeCard;

  @NonNull
  public final LinearLayout llExchangeCoupon;

  /**
   * Named with ll but typed as ConstraintLayout, as is llInfo2; the assignment in bind casts to
   * that type, so the layout elements must match it.
   */
  @NonNull
  public final ConstraintLayout llInfo;

  @NonNull
  public final ConstraintLayout llInfo2;

  @NonNull
  public final GifHomeHeader refreshHeader;

  @NonNull
  public final RecyclerView rvExchangeCard;

  @NonNull
  public final RecyclerView rvExchangeCoupon;

  @NonNull
  public final RecyclerView rvMall;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * This is the same object as rootView, passed separately by bind.
   */
  @NonNull
  public final CusRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBean;

  @NonNull
  public final TextView tvBean2;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDetail2;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecord2;

  /**
   * Typed as plain View, so any view type at id bjx satisfies the lookup.
   */
  @NonNull
  public final View viewWhite;

  /**
   * Only stores references; every argument except the root was null-checked in bind beforehand.
   */
  private ActivityBeanMallBinding(@NonNull CusRefreshLayout rootView,
      @NonNull ConstraintLayout consRoot, @NonNull LinearLayout llExchangeCard,
      @NonNull LinearLayout llExchangeCoupon, @NonNull ConstraintLayout llInfo,
      @NonNull ConstraintLayout llInfo2, @NonNull GifHomeHeader refreshHeader,
      @NonNull RecyclerView rvExchangeCard, @NonNull RecyclerView rvExchangeCoupon,
      @NonNull RecyclerView rvMall, @NonNull NestedScrollView scroll,
      @NonNull CusRefreshLayout swipeRefreshLayout, @NonNull NewTitleBar titleBar,
      @NonNull TextView tv1, @NonNull TextView tv12, @NonNull TextView tv2,
      @NonNull TextView tvBean, @NonNull TextView tvBean2, @NonNull TextView tvDetail,
      @NonNull TextView tvDetail2, @NonNull TextView tvRecord, @NonNull TextView tvRecord2,
      @NonNull View viewWhite) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.llExchangeCard = llExchangeCard;
    this.llExchangeCoupon = llExchangeCoupon;
    this.llInfo = llInfo;
    this.llInfo2 = llInfo2;
    this.refreshHeader = refreshHeader;
    this.rvExchangeCard = rvExchangeCard;
    this.rvExchangeCoupon = rvExchangeCoupon;
    this.rvMall = rvMall;
    this.scroll = scroll;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv12 = tv12;
    this.tv2 = tv2;
    this.tvBean = tvBean;
    this.tvBean2 = tvBean2;
    this.tvDetail = tvDetail;
    this.tvDetail2 = tvDetail2;
    this.tvRecord = tvRecord;
    this.tvRecord2 = tvRecord2;
    this.viewWhite = viewWhite;
  }

  @Override
  @NonNull
  public CusRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeanMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeanMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if given, only supplies layout
    // params, and bind receives the CusRefreshLayout root rather than the parent.
    View root = inflater.inflate(R.layout.bq, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CusRefreshLayout root of R.layout.bq. Throws NullPointerException naming
   * the first missing id, or ClassCastException if the root or any view has a different type from
   * its field.
   */
  @NonNull
  public static ActivityBeanMallBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and falls through to the error path. The
    // constructor runs only if all twenty-one lookups found a view.
    missingId: {
      // id is updated before each lookup so that it holds the failing id at a break. For example,
      // if nt and a_8 resolve but a_9 does not, id is R.id.a_9 and the message names a_9.
      id = R.id.nt;
      ConstraintLayout consRoot = ViewBindings.findChildViewById(rootView, id);
      if (consRoot == null) {
        break missingId;
      }

      id = R.id.a_8;
      LinearLayout llExchangeCard = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeCard == null) {
        break missingId;
      }

      id = R.id.a_9;
      LinearLayout llExchangeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeCoupon == null) {
        break missingId;
      }

      id = R.id.a_p;
      ConstraintLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.a_q;
      ConstraintLayout llInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (llInfo2 == null) {
        break missingId;
      }

      id = R.id.ajc;
      // refreshHeader is found by id like the other views, so it must sit below the root in the
      // view tree.
      GifHomeHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.anl;
      RecyclerView rvExchangeCard = ViewBindings.findChildViewById(rootView, id);
      if (rvExchangeCard == null) {
        break missingId;
      }

      id = R.id.anm;
      RecyclerView rvExchangeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvExchangeCoupon == null) {
        break missingId;
      }

      id = R.id.ao9;
      RecyclerView rvMall = ViewBindings.findChildViewById(rootView, id);
      if (rvMall == null) {
        break missingId;
      }

      id = R.id.apk;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // No id is assigned here because the root is taken directly by cast rather than looked up. A
      // wrong root type fails here with a ClassCastException, not through the missing-id path.
      CusRefreshLayout swipeRefreshLayout = (CusRefreshLayout) rootView;

      // This is the same id, R.id.avo, that the other bindings here use for titleBar.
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

      id = R.id.awq;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.awr;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.ayx;
      TextView tvBean = ViewBindings.findChildViewById(rootView, id);
      if (tvBean == null) {
        break missingId;
      }

      id = R.id.ayy;
      TextView tvBean2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBean2 == null) {
        break missingId;
      }

      id = R.id.b2r;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.b2s;
      TextView tvDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail2 == null) {
        break missingId;
      }

      id = R.id.bay;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.baz;
      TextView tvRecord2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord2 == null) {
        break missingId;
      }

      // viewWhite is the last lookup. If it alone is missing, every earlier lookup succeeded and
      // the message names bjx.
      id = R.id.bjx;
      View viewWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewWhite == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as swipeRefreshLayout, since both
      // refer to the same view.
      return new ActivityBeanMallBinding((CusRefreshLayout) rootView, consRoot, llExchangeCard,
          llExchangeCoupon, llInfo, llInfo2, refreshHeader, rvExchangeCard, rvExchangeCoupon,
          rvMall, scroll, swipeRefreshLayout, titleBar, tv1, tv12, tv2, tvBean, tvBean2, tvDetail,
          tvDetail2, tvRecord, tvRecord2, viewWhite);
    }
    // Turns the numeric id into its full resource name for the message. The exception is a
    // NullPointerException even though nothing null is dereferenced here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
