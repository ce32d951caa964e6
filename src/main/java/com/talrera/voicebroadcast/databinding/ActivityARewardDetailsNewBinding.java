/*
 * Binds the views of one inflated layout to typed, final fields so callers reach them without
 * looking each one up again. The two inflate methods expand the layout resource and hand its root
 * to bind. bind looks up each required child by id in a fixed order and then does one of two
 * things: it builds the binding through the private constructor, or it throws an exception naming
 * the first id it could not find. A binding is therefore only returned with every field set, and
 * no partly filled instance can exist. The root view is kept privately and exposed through
 * getRoot, as the ViewBinding interface requires.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.leyi.manghe.R;
import com.talrera.view.AutoToolbar;
import com.talrera.view.BubbleInformationView;
import com.talrera.view.ComposeTextView;
import com.talrera.view.MarqueeText;
import com.talrera.view.ShapeView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances never change: every field is final and set once in the constructor, so a binding
 * describes exactly the view tree it was built from. Inflating the layout again needs a new
 * binding, and keeping an old one keeps references to the previous views.
 */
public final class ActivityARewardDetailsNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout before storing it, so the layout's top-level element must be a
   * ConstraintLayout. Otherwise bind fails with ClassCastException, and it does so only after
   * every child lookup has already succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Several fields whose names do not suggest it are ShapeView instances: bg, bgSold, ivLine and
   * shapeBlock. The field type, not the prefix, is what bind checks against. If the layout element
   * under that id is of another class, the assignment of the lookup result in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ShapeView bg;

  @NonNull
  public final ShapeView bgSold;

  @NonNull
  public final BubbleInformationView bubbleInfo;

  @NonNull
  public final ConstraintLayout consBottomBg;

  @NonNull
  public final ConstraintLayout consCard;

  @NonNull
  public final ConstraintLayout consCardBack;

  @NonNull
  public final ConstraintLayout consQueue;

  @NonNull
  public final ConstraintLayout consRule;

  @NonNull
  public final ConstraintLayout consShare;

  @NonNull
  public final ConstraintLayout consSoldOut;

  /**
   * Typed as NestedScrollView despite the name coordinator. Changing the container in the layout
   * means changing this field, the constructor parameter and the local in bind together.
   */
  @NonNull
  public final NestedScrollView coordinator;

  /**
   * group is a plain TextView, not a view group, and view near the end of the list is a
   * ConstraintLayout. Go by these declared types when wiring listeners or changing visibility.
   */
  @NonNull
  public final TextView group;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  /**
   * ivAvatar is a CircleImageView and ivShareImage a ShapeableImageView; every other iv field
   * except ivLine is a plain ImageView.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final ImageView ivClose;

  /**
   * ivLine is a ShapeView despite its iv prefix, unlike every other field starting with iv.
   */
  @NonNull
  public final ShapeView ivLine;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ShapeableImageView ivShareImage;

  /**
   * ivXing1 to ivXing8 are eight separate required lookups. Removing any one of them from the
   * layout makes bind throw, even when the other seven are present.
   */
  @NonNull
  public final ImageView ivXing1;

  @NonNull
  public final ImageView ivXing2;

  @NonNull
  public final ImageView ivXing3;

  @NonNull
  public final ImageView ivXing4;

  @NonNull
  public final ImageView ivXing5;

  @NonNull
  public final ImageView ivXing6;

  @NonNull
  public final ImageView ivXing7;

  @NonNull
  public final ImageView ivXing8;

  /**
   * leftStrip, viewBg and viewBlank are bound only as View, so nothing beyond View methods is
   * available on them without a cast.
   */
  @NonNull
  public final View leftStrip;

  /**
   * A LinearLayout, so children added to it are laid out in a single row or column rather than by
   * constraints.
   */
  @NonNull
  public final LinearLayout llShareButton;

  /**
   * rvData gets no adapter or layout manager here; the caller must set both before the list can
   * show items.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final ShapeView shapeBlock;

  @NonNull
  public final TextView title;

  /**
   * toolbar, bubbleInfo, tvCountdown and tvRule are app-specific view classes. This binding only
   * locates and types them and calls nothing on them.
   */
  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllIn;

  @NonNull
  public final TextView tvAllInDiscount;

  @NonNull
  public final TextView tvAllInPrice;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvBuyTip;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final ComposeTextView tvCountdown;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameBack;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOneDiscount;

  @NonNull
  public final TextView tvOneInPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvQueue;

  @NonNull
  public final TextView tvRankCount;

  @NonNull
  public final MarqueeText tvRule;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShang;

  @NonNull
  public final TextView tvShangBack;

  @NonNull
  public final TextView tvSharePrice;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final TextView tvSold;

  @NonNull
  public final TextView tvTen;

  @NonNull
  public final TextView tvTenDiscount;

  @NonNull
  public final TextView tvTenInPrice;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvThreeDiscount;

  @NonNull
  public final TextView tvThreeInPrice;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBlank;

  /**
   * Private, so bind is the only way to create an instance, and bind passes the located views by
   * position. Long runs of parameters share a type (TextView, ImageView, ConstraintLayout).
   * Reordering a parameter here without reordering the argument list in bind would still compile
   * and would silently attach fields to the wrong views.
   */
  private ActivityARewardDetailsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ShapeView bg, @NonNull ShapeView bgSold,
      @NonNull BubbleInformationView bubbleInfo, @NonNull ConstraintLayout consBottomBg,
      @NonNull ConstraintLayout consCard, @NonNull ConstraintLayout consCardBack,
      @NonNull ConstraintLayout consQueue, @NonNull ConstraintLayout consRule,
      @NonNull ConstraintLayout consShare, @NonNull ConstraintLayout consSoldOut,
      @NonNull NestedScrollView coordinator, @NonNull TextView group, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCard, @NonNull ImageView ivCardBack, @NonNull ImageView ivClose,
      @NonNull ShapeView ivLine, @NonNull ImageView ivRefresh, @NonNull ImageView ivShare,
      @NonNull ShapeableImageView ivShareImage, @NonNull ImageView ivXing1,
      @NonNull ImageView ivXing2, @NonNull ImageView ivXing3, @NonNull ImageView ivXing4,
      @NonNull ImageView ivXing5, @NonNull ImageView ivXing6, @NonNull ImageView ivXing7,
      @NonNull ImageView ivXing8, @NonNull View leftStrip, @NonNull LinearLayout llShareButton,
      @NonNull RecyclerView rvData, @NonNull ShapeView shapeBlock, @NonNull TextView title,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvAll, @NonNull TextView tvAllIn,
      @NonNull TextView tvAllInDiscount, @NonNull TextView tvAllInPrice,
      @NonNull TextView tvBoxName, @NonNull TextView tvBuyTip, @NonNull TextView tvChange,
      @NonNull ComposeTextView tvCountdown, @NonNull TextView tvName, @NonNull TextView tvNameBack,
      @NonNull TextView tvNick, @NonNull TextView tvOne, @NonNull TextView tvOneDiscount,
      @NonNull TextView tvOneInPrice, @NonNull TextView tvPrice, @NonNull TextView tvPyq,
      @NonNull TextView tvQueue, @NonNull TextView tvRankCount, @NonNull MarqueeText tvRule,
      @NonNull TextView tvSave, @NonNull TextView tvShang, @NonNull TextView tvShangBack,
      @NonNull TextView tvSharePrice, @NonNull TextView tvShareText, @NonNull TextView tvSold,
      @NonNull TextView tvTen, @NonNull TextView tvTenDiscount, @NonNull TextView tvTenInPrice,
      @NonNull TextView tvText, @NonNull TextView tvThree, @NonNull TextView tvThreeDiscount,
      @NonNull TextView tvThreeInPrice, @NonNull TextView tvWx, @NonNull ConstraintLayout view,
      @NonNull View viewBg, @NonNull View viewBlank) {
    // Plain field copies with no checks. Non-nullness comes from bind, which reaches the
    // constructor only after every lookup returned a view.
    this.rootView = rootView;
    this.appbar = appbar;
    this.bg = bg;
    this.bgSold = bgSold;
    this.bubbleInfo = bubbleInfo;
    this.consBottomBg = consBottomBg;
    this.consCard = consCard;
    this.consCardBack = consCardBack;
    this.consQueue = consQueue;
    this.consRule = consRule;
    this.consShare = consShare;
    this.consSoldOut = consSoldOut;
    this.coordinator = coordinator;
    this.group = group;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCard = ivCard;
    this.ivCardBack = ivCardBack;
    this.ivClose = ivClose;
    this.ivLine = ivLine;
    this.ivRefresh = ivRefresh;
    this.ivShare = ivShare;
    this.ivShareImage = ivShareImage;
    this.ivXing1 = ivXing1;
    this.ivXing2 = ivXing2;
    this.ivXing3 = ivXing3;
    this.ivXing4 = ivXing4;
    this.ivXing5 = ivXing5;
    this.ivXing6 = ivXing6;
    this.ivXing7 = ivXing7;
    this.ivXing8 = ivXing8;
    this.leftStrip = leftStrip;
    this.llShareButton = llShareButton;
    this.rvData = rvData;
    this.shapeBlock = shapeBlock;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvAllIn = tvAllIn;
    this.tvAllInDiscount = tvAllInDiscount;
    this.tvAllInPrice = tvAllInPrice;
    this.tvBoxName = tvBoxName;
    this.tvBuyTip = tvBuyTip;
    this.tvChange = tvChange;
    this.tvCountdown = tvCountdown;
    this.tvName = tvName;
    this.tvNameBack = tvNameBack;
    this.tvNick = tvNick;
    this.tvOne = tvOne;
    this.tvOneDiscount = tvOneDiscount;
    this.tvOneInPrice = tvOneInPrice;
    this.tvPrice = tvPrice;
    this.tvPyq = tvPyq;
    this.tvQueue = tvQueue;
    this.tvRankCount = tvRankCount;
    this.tvRule = tvRule;
    this.tvSave = tvSave;
    this.tvShang = tvShang;
    this.tvShangBack = tvShangBack;
    this.tvSharePrice = tvSharePrice;
    this.tvShareText = tvShareText;
    this.tvSold = tvSold;
    this.tvTen = tvTen;
    this.tvTenDiscount = tvTenDiscount;
    this.tvTenInPrice = tvTenInPrice;
    this.tvText = tvText;
    this.tvThree = tvThree;
    this.tvThreeDiscount = tvThreeDiscount;
    this.tvThreeInPrice = tvThreeInPrice;
    this.tvWx = tvWx;
    this.view = view;
    this.viewBg = viewBg;
    this.viewBlank = viewBlank;
  }

  /**
   * Returns the stored root itself, not a copy; it is the same view that inflate adds to a parent
   * when asked to attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so LayoutInflater gets a null root. The layout_ attributes on the
   * layout's top element are then not turned into LayoutParams, and the returned root stays
   * unattached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityARewardDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is nullable, but it must be non-null whenever attachToParent is true, because the
   * attach step calls addView on it directly. With a parent and false, the parent still supplies
   * LayoutParams for the root without attaching it.
   */
  @NonNull
  public static ActivityARewardDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so LayoutInflater returns the layout's own root
    // rather than the parent. bind needs that root: with true, the parent would be returned, bind
    // would search under it and then cast the parent as the root.
    View root = inflater.inflate(R.layout.bl, parent, false);
    // Attaching happens before bind. If bind then throws for a missing view, the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated layouts go through the same checks as a view handed to bind directly.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as well as one from inflate. Each required id is checked in
   * turn, and the first missing one ends the method with an exception, so success means every
   * listed id resolved.
   */
  @NonNull
  public static ActivityARewardDetailsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block ends in a return, so control only reaches the code after it through a
    // break. Example: if appbar and bg are found but bgSold is null, the third check breaks with
    // id still holding R.id.ek, and that id's resource name goes into the exception message. No
    // lookup after the failing one runs.
    missingId: {
      // id is overwritten before every lookup, so at a break its value always matches the missing
      // view, never an earlier one.
      id = R.id.da;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches. The result is stored in a
      // local typed as the field's class, so a view of another class under this id fails with
      // ClassCastException, not with the missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        // The break skips all remaining lookups and the constructor call, so no object is built
        // for a tree that only partly matches.
        break missingId;
      }

      id = R.id.ed;
      ShapeView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ek;
      ShapeView bgSold = ViewBindings.findChildViewById(rootView, id);
      if (bgSold == null) {
        break missingId;
      }

      id = R.id.h0;
      BubbleInformationView bubbleInfo = ViewBindings.findChildViewById(rootView, id);
      if (bubbleInfo == null) {
        break missingId;
      }

      id = R.id.lm;
      ConstraintLayout consBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (consBottomBg == null) {
        break missingId;
      }

      id = R.id.ls;
      ConstraintLayout consCard = ViewBindings.findChildViewById(rootView, id);
      if (consCard == null) {
        break missingId;
      }

      id = R.id.lt;
      ConstraintLayout consCardBack = ViewBindings.findChildViewById(rootView, id);
      if (consCardBack == null) {
        break missingId;
      }

      id = R.id.nk;
      ConstraintLayout consQueue = ViewBindings.findChildViewById(rootView, id);
      if (consQueue == null) {
        break missingId;
      }

      id = R.id.nu;
      ConstraintLayout consRule = ViewBindings.findChildViewById(rootView, id);
      if (consRule == null) {
        break missingId;
      }

      id = R.id.ny;
      ConstraintLayout consShare = ViewBindings.findChildViewById(rootView, id);
      if (consShare == null) {
        break missingId;
      }

      id = R.id.o2;
      ConstraintLayout consSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (consSoldOut == null) {
        break missingId;
      }

      id = R.id.os;
      NestedScrollView coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.w7;
      TextView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.zh;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.zj;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.a07;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.a0f;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.a1i;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.a1j;
      ImageView ivCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBack == null) {
        break missingId;
      }

      id = R.id.a1o;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.a3n;
      ShapeView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.a55;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.a5w;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.a5y;
      ShapeableImageView ivShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImage == null) {
        break missingId;
      }

      id = R.id.a76;
      ImageView ivXing1 = ViewBindings.findChildViewById(rootView, id);
      if (ivXing1 == null) {
        break missingId;
      }

      id = R.id.a77;
      ImageView ivXing2 = ViewBindings.findChildViewById(rootView, id);
      if (ivXing2 == null) {
        break missingId;
      }

      id = R.id.a78;
      ImageView ivXing3 = ViewBindings.findChildViewById(rootView, id);
      if (ivXing3 == null) {
        break missingId;
      }

      id = R.id.a79;
      ImageView ivXing4 = ViewBindings.findChildViewById(rootView, id);
      if (ivXing4 == null) {
        break missingId;
      }

      id = R.id.a7_;
      ImageView ivXing5 = ViewBindings.findChildViewById(rootView, id);
      if (ivXing5 == null) {
        break missingId;
      }

      id = R.id.a7a;
      ImageView ivXing6 = ViewBindings.findChildViewById(rootView, id);
      if (ivXing6 == null) {
        break missingId;
      }

      id = R.id.a7b;
      ImageView ivXing7 = ViewBindings.findChildViewById(rootView, id);
      if (ivXing7 == null) {
        break missingId;
      }

      id = R.id.a7c;
      ImageView ivXing8 = ViewBindings.findChildViewById(rootView, id);
      if (ivXing8 == null) {
        break missingId;
      }

      id = R.id.a85;
      View leftStrip = ViewBindings.findChildViewById(rootView, id);
      if (leftStrip == null) {
        break missingId;
      }

      id = R.id.abg;
      LinearLayout llShareButton = ViewBindings.findChildViewById(rootView, id);
      if (llShareButton == null) {
        break missingId;
      }

      id = R.id.and;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.aqm;
      ShapeView shapeBlock = ViewBindings.findChildViewById(rootView, id);
      if (shapeBlock == null) {
        break missingId;
      }

      // The only lookup that uses R.id.title rather than a short id. It is required like the
      // others.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.avy;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.axq;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.axt;
      TextView tvAllIn = ViewBindings.findChildViewById(rootView, id);
      if (tvAllIn == null) {
        break missingId;
      }

      id = R.id.axu;
      TextView tvAllInDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllInDiscount == null) {
        break missingId;
      }

      id = R.id.axv;
      TextView tvAllInPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllInPrice == null) {
        break missingId;
      }

      id = R.id.azg;
      TextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.azy;
      TextView tvBuyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTip == null) {
        break missingId;
      }

      id = R.id.b0f;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.b1m;
      ComposeTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.b8_;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.b8c;
      TextView tvNameBack = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBack == null) {
        break missingId;
      }

      id = R.id.b8j;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.b94;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.b96;
      TextView tvOneDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDiscount == null) {
        break missingId;
      }

      id = R.id.b97;
      TextView tvOneInPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOneInPrice == null) {
        break missingId;
      }

      id = R.id.b_w;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.baa;
      TextView tvPyq = ViewBindings.findChildViewById(rootView, id);
      if (tvPyq == null) {
        break missingId;
      }

      id = R.id.bae;
      TextView tvQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvQueue == null) {
        break missingId;
      }

      id = R.id.bag;
      TextView tvRankCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRankCount == null) {
        break missingId;
      }

      id = R.id.bc1;
      MarqueeText tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.bc4;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.bcq;
      TextView tvShang = ViewBindings.findChildViewById(rootView, id);
      if (tvShang == null) {
        break missingId;
      }

      id = R.id.bcr;
      TextView tvShangBack = ViewBindings.findChildViewById(rootView, id);
      if (tvShangBack == null) {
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

      id = R.id.bdl;
      TextView tvSold = ViewBindings.findChildViewById(rootView, id);
      if (tvSold == null) {
        break missingId;
      }

      id = R.id.bek;
      TextView tvTen = ViewBindings.findChildViewById(rootView, id);
      if (tvTen == null) {
        break missingId;
      }

      id = R.id.bel;
      TextView tvTenDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTenDiscount == null) {
        break missingId;
      }

      id = R.id.bem;
      TextView tvTenInPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTenInPrice == null) {
        break missingId;
      }

      id = R.id.beo;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.bf1;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.bf2;
      TextView tvThreeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDiscount == null) {
        break missingId;
      }

      id = R.id.bf3;
      TextView tvThreeInPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeInPrice == null) {
        break missingId;
      }

      id = R.id.bh2;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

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

      id = R.id.bj2;
      // Last required view; only when this lookup also succeeds does control reach the
      // constructor.
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; see the constructor for why
      // that order matters. The cast of rootView to ConstraintLayout happens here, after all
      // children are found.
      return new ActivityARewardDetailsNewBinding((ConstraintLayout) rootView, appbar, bg, bgSold,
          bubbleInfo, consBottomBg, consCard, consCardBack, consQueue, consRule, consShare,
          consSoldOut, coordinator, group, iv1, iv2, ivAvatar, ivBack, ivCard, ivCardBack, ivClose,
          ivLine, ivRefresh, ivShare, ivShareImage, ivXing1, ivXing2, ivXing3, ivXing4, ivXing5,
          ivXing6, ivXing7, ivXing8, leftStrip, llShareButton, rvData, shapeBlock, title, toolbar,
          tvAll, tvAllIn, tvAllInDiscount, tvAllInPrice, tvBoxName, tvBuyTip, tvChange, tvCountdown,
          tvName, tvNameBack, tvNick, tvOne, tvOneDiscount, tvOneInPrice, tvPrice, tvPyq, tvQueue,
          tvRankCount, tvRule, tvSave, tvShang, tvShangBack, tvSharePrice, tvShareText, tvSold,
          tvTen, tvTenDiscount, tvTenInPrice, tvText, tvThree, tvThreeDiscount, tvThreeInPrice,
          tvWx, view, viewBg, viewBlank);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. If the id is unknown to the view's resources, it throws
    // Resources.NotFoundException instead, and that replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a binding with missing views;
    // both inflate methods pass this exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
