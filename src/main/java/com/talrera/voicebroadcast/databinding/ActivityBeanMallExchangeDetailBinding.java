/*
 * Wraps one inflated R.layout.bs view tree and exposes its twenty-nine required child views as
 * final fields. inflate inflates the layout and hands the root to bind, while bind can also be
 * called directly on a root inflated elsewhere. bind walks the child IDs in a fixed order, stops
 * at the first one it cannot find, and throws a NullPointerException naming that resource. Only
 * when every lookup succeeds does it call the private constructor, so each field of a returned
 * instance refers to a live view inside this root.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityBeanMallExchangeDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so binding a root of any other type ends in ClassCastException after the
   * lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final ConstraintLayout consShare;

  /**
   * Typed as the CircleImageView class from the de.hdodenhof library, so the layout must declare
   * that class under this ID or bind fails on assignment.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llDescText;

  @NonNull
  public final LinearLayout llGuideGroup;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llShareButton;

  @NonNull
  public final LinearLayout llSwap;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBoxNameShare;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLijianjinText;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSwap;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWx;

  /**
   * A ConstraintLayout child of the root, distinct from rootView, found under R.id.bik.
   */
  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final ViewPager vpIcon;

  /**
   * Private so that instances come only from bind, which supplies a non-null view for every
   * parameter.
   */
  private ActivityBeanMallExchangeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardImage, @NonNull ConstraintLayout consShare,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivImage,
      @NonNull LinearLayout llDescText, @NonNull LinearLayout llGuideGroup,
      @NonNull LinearLayout llName, @NonNull LinearLayout llShareButton,
      @NonNull LinearLayout llSwap, @NonNull LinearLayout llTitle, @NonNull RecyclerView rvDesc,
      @NonNull NewTitleBar titleBar, @NonNull TextView tv1, @NonNull TextView tvAmount,
      @NonNull TextView tvBoxNameShare, @NonNull TextView tvDesc,
      @NonNull TextView tvLijianjinText, @NonNull TextView tvNick, @NonNull TextView tvPrice,
      @NonNull TextView tvPyq, @NonNull TextView tvSave, @NonNull TextView tvShare,
      @NonNull TextView tvSwap, @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull TextView tvWx, @NonNull ConstraintLayout view, @NonNull ViewPager vpIcon) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.consShare = consShare;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.llDescText = llDescText;
    this.llGuideGroup = llGuideGroup;
    this.llName = llName;
    this.llShareButton = llShareButton;
    this.llSwap = llSwap;
    this.llTitle = llTitle;
    this.rvDesc = rvDesc;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvAmount = tvAmount;
    this.tvBoxNameShare = tvBoxNameShare;
    this.tvDesc = tvDesc;
    this.tvLijianjinText = tvLijianjinText;
    this.tvNick = tvNick;
    this.tvPrice = tvPrice;
    this.tvPyq = tvPyq;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvSwap = tvSwap;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
    this.view = view;
    this.vpIcon = vpIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout root has no parent to resolve its layout params against and is
   * not attached to anything.
   */
  @NonNull
  public static ActivityBeanMallExchangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeanMallExchangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind works on the layout root itself; when attachToParent
    // is true, the root is added afterwards, and a null parent then makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.bs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeanMallExchangeDetailBinding bind(@NonNull View rootView) {
    // Updated before every search so that, when a search fails and control leaves the block, it
    // still names the missing view.
    int id;
    // A null lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error path below.
    missingId: {
      id = R.id.hx;
      // The generic lookup takes its type from the variable, so a view of another class under this
      // ID throws ClassCastException instead of breaking out of the block.
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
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

      id = R.id.a1o;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.a33;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.a_3;
      LinearLayout llDescText = ViewBindings.findChildViewById(rootView, id);
      if (llDescText == null) {
        break missingId;
      }

      id = R.id.a_g;
      LinearLayout llGuideGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGuideGroup == null) {
        break missingId;
      }

      id = R.id.aa6;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.abg;
      LinearLayout llShareButton = ViewBindings.findChildViewById(rootView, id);
      if (llShareButton == null) {
        break missingId;
      }

      id = R.id.abt;
      LinearLayout llSwap = ViewBindings.findChildViewById(rootView, id);
      if (llSwap == null) {
        break missingId;
      }

      id = R.id.aby;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ane;
      RecyclerView rvDesc = ViewBindings.findChildViewById(rootView, id);
      if (rvDesc == null) {
        break missingId;
      }

      // R.id.avo is also looked up by the other bindings here; the lookup only searches inside
      // this rootView, so the same ID in another layout does not interfere.
      id = R.id.avo;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // R.id.awo is looked up by the pay-complete binding as well; each binding resolves it only
      // within its own root.
      id = R.id.awo;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.axz;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.azh;
      TextView tvBoxNameShare = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxNameShare == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first in order
      // is reported; for example, if both tvDesc and tvNick are absent, the message names
      // R.id.b2n.
      id = R.id.b2n;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.b70;
      TextView tvLijianjinText = ViewBindings.findChildViewById(rootView, id);
      if (tvLijianjinText == null) {
        break missingId;
      }

      id = R.id.b8j;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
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

      id = R.id.bc4;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.bcv;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.bef;
      TextView tvSwap = ViewBindings.findChildViewById(rootView, id);
      if (tvSwap == null) {
        break missingId;
      }

      id = R.id.beo;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.bfi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Last lookup; a null here still leaves id as R.id.bk7, so the error path reports that name.
      id = R.id.bk7;
      ViewPager vpIcon = ViewBindings.findChildViewById(rootView, id);
      if (vpIcon == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned a view; the argument order must match
      // the constructor's parameter order, since most parameters share the TextView type and a
      // swap would still compile.
      return new ActivityBeanMallExchangeDetailBinding((ConstraintLayout) rootView, cardImage,
          consShare, ivAvatar, ivClose, ivImage, llDescText, llGuideGroup, llName, llShareButton,
          llSwap, llTitle, rvDesc, titleBar, tv1, tvAmount, tvBoxNameShare, tvDesc, tvLijianjinText,
          tvNick, tvPrice, tvPyq, tvSave, tvShare, tvSwap, tvText, tvTitle, tvWx, view, vpIcon);
    }
    // getResourceName maps the numeric ID to its package:type/name form for the message; the local
    // variable may reuse the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
