/*
 * Gives typed access to the views of one inflated layout resource, R.layout.bi. Each inflate
 * overload inflates the layout and hands its root to bind. bind can also be called directly on a
 * view that is already inflated. bind looks up every required view by id under that root and
 * passes them all to the private constructor. A binding is built only when every lookup succeeds;
 * otherwise bind throws NullPointerException naming the first missing field. Once built, the
 * object holds no mutable state of its own, since every field is final.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RMBTextView;
import com.talrera.view.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances come only from bind, because the constructor is private and bind is the only place in
 * this class that calls it.
 */
public final class ActivityARewardDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot. It is the same object passed to bind,
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is final and assigned once in the constructor. bind checks every
   * lookup against null before calling the constructor, so a binding built there holds no null
   * view.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RoundTextView bg;

  @NonNull
  public final ConstraintLayout condInfo;

  @NonNull
  public final ConstraintLayout consBottomBg;

  @NonNull
  public final ConstraintLayout consShare;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ShapeableImageView ivShareImage;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llShareButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final TextView tvAllIn;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNameGroup;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final RMBTextView tvPrice;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvSaleInfo;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSharePrice;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final TextView tvTen;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final View viewBg;

  /**
   * vp is the last lookup in bind, so it is reported as missing only when every earlier view was
   * found.
   */
  @NonNull
  public final ViewPager vp;

  /**
   * Stores the root and all view references without checking them, relying on bind's null checks.
   * Any new caller would have to supply non-null views itself.
   */
  private ActivityARewardDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RoundTextView bg,
      @NonNull ConstraintLayout condInfo, @NonNull ConstraintLayout consBottomBg,
      @NonNull ConstraintLayout consShare, @NonNull CoordinatorLayout coordinator,
      @NonNull MagicIndicator indicator, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull ShapeableImageView ivImage,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivShare,
      @NonNull ShapeableImageView ivShareImage, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llShareButton, @NonNull ProgressBar progressBar,
      @NonNull NewTitleBar titleBar, @NonNull TextView tvAllIn, @NonNull TextView tvBoxName,
      @NonNull TextView tvChange, @NonNull TextView tvFirst, @NonNull TextView tvLast,
      @NonNull TextView tvNameGroup, @NonNull TextView tvNick, @NonNull TextView tvOne,
      @NonNull RMBTextView tvPrice, @NonNull TextView tvPyq, @NonNull TextView tvRemaining,
      @NonNull TextView tvSaleInfo, @NonNull TextView tvSave, @NonNull TextView tvSharePrice,
      @NonNull TextView tvShareText, @NonNull TextView tvTen, @NonNull TextView tvText,
      @NonNull TextView tvThree, @NonNull TextView tvWx, @NonNull ConstraintLayout view,
      @NonNull View viewBg, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bg = bg;
    this.condInfo = condInfo;
    this.consBottomBg = consBottomBg;
    this.consShare = consShare;
    this.coordinator = coordinator;
    this.indicator = indicator;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivRefresh = ivRefresh;
    this.ivShare = ivShare;
    this.ivShareImage = ivShareImage;
    this.llPrice = llPrice;
    this.llShareButton = llShareButton;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.tvAllIn = tvAllIn;
    this.tvBoxName = tvBoxName;
    this.tvChange = tvChange;
    this.tvFirst = tvFirst;
    this.tvLast = tvLast;
    this.tvNameGroup = tvNameGroup;
    this.tvNick = tvNick;
    this.tvOne = tvOne;
    this.tvPrice = tvPrice;
    this.tvPyq = tvPyq;
    this.tvRemaining = tvRemaining;
    this.tvSaleInfo = tvSaleInfo;
    this.tvSave = tvSave;
    this.tvSharePrice = tvSharePrice;
    this.tvShareText = tvShareText;
    this.tvTen = tvTen;
    this.tvText = tvText;
    this.tvThree = tvThree;
    this.tvWx = tvWx;
    this.view = view;
    this.viewBg = viewBg;
    this.vp = vp;
  }

  /**
   * The covariant ConstraintLayout return type lets callers use the root's layout API without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is left detached and the caller decides where
   * it goes.
   */
  @NonNull
  public static ActivityARewardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the addView branch in the other
    // overload is skipped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static ActivityARewardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent. parent is still given so the root's layout params are generated for that parent
    // type. Attachment, when requested, is done separately by addView below.
    View root = inflater.inflate(R.layout.bi, parent, false);
    if (attachToParent) {
      // addView with a single argument appends the root after parent's existing children.
      parent.addView(root);
    }
    // bind receives the layout root here, not parent. This matters because bind searches below
    // this view and casts it to ConstraintLayout.
    return bind(root);
  }

  /**
   * Looks up each required view below rootView in a fixed order, then builds the binding. The
   * lookups run inside a labeled block, so any null result leaves the block with a break and
   * reaches the single throw at the end.
   */
  @NonNull
  public static ActivityARewardDetailsBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, reported in the exception
    String missingName;
    // Before each lookup, missingName is set to that field's name, so after a break it still names
    // the view that failed. Example: if R.id.ct yields a view but R.id.dz yields null, missingName
    // is "bg" and the exception message ends with "bg".
    missingId: {
      missingName = "appbar";
      // findViewById searches rootView and all its descendants, so a view may sit at any depth of
      // the inflated tree. Because the generic result is assigned to the declared type, a view
      // with this id of another class throws ClassCastException here instead of failing the null
      // check.
      AppBarLayout appbar = rootView.findViewById(R.id.ct);
      if (appbar == null) {
        break missingId;
      }

      missingName = "bg";
      RoundTextView bg = rootView.findViewById(R.id.dz);
      if (bg == null) {
        break missingId;
      }

      missingName = "condInfo";
      ConstraintLayout condInfo = rootView.findViewById(R.id.kb);
      if (condInfo == null) {
        break missingId;
      }

      missingName = "consBottomBg";
      ConstraintLayout consBottomBg = rootView.findViewById(R.id.l4);
      if (consBottomBg == null) {
        break missingId;
      }

      missingName = "consShare";
      ConstraintLayout consShare = rootView.findViewById(R.id.n6);
      if (consShare == null) {
        break missingId;
      }

      missingName = "coordinator";
      CoordinatorLayout coordinator = rootView.findViewById(R.id.ny);
      if (coordinator == null) {
        break missingId;
      }

      missingName = "indicator";
      MagicIndicator indicator = rootView.findViewById(R.id.xx);
      if (indicator == null) {
        break missingId;
      }

      missingName = "ivAvatar";
      CircleImageView ivAvatar = rootView.findViewById(R.id.zi);
      if (ivAvatar == null) {
        break missingId;
      }

      missingName = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.a0y);
      if (ivClose == null) {
        break missingId;
      }

      missingName = "ivImage";
      ShapeableImageView ivImage = rootView.findViewById(R.id.a2b);
      if (ivImage == null) {
        break missingId;
      }

      // The order of these blocks decides what is reported when several views are missing: the
      // earliest one in this sequence is named, and later ones are never looked up.
      missingName = "ivRefresh";
      ImageView ivRefresh = rootView.findViewById(R.id.a48);
      if (ivRefresh == null) {
        break missingId;
      }

      missingName = "ivShare";
      ImageView ivShare = rootView.findViewById(R.id.a4x);
      if (ivShare == null) {
        break missingId;
      }

      missingName = "ivShareImage";
      ShapeableImageView ivShareImage = rootView.findViewById(R.id.a4z);
      if (ivShareImage == null) {
        break missingId;
      }

      missingName = "llPrice";
      LinearLayout llPrice = rootView.findViewById(R.id.a_n);
      if (llPrice == null) {
        break missingId;
      }

      missingName = "llShareButton";
      LinearLayout llShareButton = rootView.findViewById(R.id.aad);
      if (llShareButton == null) {
        break missingId;
      }

      missingName = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.ago);
      if (progressBar == null) {
        break missingId;
      }

      missingName = "titleBar";
      NewTitleBar titleBar = rootView.findViewById(R.id.aun);
      if (titleBar == null) {
        break missingId;
      }

      missingName = "tvAllIn";
      TextView tvAllIn = rootView.findViewById(R.id.awt);
      if (tvAllIn == null) {
        break missingId;
      }

      missingName = "tvBoxName";
      TextView tvBoxName = rootView.findViewById(R.id.ay_);
      if (tvBoxName == null) {
        break missingId;
      }

      missingName = "tvChange";
      TextView tvChange = rootView.findViewById(R.id.aza);
      if (tvChange == null) {
        break missingId;
      }

      missingName = "tvFirst";
      TextView tvFirst = rootView.findViewById(R.id.b2x);
      if (tvFirst == null) {
        break missingId;
      }

      missingName = "tvLast";
      TextView tvLast = rootView.findViewById(R.id.b56);
      if (tvLast == null) {
        break missingId;
      }

      missingName = "tvNameGroup";
      TextView tvNameGroup = rootView.findViewById(R.id.b6p);
      if (tvNameGroup == null) {
        break missingId;
      }

      missingName = "tvNick";
      TextView tvNick = rootView.findViewById(R.id.b6w);
      if (tvNick == null) {
        break missingId;
      }

      missingName = "tvOne";
      TextView tvOne = rootView.findViewById(R.id.b7g);
      if (tvOne == null) {
        break missingId;
      }

      missingName = "tvPrice";
      // tvPrice is checked like the plain TextViews. Its presence alone decides the break, while
      // its type is enforced by the assignment.
      RMBTextView tvPrice = rootView.findViewById(R.id.b91);
      if (tvPrice == null) {
        break missingId;
      }

      missingName = "tvPyq";
      TextView tvPyq = rootView.findViewById(R.id.b9b);
      if (tvPyq == null) {
        break missingId;
      }

      missingName = "tvRemaining";
      TextView tvRemaining = rootView.findViewById(R.id.b_h);
      if (tvRemaining == null) {
        break missingId;
      }

      missingName = "tvSaleInfo";
      TextView tvSaleInfo = rootView.findViewById(R.id.b_z);
      if (tvSaleInfo == null) {
        break missingId;
      }

      missingName = "tvSave";
      TextView tvSave = rootView.findViewById(R.id.ba0);
      if (tvSave == null) {
        break missingId;
      }

      missingName = "tvSharePrice";
      TextView tvSharePrice = rootView.findViewById(R.id.bas);
      if (tvSharePrice == null) {
        break missingId;
      }

      missingName = "tvShareText";
      TextView tvShareText = rootView.findViewById(R.id.bat);
      if (tvShareText == null) {
        break missingId;
      }

      missingName = "tvTen";
      TextView tvTen = rootView.findViewById(R.id.bc9);
      if (tvTen == null) {
        break missingId;
      }

      missingName = "tvText";
      TextView tvText = rootView.findViewById(R.id.bca);
      if (tvText == null) {
        break missingId;
      }

      missingName = "tvThree";
      TextView tvThree = rootView.findViewById(R.id.bcl);
      if (tvThree == null) {
        break missingId;
      }

      missingName = "tvWx";
      TextView tvWx = rootView.findViewById(R.id.bec);
      if (tvWx == null) {
        break missingId;
      }

      missingName = "view";
      ConstraintLayout view = rootView.findViewById(R.id.bfu);
      if (view == null) {
        break missingId;
      }

      missingName = "viewBg";
      // viewBg is declared as plain View, so a view of any class with this id passes; only its
      // presence is checked.
      View viewBg = rootView.findViewById(R.id.bg6);
      if (viewBg == null) {
        break missingId;
      }

      missingName = "vp";
      // This is the final check. Falling through it means every lookup above returned non-null.
      ViewPager vp = rootView.findViewById(R.id.bh3);
      if (vp == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here. A layout whose root is another view type
      // therefore fails with ClassCastException after all the lookups have already succeeded.
      return new ActivityARewardDetailsBinding((ConstraintLayout) rootView, appbar, bg, condInfo,
          consBottomBg, consShare, coordinator, indicator, ivAvatar, ivClose, ivImage, ivRefresh,
          ivShare, ivShareImage, llPrice, llShareButton, progressBar, titleBar, tvAllIn, tvBoxName,
          tvChange, tvFirst, tvLast, tvNameGroup, tvNick, tvOne, tvPrice, tvPyq, tvRemaining,
          tvSaleInfo, tvSave, tvSharePrice, tvShareText, tvTen, tvText, tvThree, tvWx, view, viewBg,
          vp);
    }
    // This is reached only through a break, since a full pass returns above. concat appends the
    // field name held in missingName, not the numeric resource id, to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
