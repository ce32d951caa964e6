/*
 * Holds typed references to the twenty-one views of layout R.layout.av, whose root is a
 * ConstraintLayout, so callers can reach them through fields instead of repeated lookups. Callers
 * either use inflate, which inflates the layout and passes the new root to bind, or call bind
 * directly on a view already inflated from that layout. bind resolves each view id in a fixed
 * order and builds the instance only after every lookup succeeds. The first id that does not
 * resolve ends binding with an exception that names it.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.AutoPollRecyclerView;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RoundTextView;

/**
 * The constructor is private, so bind is the only way to get an instance, and each view field is
 * final and set once.
 */
public final class AcPpLeResultBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the bound view to ConstraintLayout, so the layout's top
   * element must be one or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final ConstraintLayout consLabel;

  @NonNull
  public final ConstraintLayout const1;

  /**
   * Declared as RoundTextView, not ImageView, and the assignment in bind casts to that type, so
   * the view with id a14 in the layout must be a RoundTextView.
   */
  @NonNull
  public final RoundTextView ivBottomBg;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivTopBg2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AutoPollRecyclerView rvSample;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAKeyExchange;

  @NonNull
  public final RoundTextView tvApplyDelivery;

  @NonNull
  public final RoundTextView tvBackHome;

  @NonNull
  public final RoundTextView tvBottom;

  @NonNull
  public final TextView tvGiveUpTip;

  @NonNull
  public final TextView tvLastTip;

  @NonNull
  public final TextView tvOtherTip;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  /**
   * Only stores the references and does no null checks of its own; bind has already checked each
   * one before calling it.
   */
  private AcPpLeResultBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consBottom,
      @NonNull ConstraintLayout consLabel, @NonNull ConstraintLayout const1,
      @NonNull RoundTextView ivBottomBg, @NonNull ImageView ivTopBg, @NonNull ImageView ivTopBg2,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvList,
      @NonNull AutoPollRecyclerView rvSample, @NonNull NewTitleBar titleBar, @NonNull TextView tv1,
      @NonNull TextView tvAKeyExchange, @NonNull RoundTextView tvApplyDelivery,
      @NonNull RoundTextView tvBackHome, @NonNull RoundTextView tvBottom,
      @NonNull TextView tvGiveUpTip, @NonNull TextView tvLastTip, @NonNull TextView tvOtherTip,
      @NonNull TextView tvProgress, @NonNull TextView tvTime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.consBottom = consBottom;
    this.consLabel = consLabel;
    this.const1 = const1;
    this.ivBottomBg = ivBottomBg;
    this.ivTopBg = ivTopBg;
    this.ivTopBg2 = ivTopBg2;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.rvSample = rvSample;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvAKeyExchange = tvAKeyExchange;
    this.tvApplyDelivery = tvApplyDelivery;
    this.tvBackHome = tvBackHome;
    this.tvBottom = tvBottom;
    this.tvGiveUpTip = tvGiveUpTip;
    this.tvLastTip = tvLastTip;
    this.tvOtherTip = tvOtherTip;
    this.tvProgress = tvProgress;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, so the
   * root's layout_ attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static AcPpLeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPpLeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params. Attaching manually afterwards means bind always receives the layout's own
    // root; inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.av, parent, false);
    // Passing attachToParent true requires a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of R.layout.av. Throws NullPointerException naming the first missing
   * id, or ClassCastException if a view's type does not match its field.
   */
  @NonNull
  public static AcPpLeResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error path below, so only a run in which every lookup
    // succeeded reaches the constructor.
    missingId: {
      // id is set before each lookup so that it holds the failing id at a break. For example, if
      // lk and mr resolve but og does not, id is R.id.og and the message names og; the first
      // missing id in this order is the one reported.
      id = R.id.lk;
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

      id = R.id.mr;
      ConstraintLayout consLabel = ViewBindings.findChildViewById(rootView, id);
      if (consLabel == null) {
        break missingId;
      }

      id = R.id.og;
      ConstraintLayout const1 = ViewBindings.findChildViewById(rootView, id);
      if (const1 == null) {
        break missingId;
      }

      id = R.id.a14;
      RoundTextView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.a6l;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.a6m;
      ImageView ivTopBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg2 == null) {
        break missingId;
      }

      id = R.id.aho;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ao6;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.aou;
      AutoPollRecyclerView rvSample = ViewBindings.findChildViewById(rootView, id);
      if (rvSample == null) {
        break missingId;
      }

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

      id = R.id.ax1;
      TextView tvAKeyExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvAKeyExchange == null) {
        break missingId;
      }

      id = R.id.ay6;
      RoundTextView tvApplyDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDelivery == null) {
        break missingId;
      }

      id = R.id.ayl;
      RoundTextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.azc;
      RoundTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.b4g;
      TextView tvGiveUpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveUpTip == null) {
        break missingId;
      }

      id = R.id.b6o;
      TextView tvLastTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTip == null) {
        break missingId;
      }

      id = R.id.b9v;
      TextView tvOtherTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTip == null) {
        break missingId;
      }

      id = R.id.ba6;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.bf9;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.bfd;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast rather than looked up; every other argument was found by id below it.
      return new AcPpLeResultBinding((ConstraintLayout) rootView, consBottom, consLabel, const1,
          ivBottomBg, ivTopBg, ivTopBg2, progressBar, rvList, rvSample, titleBar, tv1,
          tvAKeyExchange, tvApplyDelivery, tvBackHome, tvBottom, tvGiveUpTip, tvLastTip,
          tvOtherTip, tvProgress, tvTime, tvTip);
    }
    // Turns the numeric id into its full resource name for the message. The exception is a
    // NullPointerException even though nothing null is dereferenced here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
