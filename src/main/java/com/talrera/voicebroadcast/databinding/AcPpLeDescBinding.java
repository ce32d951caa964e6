/*
 * Gives typed, ready-made references to the views of one inflated layout, so callers do not look
 * them up by id each time. Callers either use one of the inflate overloads, which both end in
 * bind, or call bind directly on a view tree they already have. bind looks up every child by its
 * resource id in a fixed order. It either builds the binding from all of them or throws, naming
 * the first id it could not find. A built instance only holds the references it was given and
 * keeps no other state.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.leyi.manghe.R;
import com.talrera.view.AutoPollRecyclerView;
import com.talrera.view.ComposeTextView;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All forty-eight public fields are final and marked non-null. Because only bind creates
 * instances, and bind rejects any null lookup, an instance always has every child view plus the
 * root, and none of them is optional.
 */
public final class AcPpLeDescBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot. It is the same object bind received and
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout consAnim;

  @NonNull
  public final ConstraintLayout consButton;

  @NonNull
  public final ConstraintLayout consShare;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivShareImage;

  @NonNull
  public final ImageView ivTop1;

  @NonNull
  public final ImageView ivTop2;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final LinearLayout llShareButton;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * rvBuyList and rvSample share the AutoPollRecyclerView type, while rvList below is a plain
   * RecyclerView, so only the two former ones expose whatever that subclass adds.
   */
  @NonNull
  public final AutoPollRecyclerView rvBuyList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AutoPollRecyclerView rvSample;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBoxName;

  /**
   * A few fields use custom TextView types (ComposeTextView here, RoundTextView for tvJumpAnim and
   * tvPrice), so switching one of them to plain TextView changes what callers can call on it.
   */
  @NonNull
  public final ComposeTextView tvCountdown;

  @NonNull
  public final RoundTextView tvJumpAnim;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final RoundTextView tvPrice;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvResidueCount;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSharePrice;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvText6;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayStop;

  @NonNull
  public final TextView tvWx;

  /**
   * Despite its name this is a ConstraintLayout child with its own id, not the root; the root is
   * held separately in root.
   */
  @NonNull
  public final ConstraintLayout view;

  /**
   * viewBg, viewBuyList and viewReward are typed as plain View, so callers get only View methods
   * on them without a cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBuyList;

  @NonNull
  public final View viewReward;

  /**
   * Private, so every instance comes from bind after all lookups succeeded. The parameter order
   * must match the argument order in bind's final call exactly. Many neighbours share the TextView
   * type, so swapping two in either list still compiles but silently crosses the references.
   */
  private AcPpLeDescBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout consAnim,
      @NonNull ConstraintLayout consButton, @NonNull ConstraintLayout consShare,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBottomBg, @NonNull ImageView ivBuy,
      @NonNull ImageView ivClose, @NonNull ShapeableImageView ivShareImage,
      @NonNull ImageView ivTop1, @NonNull ImageView ivTop2, @NonNull LinearLayout llLast,
      @NonNull LinearLayout llShareButton, @NonNull LottieAnimationView lottieAnim,
      @NonNull ProgressBar progressBar, @NonNull AutoPollRecyclerView rvBuyList,
      @NonNull RecyclerView rvList, @NonNull AutoPollRecyclerView rvSample,
      @NonNull NewTitleBar titleBar, @NonNull TextView tvAll, @NonNull TextView tvBoxName,
      @NonNull ComposeTextView tvCountdown, @NonNull RoundTextView tvJumpAnim,
      @NonNull TextView tvLastName, @NonNull TextView tvNick, @NonNull RoundTextView tvPrice,
      @NonNull TextView tvPrice2, @NonNull TextView tvPyq, @NonNull TextView tvResidueCount,
      @NonNull TextView tvRule, @NonNull TextView tvSave, @NonNull TextView tvSelected,
      @NonNull TextView tvShare, @NonNull TextView tvSharePrice, @NonNull TextView tvShareText,
      @NonNull TextView tvText, @NonNull TextView tvText2, @NonNull TextView tvText3,
      @NonNull TextView tvText4, @NonNull TextView tvText6, @NonNull TextView tvTip,
      @NonNull TextView tvTip2, @NonNull TextView tvTitle, @NonNull TextView tvTodayStop,
      @NonNull TextView tvWx, @NonNull ConstraintLayout view, @NonNull View viewBg,
      @NonNull View viewBuyList, @NonNull View viewReward) {
    this.root = root;
    this.consAnim = consAnim;
    this.consButton = consButton;
    this.consShare = consShare;
    this.ivAvatar = ivAvatar;
    this.ivBottomBg = ivBottomBg;
    this.ivBuy = ivBuy;
    this.ivClose = ivClose;
    this.ivShareImage = ivShareImage;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.llLast = llLast;
    this.llShareButton = llShareButton;
    this.lottieAnim = lottieAnim;
    this.progressBar = progressBar;
    this.rvBuyList = rvBuyList;
    this.rvList = rvList;
    this.rvSample = rvSample;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
    this.tvBoxName = tvBoxName;
    this.tvCountdown = tvCountdown;
    this.tvJumpAnim = tvJumpAnim;
    this.tvLastName = tvLastName;
    this.tvNick = tvNick;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvPyq = tvPyq;
    this.tvResidueCount = tvResidueCount;
    this.tvRule = tvRule;
    this.tvSave = tvSave;
    this.tvSelected = tvSelected;
    this.tvShare = tvShare;
    this.tvSharePrice = tvSharePrice;
    this.tvShareText = tvShareText;
    this.tvText = tvText;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText6 = tvText6;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
    this.tvTitle = tvTitle;
    this.tvTodayStop = tvTodayStop;
    this.tvWx = tvWx;
    this.view = view;
    this.viewBg = viewBg;
    this.viewBuyList = viewBuyList;
    this.viewReward = viewReward;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout. Callers get the layout root with its
   * real type and need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, LayoutInflater has nothing to
   * build layout params from, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static AcPpLeDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException. With attachToParent false, parent may be null and is only used for
   * layout params.
   */
  @NonNull
  public static AcPpLeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false lets the inflater build the root's layout params from
    // parent without attaching it. inflate then returns the layout root itself; with true it would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.at, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of inside the inflater. The root keeps the params generated
      // during inflation.
      parent.addView(root);
    }
    // bind runs after attaching. If a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root. Otherwise the cast in the final
   * construction throws ClassCastException, and that happens only after all forty-eight lookups
   * succeed. Each lookup searches beneath rootView by id.
   */
  @NonNull
  public static AcPpLeDescBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives the break. At the throw it holds
    // the id of the lookup that just failed.
    int id;
    // The labeled block is left normally only through the return at its end. Any null lookup
    // breaks out to the code after it, which builds the error message.
    missingId: {
      // Each step assigns id before its lookup, so the check order decides which id is reported.
      // For example, if both consShare and tvWx are absent, the message names consShare's id,
      // because it is checked third and the block exits there.
      id = R.id.l8;
      // The generic result is taken as the declared field type. An id that exists but belongs to a
      // different view type fails with ClassCastException here, not with the missing-view
      // exception.
      ConstraintLayout consAnim = ViewBindings.findChildViewById(rootView, id);
      if (consAnim == null) {
        break missingId;
      }

      id = R.id.lq;
      ConstraintLayout consButton = ViewBindings.findChildViewById(rootView, id);
      if (consButton == null) {
        break missingId;
      }

      id = R.id.ny;
      ConstraintLayout consShare = ViewBindings.findChildViewById(rootView, id);
      if (consShare == null) {
        break missingId;
      }

      id = R.id.a07;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.a14;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.a1g;
      ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.a1o;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.a5y;
      ShapeableImageView ivShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImage == null) {
        break missingId;
      }

      id = R.id.a6j;
      ImageView ivTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1 == null) {
        break missingId;
      }

      id = R.id.a6k;
      ImageView ivTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.a_w;
      LinearLayout llLast = ViewBindings.findChildViewById(rootView, id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.abg;
      LinearLayout llShareButton = ViewBindings.findChildViewById(rootView, id);
      if (llShareButton == null) {
        break missingId;
      }

      id = R.id.acp;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.aho;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.an6;
      AutoPollRecyclerView rvBuyList = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyList == null) {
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

      // Uses the same id constant as titleBar in the list binding, so both layouts expose their
      // title bar under one id.
      id = R.id.avo;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.axq;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.azg;
      TextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.b1m;
      ComposeTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.b6d;
      RoundTextView tvJumpAnim = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpAnim == null) {
        break missingId;
      }

      id = R.id.b6n;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.b8j;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.b_w;
      RoundTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.b_x;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.baa;
      TextView tvPyq = ViewBindings.findChildViewById(rootView, id);
      if (tvPyq == null) {
        break missingId;
      }

      id = R.id.bbl;
      TextView tvResidueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueCount == null) {
        break missingId;
      }

      id = R.id.bc1;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.bc4;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.bcg;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.bcv;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.bd0;
      TextView tvSharePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePrice == null) {
        break missingId;
      }

      id = R.id.bd1;
      TextView tvShareText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareText == null) {
        break missingId;
      }

      id = R.id.beo;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.ber;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.bet;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.beu;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.bev;
      TextView tvText6 = ViewBindings.findChildViewById(rootView, id);
      if (tvText6 == null) {
        break missingId;
      }

      id = R.id.bfd;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.bfe;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.bfi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.bfm;
      TextView tvTodayStop = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStop == null) {
        break missingId;
      }

      id = R.id.bh2;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The ConstraintLayout child stored in the field named view is looked up like any other
      // child. It must differ from rootView, since the search only goes beneath the root.
      id = R.id.bik;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.biv;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.bj6;
      View viewBuyList = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyList == null) {
        break missingId;
      }

      id = R.id.bjm;
      View viewReward = ViewBindings.findChildViewById(rootView, id);
      if (viewReward == null) {
        break missingId;
      }

      // Only reached when all forty-eight lookups returned non-null. Arguments follow the
      // constructor's parameter order, root first.
      return new AcPpLeDescBinding((ConstraintLayout) rootView, consAnim, consButton, consShare,
          ivAvatar, ivBottomBg, ivBuy, ivClose, ivShareImage, ivTop1, ivTop2, llLast, llShareButton,
          lottieAnim, progressBar, rvBuyList, rvList, rvSample, titleBar, tvAll, tvBoxName,
          tvCountdown, tvJumpAnim, tvLastName, tvNick, tvPrice, tvPrice2, tvPyq, tvResidueCount,
          tvRule, tvSave, tvSelected, tvShare, tvSharePrice, tvShareText, tvText, tvText2, tvText3,
          tvText4, tvText6, tvTip, tvTip2, tvTitle, tvTodayStop, tvWx, view, viewBg, viewBuyList,
          viewReward);
    }
    // Turns the numeric id of the failed lookup into its full resource name in package:type/entry
    // form, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it. A layout
    // that lacks a required view fails as soon as the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
