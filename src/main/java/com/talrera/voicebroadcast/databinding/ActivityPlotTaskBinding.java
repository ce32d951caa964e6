/*
 * Wraps one inflated screen layout and exposes its 39 child views as typed, non-null fields, so
 * callers can use them without calling findViewById themselves. Both inflate overloads inflate the
 * layout and pass the result to bind. bind looks up each view by id in a fixed order and builds
 * the instance through the private constructor only after every lookup succeeds. If any view is
 * missing, no binding is created; bind throws and names the first id it could not find. getRoot
 * hands back the same root view that bind received.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RoundTextView;
import com.robinhood.ticker.TickerView;

/**
 * Instances are immutable: every field is final and set once in the private constructor, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class ActivityPlotTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnExperience;

  @NonNull
  public final RoundTextView btnExperienceGuide;

  @NonNull
  public final RoundTextView btnPlot;

  @NonNull
  public final ConstraintLayout consAddValue;

  @NonNull
  public final ConstraintLayout consAddValueGuide;

  /**
   * Declared as LinearLayout even though its name begins like the ConstraintLayout fields, so the
   * layout must use a LinearLayout at this id.
   */
  @NonNull
  public final LinearLayout consButton;

  @NonNull
  public final ConstraintLayout consReceive;

  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final FrameLayout flFluorescence;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivBottomGuide;

  @NonNull
  public final ImageView ivGuide1;

  @NonNull
  public final ImageView ivGuide2;

  @NonNull
  public final ImageView ivLiwu;

  @NonNull
  public final ImageView ivLiwuDa;

  @NonNull
  public final ImageView ivProgressBall;

  @NonNull
  public final ImageView ivRaiders;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final TextView tvAddValue;

  @NonNull
  public final RoundTextView tvCount;

  @NonNull
  public final RoundTextView tvReceiveTime;

  @NonNull
  public final TickerView tvReceiveValue;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText1Guide;

  @NonNull
  public final TickerView tvText2;

  @NonNull
  public final TickerView tvText2Guide;

  @NonNull
  public final TextView tvTextGuide1;

  @NonNull
  public final TextView tvTextGuide2;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View viewBlock;

  @NonNull
  public final View viewGuideBg;

  /**
   * Only bind calls this, and only after all 39 lookups have returned non-null views, so the
   * constructor stores the arguments without checking them.
   */
  private ActivityPlotTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnExperience, @NonNull RoundTextView btnExperienceGuide,
      @NonNull RoundTextView btnPlot, @NonNull ConstraintLayout consAddValue,
      @NonNull ConstraintLayout consAddValueGuide, @NonNull LinearLayout consButton,
      @NonNull ConstraintLayout consReceive, @NonNull ConstraintLayout consRoot,
      @NonNull FrameLayout flFluorescence, @NonNull ImageView ivBg, @NonNull ImageView ivBg2,
      @NonNull ImageView ivBottom, @NonNull ImageView ivBottomGuide, @NonNull ImageView ivGuide1,
      @NonNull ImageView ivGuide2, @NonNull ImageView ivLiwu, @NonNull ImageView ivLiwuDa,
      @NonNull ImageView ivProgressBall, @NonNull ImageView ivRaiders,
      @NonNull LinearLayout llValue, @NonNull LottieAnimationView lottie,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvRecommend,
      @NonNull NestedScrollView scroll, @NonNull SeekBar seek, @NonNull NewTitleBar titleBar,
      @NonNull TextView tvAddValue, @NonNull RoundTextView tvCount,
      @NonNull RoundTextView tvReceiveTime, @NonNull TickerView tvReceiveValue,
      @NonNull TextView tvText1, @NonNull TextView tvText1Guide, @NonNull TickerView tvText2,
      @NonNull TickerView tvText2Guide, @NonNull TextView tvTextGuide1,
      @NonNull TextView tvTextGuide2, @NonNull TextView tvValue, @NonNull View viewBlock,
      @NonNull View viewGuideBg) {
    this.rootView = rootView;
    this.btnExperience = btnExperience;
    this.btnExperienceGuide = btnExperienceGuide;
    this.btnPlot = btnPlot;
    this.consAddValue = consAddValue;
    this.consAddValueGuide = consAddValueGuide;
    this.consButton = consButton;
    this.consReceive = consReceive;
    this.consRoot = consRoot;
    this.flFluorescence = flFluorescence;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.ivBottom = ivBottom;
    this.ivBottomGuide = ivBottomGuide;
    this.ivGuide1 = ivGuide1;
    this.ivGuide2 = ivGuide2;
    this.ivLiwu = ivLiwu;
    this.ivLiwuDa = ivLiwuDa;
    this.ivProgressBall = ivProgressBall;
    this.ivRaiders = ivRaiders;
    this.llValue = llValue;
    this.lottie = lottie;
    this.progressBar = progressBar;
    this.rvRecommend = rvRecommend;
    this.scroll = scroll;
    this.seek = seek;
    this.titleBar = titleBar;
    this.tvAddValue = tvAddValue;
    this.tvCount = tvCount;
    this.tvReceiveTime = tvReceiveTime;
    this.tvReceiveValue = tvReceiveValue;
    this.tvText1 = tvText1;
    this.tvText1Guide = tvText1Guide;
    this.tvText2 = tvText2;
    this.tvText2Guide = tvText2Guide;
    this.tvTextGuide1 = tvTextGuide1;
    this.tvTextGuide2 = tvTextGuide2;
    this.tvValue = tvValue;
    this.viewBlock = viewBlock;
    this.viewGuideBg = viewGuideBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, which bind already enforced by casting.
    return rootView;
  }

  @NonNull
  public static ActivityPlotTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the inflated root gets no layout params from a container;
    // use the three-argument overload when the root's layout attributes should be honoured.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlotTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build layout params from the
    // parent, and makes it return the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.dg, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation, so the value handed to bind is still the layout
      // root and not the container.
      parent.addView(root);
    }
    // Sends the freshly inflated tree through the same lookup path that callers use for a view
    // they inflated themselves.
    return bind(root);
  }

  @NonNull
  public static ActivityPlotTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup sits inside this labeled block, so the first failure can jump straight to the
    // error code after it, skipping all later lookups and the constructor.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // for example, if the first three views exist but the fourth does not, the exception names
      // the fourth id.
      id = R.id.go;
      // The generic lookup is cast to the declared type at this assignment, so a view that has
      // this id but a different class throws ClassCastException here instead of taking the
      // missing-id path.
      RoundTextView btnExperience = ViewBindings.findChildViewById(rootView, id);
      if (btnExperience == null) {
        break missingId;
      }

      id = R.id.gp;
      RoundTextView btnExperienceGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnExperienceGuide == null) {
        break missingId;
      }

      id = R.id.gt;
      RoundTextView btnPlot = ViewBindings.findChildViewById(rootView, id);
      if (btnPlot == null) {
        break missingId;
      }

      id = R.id.l5;
      ConstraintLayout consAddValue = ViewBindings.findChildViewById(rootView, id);
      if (consAddValue == null) {
        break missingId;
      }

      id = R.id.l6;
      ConstraintLayout consAddValueGuide = ViewBindings.findChildViewById(rootView, id);
      if (consAddValueGuide == null) {
        break missingId;
      }

      id = R.id.lq;
      LinearLayout consButton = ViewBindings.findChildViewById(rootView, id);
      if (consButton == null) {
        break missingId;
      }

      id = R.id.nn;
      ConstraintLayout consReceive = ViewBindings.findChildViewById(rootView, id);
      if (consReceive == null) {
        break missingId;
      }

      id = R.id.nt;
      ConstraintLayout consRoot = ViewBindings.findChildViewById(rootView, id);
      if (consRoot == null) {
        break missingId;
      }

      id = R.id.uj;
      FrameLayout flFluorescence = ViewBindings.findChildViewById(rootView, id);
      if (flFluorescence == null) {
        break missingId;
      }

      id = R.id.a0t;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.a0u;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.a13;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.a15;
      ImageView ivBottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomGuide == null) {
        break missingId;
      }

      id = R.id.a2m;
      ImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide1 == null) {
        break missingId;
      }

      id = R.id.a2n;
      ImageView ivGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide2 == null) {
        break missingId;
      }

      id = R.id.a3p;
      ImageView ivLiwu = ViewBindings.findChildViewById(rootView, id);
      if (ivLiwu == null) {
        break missingId;
      }

      id = R.id.a3q;
      ImageView ivLiwuDa = ViewBindings.findChildViewById(rootView, id);
      if (ivLiwuDa == null) {
        break missingId;
      }

      id = R.id.a4p;
      ImageView ivProgressBall = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBall == null) {
        break missingId;
      }

      id = R.id.a4u;
      ImageView ivRaiders = ViewBindings.findChildViewById(rootView, id);
      if (ivRaiders == null) {
        break missingId;
      }

      id = R.id.ac8;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.aco;
      // LottieAnimationView comes from the Lottie animation library, so the layout must declare
      // that exact class at this id for the cast to succeed.
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.aho;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.aon;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.apk;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.aq4;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.avo;
      // The ranking screens' bindings also look up their title bar by this same id.
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.axi;
      TextView tvAddValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddValue == null) {
        break missingId;
      }

      id = R.id.b1f;
      RoundTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.bas;
      RoundTextView tvReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      id = R.id.bat;
      TickerView tvReceiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveValue == null) {
        break missingId;
      }

      id = R.id.bep;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.beq;
      TextView tvText1Guide = ViewBindings.findChildViewById(rootView, id);
      if (tvText1Guide == null) {
        break missingId;
      }

      id = R.id.ber;
      TickerView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.bes;
      TickerView tvText2Guide = ViewBindings.findChildViewById(rootView, id);
      if (tvText2Guide == null) {
        break missingId;
      }

      id = R.id.bew;
      TextView tvTextGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextGuide1 == null) {
        break missingId;
      }

      id = R.id.bex;
      TextView tvTextGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextGuide2 == null) {
        break missingId;
      }

      id = R.id.bgh;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.bj3;
      View viewBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewBlock == null) {
        break missingId;
      }

      id = R.id.bjd;
      // This is the last lookup; passing it means all 39 views were found.
      View viewGuideBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideBg == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityPlotTaskBinding((ConstraintLayout) rootView, btnExperience,
          btnExperienceGuide, btnPlot, consAddValue, consAddValueGuide, consButton, consReceive,
          consRoot, flFluorescence, ivBg, ivBg2, ivBottom, ivBottomGuide, ivGuide1, ivGuide2,
          ivLiwu, ivLiwuDa, ivProgressBall, ivRaiders, llValue, lottie, progressBar, rvRecommend,
          scroll, seek, titleBar, tvAddValue, tvCount, tvReceiveTime, tvReceiveValue, tvText1,
          tvText1Guide, tvText2, tvText2Guide, tvTextGuide1, tvTextGuide2, tvValue, viewBlock,
          viewGuideBg);
    }
    // Only reached through a break, and then id holds the first id whose lookup returned null;
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers cannot tell it apart from
    // other null failures by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
