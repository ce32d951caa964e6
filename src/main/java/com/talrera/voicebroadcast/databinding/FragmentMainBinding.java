/*
 * Binds a ConstraintLayout-rooted layout and holds nineteen required descendants in public final
 * fields. These include a pager with an indicator, a refresh layout with its header, a marquee, a
 * Lottie animation, several image and text views, and one plain View. Callers get an instance from
 * inflate, which inflates the layout and passes its root to bind, or by calling bind on a view
 * they already have. bind checks every id in declaration order and builds the instance only when
 * all are present, so a caller never sees a partly filled binding.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.leyi.manghe.R;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.DisplayShareRedPackageView;
import com.talrera.view.GifHomeHeader;
import com.talrera.view.RelativeLayoutDoubleClick;
import com.talrera.view.RoundTextView;
import com.talrera.view.UPMarqueeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DisplayShareRedPackageView dav;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivWawa;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LottieAnimationView lottieNewHand;

  @NonNull
  public final GifHomeHeader refreshHeader;

  @NonNull
  public final RelativeLayoutDoubleClick rlHead;

  @NonNull
  public final CusRefreshLayout swipe;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView tvBoxTip;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundTextView tvNewHandCountdown;

  @NonNull
  public final TextView tvSignDot;

  @NonNull
  public final UPMarqueeView upmarqueeview;

  /**
   * Declared as a plain View, so the lookup for this id accepts a view of any class and never
   * fails on type.
   */
  @NonNull
  public final View viewBar;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so instances come only from bind. Six parameters share the type TextView, so swapping
   * two of them in the call from bind would still compile but would bind the wrong views.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull DisplayShareRedPackageView dav, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivSign, @NonNull ImageView ivWawa, @NonNull LinearLayout llTop,
      @NonNull LottieAnimationView lottieNewHand, @NonNull GifHomeHeader refreshHeader,
      @NonNull RelativeLayoutDoubleClick rlHead, @NonNull CusRefreshLayout swipe,
      @NonNull TextView textView, @NonNull TextView top, @NonNull TextView tvBoxTip,
      @NonNull TextView tvDot, @NonNull TextView tvName, @NonNull RoundTextView tvNewHandCountdown,
      @NonNull TextView tvSignDot, @NonNull UPMarqueeView upmarqueeview, @NonNull View viewBar,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.dav = dav;
    this.indicator = indicator;
    this.ivSign = ivSign;
    this.ivWawa = ivWawa;
    this.llTop = llTop;
    this.lottieNewHand = lottieNewHand;
    this.refreshHeader = refreshHeader;
    this.rlHead = rlHead;
    this.swipe = swipe;
    this.textView = textView;
    this.top = top;
    this.tvBoxTip = tvBoxTip;
    this.tvDot = tvDot;
    this.tvName = tvName;
    this.tvNewHandCountdown = tvNewHandCountdown;
    this.tvSignDot = tvSignDot;
    this.upmarqueeview = upmarqueeview;
    this.viewBar = viewBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither gives a parent nor attaches. The root's layout_* attributes
    // are therefore not resolved until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when a parent is given, so the parent only shapes the
    // layout params. The attach, if requested, happens in the next step and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.k9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id and breaks out on the first null. The code after the block
    // therefore only runs on failure and reports the earliest missing view in this order.
    missingId: {
      // findChildViewById's result is cast to the declared type at this assignment. A view with
      // this id but of another class therefore throws ClassCastException here, not the
      // missing-view exception.
      DisplayShareRedPackageView dav = ViewBindings.findChildViewById(rootView, R.id.q7);
      if (dav == null) {
        id = R.id.q7;
        break missingId;
      }

      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, R.id.yl);
      if (indicator == null) {
        id = R.id.yl;
        break missingId;
      }

      ImageView ivSign = ViewBindings.findChildViewById(rootView, R.id.a61);
      if (ivSign == null) {
        id = R.id.a61;
        break missingId;
      }

      ImageView ivWawa = ViewBindings.findChildViewById(rootView, R.id.a6z);
      if (ivWawa == null) {
        id = R.id.a6z;
        break missingId;
      }

      LinearLayout llTop = ViewBindings.findChildViewById(rootView, R.id.ac0);
      if (llTop == null) {
        id = R.id.ac0;
        break missingId;
      }

      LottieAnimationView lottieNewHand = ViewBindings.findChildViewById(rootView, R.id.act);
      if (lottieNewHand == null) {
        id = R.id.act;
        break missingId;
      }

      GifHomeHeader refreshHeader = ViewBindings.findChildViewById(rootView, R.id.ajc);
      if (refreshHeader == null) {
        id = R.id.ajc;
        break missingId;
      }

      RelativeLayoutDoubleClick rlHead = ViewBindings.findChildViewById(rootView, R.id.al1);
      if (rlHead == null) {
        id = R.id.al1;
        break missingId;
      }

      CusRefreshLayout swipe = ViewBindings.findChildViewById(rootView, R.id.atd);
      if (swipe == null) {
        id = R.id.atd;
        break missingId;
      }

      TextView textView = ViewBindings.findChildViewById(rootView, R.id.aul);
      if (textView == null) {
        id = R.id.aul;
        break missingId;
      }

      // The id resource is named top, the same as the field. A missing or renamed id fails like
      // every other lookup.
      TextView top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        id = R.id.top;
        break missingId;
      }

      TextView tvBoxTip = ViewBindings.findChildViewById(rootView, R.id.azj);
      if (tvBoxTip == null) {
        id = R.id.azj;
        break missingId;
      }

      TextView tvDot = ViewBindings.findChildViewById(rootView, R.id.b3a);
      if (tvDot == null) {
        id = R.id.b3a;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.b8_);
      if (tvName == null) {
        id = R.id.b8_;
        break missingId;
      }

      RoundTextView tvNewHandCountdown = ViewBindings.findChildViewById(rootView, R.id.b8h);
      if (tvNewHandCountdown == null) {
        id = R.id.b8h;
        break missingId;
      }

      TextView tvSignDot = ViewBindings.findChildViewById(rootView, R.id.bdf);
      if (tvSignDot == null) {
        id = R.id.bdf;
        break missingId;
      }

      UPMarqueeView upmarqueeview = ViewBindings.findChildViewById(rootView, R.id.bhm);
      if (upmarqueeview == null) {
        id = R.id.bhm;
        break missingId;
      }

      // A missing viewBar is still reported, even though its type is never checked.
      View viewBar = ViewBindings.findChildViewById(rootView, R.id.biu);
      if (viewBar == null) {
        id = R.id.biu;
        break missingId;
      }

      // Last in the order, so a missing vp is reported only when all eighteen earlier lookups
      // succeeded.
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, R.id.bk1);
      if (vp == null) {
        id = R.id.bk1;
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The cast of rootView is the only
      // check on the root's class.
      return new FragmentMainBinding((ConstraintLayout) rootView, dav, indicator, ivSign, ivWawa,
          llTop, lottieNewHand, refreshHeader, rlHead, swipe, textView, top, tvBoxTip, tvDot,
          tvName, tvNewHandCountdown, tvSignDot, upmarqueeview, viewBar, vp);
    }
    // Runs only after a break, when id holds the first id whose lookup returned null. The resolved
    // name is appended to the fixed prefix, for example "Missing required view with ID: " followed
    // by the package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
