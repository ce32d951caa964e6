/*
 * Binds one inflated screen layout to typed view references. inflate builds the view tree from
 * R.layout.dy and passes its root to bind. bind looks up each required child by resource id, one
 * at a time in a fixed order, and keeps it in a public final field. The first view it cannot find
 * stops the bind with a NullPointerException naming that id, so a binding object exists only when
 * every view was found. The root must be a ConstraintLayout, because bind casts it before calling
 * the private constructor.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.leyi.manghe.R;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.GifHomeHeader;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RoundTextView;

import org.jbox2d.weiget.MobikeView;

/**
 * Instances are made only through bind, directly or through inflate, since the constructor is
 * private. Callers read views through the public fields and attach getRoot() to the screen.
 */
public final class ActivityTurnDiscDetailsBinding implements ViewBinding {
  /**
   * Top of the view tree, kept private and returned by getRoot(). It is the same View that was
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final ImageView bgAward;

  @NonNull
  public final ImageView bgLead;

  @NonNull
  public final ImageView bgNumber;

  @NonNull
  public final ConstraintLayout consAward;

  @NonNull
  public final ConstraintLayout consLead;

  @NonNull
  public final ConstraintLayout consLike;

  @NonNull
  public final ConstraintLayout consLuck;

  @NonNull
  public final ConstraintLayout consNumber;

  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ConstraintLayout consWindow;

  @NonNull
  public final MobikeView flBoll;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivAwardIcon;

  @NonNull
  public final ImageView ivBall1;

  @NonNull
  public final ImageView ivBall2;

  @NonNull
  public final ImageView ivBall3;

  @NonNull
  public final ImageView ivBall4;

  @NonNull
  public final ImageView ivBall5;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ShapeableImageView ivLeadAvatar;

  @NonNull
  public final ImageView ivProbabilityIcon;

  @NonNull
  public final ImageView ivShare;

  /**
   * Declared as ConstraintLayout even though the name starts with ll. The type bind asks for is
   * what counts, so code using this field must treat it as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llButton;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final GifHomeHeader refreshHeader;

  @NonNull
  public final RecyclerView rvBasieReward;

  @NonNull
  public final RecyclerView rvChoose;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Space here is the androidx.legacy widget, not android.widget.Space, so code that passes this
   * field on must use that type.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space spaceBoll;

  @NonNull
  public final CusRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv52;

  @NonNull
  public final TextView tvAwardName;

  @NonNull
  public final RoundTextView tvChou;

  @NonNull
  public final TextView tvDeadTime;

  @NonNull
  public final TextView tvLeadNick;

  @NonNull
  public final TextView tvLikeText;

  @NonNull
  public final TextView tvLuckNumber;

  @NonNull
  public final TextView tvProbability;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTry;

  @NonNull
  public final TextView tvWindowText;

  @NonNull
  public final View viewGap;

  /**
   * A TextView, unlike viewGap and viewTop, which are plain View, so text can be set on it without
   * a cast.
   */
  @NonNull
  public final TextView viewRule;

  @NonNull
  public final View viewTop;

  /**
   * Stores each view unchanged and makes no checks of its own. The non-null guarantee comes
   * entirely from bind having tested every reference before calling it.
   */
  private ActivityTurnDiscDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg1,
      @NonNull ImageView bg2, @NonNull ImageView bgAward, @NonNull ImageView bgLead,
      @NonNull ImageView bgNumber, @NonNull ConstraintLayout consAward,
      @NonNull ConstraintLayout consLead, @NonNull ConstraintLayout consLike,
      @NonNull ConstraintLayout consLuck, @NonNull ConstraintLayout consNumber,
      @NonNull ConstraintLayout consRoot, @NonNull ConstraintLayout consTop,
      @NonNull ConstraintLayout consWindow, @NonNull MobikeView flBoll,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivAwardIcon,
      @NonNull ImageView ivBall1, @NonNull ImageView ivBall2, @NonNull ImageView ivBall3,
      @NonNull ImageView ivBall4, @NonNull ImageView ivBall5, @NonNull ImageView ivBg,
      @NonNull ShapeableImageView ivLeadAvatar, @NonNull ImageView ivProbabilityIcon,
      @NonNull ImageView ivShare, @NonNull ConstraintLayout llButton, @NonNull LinearLayout llText,
      @NonNull GifHomeHeader refreshHeader, @NonNull RecyclerView rvBasieReward,
      @NonNull RecyclerView rvChoose, @NonNull RecyclerView rvData,
      @NonNull RecyclerView rvReward, @NonNull NestedScrollView scroll, @NonNull Space space1,
      @NonNull Space space2, @NonNull Space spaceBoll, @NonNull CusRefreshLayout swipeRefreshLayout,
      @NonNull NewTitleBar titleBar, @NonNull TextView tv31, @NonNull TextView tv52,
      @NonNull TextView tvAwardName, @NonNull RoundTextView tvChou, @NonNull TextView tvDeadTime,
      @NonNull TextView tvLeadNick, @NonNull TextView tvLikeText, @NonNull TextView tvLuckNumber,
      @NonNull TextView tvProbability, @NonNull TextView tvText, @NonNull TextView tvTry,
      @NonNull TextView tvWindowText, @NonNull View viewGap, @NonNull TextView viewRule,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bgAward = bgAward;
    this.bgLead = bgLead;
    this.bgNumber = bgNumber;
    this.consAward = consAward;
    this.consLead = consLead;
    this.consLike = consLike;
    this.consLuck = consLuck;
    this.consNumber = consNumber;
    this.consRoot = consRoot;
    this.consTop = consTop;
    this.consWindow = consWindow;
    this.flBoll = flBoll;
    this.ivAvatar = ivAvatar;
    this.ivAwardIcon = ivAwardIcon;
    this.ivBall1 = ivBall1;
    this.ivBall2 = ivBall2;
    this.ivBall3 = ivBall3;
    this.ivBall4 = ivBall4;
    this.ivBall5 = ivBall5;
    this.ivBg = ivBg;
    this.ivLeadAvatar = ivLeadAvatar;
    this.ivProbabilityIcon = ivProbabilityIcon;
    this.ivShare = ivShare;
    this.llButton = llButton;
    this.llText = llText;
    this.refreshHeader = refreshHeader;
    this.rvBasieReward = rvBasieReward;
    this.rvChoose = rvChoose;
    this.rvData = rvData;
    this.rvReward = rvReward;
    this.scroll = scroll;
    this.space1 = space1;
    this.space2 = space2;
    this.spaceBoll = spaceBoll;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
    this.tv31 = tv31;
    this.tv52 = tv52;
    this.tvAwardName = tvAwardName;
    this.tvChou = tvChou;
    this.tvDeadTime = tvDeadTime;
    this.tvLeadNick = tvLeadNick;
    this.tvLikeText = tvLikeText;
    this.tvLuckNumber = tvLuckNumber;
    this.tvProbability = tvProbability;
    this.tvText = tvText;
    this.tvTry = tvTry;
    this.tvWindowText = tvWindowText;
    this.viewGap = viewGap;
    this.viewRule = viewRule;
    this.viewTop = viewTop;
  }

  /**
   * Returns the root as a ConstraintLayout, a narrower type than the View the ViewBinding
   * interface declares, so callers can use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add getRoot() to a window or view, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityTurnDiscDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the only combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, parent.addView throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityTurnDiscDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so this call returns the layout's own
    // root rather than parent. A non-null parent still supplies the layout params for the root.
    // Attaching is done separately below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.dy, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, with the layout params that inflation took from
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already holds this layout, not only one made by inflate. Each
   * lookup searches below rootView, and the first id not found aborts the whole bind with no
   * partial result.
   */
  @NonNull
  public static ActivityTurnDiscDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break, it is the id of the missing view that
    // the error message reports.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. Control
    // never falls off the end of the block, because its last statement returns.
    missingId: {
      // Assigning id before the lookup ties the error to the right view. For example, if bg1 is
      // missing, id still equals R.id.ef when the break reaches the throw.
      id = R.id.ef;
      // findChildViewById returns null when no view under rootView carries the id. It also returns
      // null when rootView is not a ViewGroup, so a non-ViewGroup root fails at this first lookup.
      ImageView bg1 = ViewBindings.findChildViewById(rootView, R.id.ef);
      if (bg1 == null) {
        // break skips every later lookup, so only the first missing view in this order is
        // reported, even if others are absent too.
        break missingId;
      }

      id = R.id.eg;
      ImageView bg2 = ViewBindings.findChildViewById(rootView, R.id.eg);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.eh;
      ImageView bgAward = ViewBindings.findChildViewById(rootView, R.id.eh);
      if (bgAward == null) {
        break missingId;
      }

      id = R.id.ei;
      ImageView bgLead = ViewBindings.findChildViewById(rootView, R.id.ei);
      if (bgLead == null) {
        break missingId;
      }

      id = R.id.ej;
      ImageView bgNumber = ViewBindings.findChildViewById(rootView, R.id.ej);
      if (bgNumber == null) {
        break missingId;
      }

      id = R.id.lc;
      ConstraintLayout consAward = ViewBindings.findChildViewById(rootView, R.id.lc);
      if (consAward == null) {
        break missingId;
      }

      id = R.id.ms;
      ConstraintLayout consLead = ViewBindings.findChildViewById(rootView, R.id.ms);
      if (consLead == null) {
        break missingId;
      }

      id = R.id.mu;
      ConstraintLayout consLike = ViewBindings.findChildViewById(rootView, R.id.mu);
      if (consLike == null) {
        break missingId;
      }

      id = R.id.n0;
      ConstraintLayout consLuck = ViewBindings.findChildViewById(rootView, R.id.n0);
      if (consLuck == null) {
        break missingId;
      }

      id = R.id.n_;
      ConstraintLayout consNumber = ViewBindings.findChildViewById(rootView, R.id.n_);
      if (consNumber == null) {
        break missingId;
      }

      id = R.id.nt;
      ConstraintLayout consRoot = ViewBindings.findChildViewById(rootView, R.id.nt);
      if (consRoot == null) {
        break missingId;
      }

      id = R.id.o_;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, R.id.o_);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.of;
      ConstraintLayout consWindow = ViewBindings.findChildViewById(rootView, R.id.of);
      if (consWindow == null) {
        break missingId;
      }

      id = R.id.uf;
      // If this id exists but holds a view of another class, the assignment fails with
      // ClassCastException instead of the missing-view error below. The same holds for every typed
      // lookup here, for example RoundTextView for tvChou.
      MobikeView flBoll = ViewBindings.findChildViewById(rootView, R.id.uf);
      if (flBoll == null) {
        break missingId;
      }

      id = R.id.a07;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.a07);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.a0e;
      ShapeableImageView ivAwardIcon = ViewBindings.findChildViewById(rootView, R.id.a0e);
      if (ivAwardIcon == null) {
        break missingId;
      }

      id = R.id.a0j;
      ImageView ivBall1 = ViewBindings.findChildViewById(rootView, R.id.a0j);
      if (ivBall1 == null) {
        break missingId;
      }

      id = R.id.a0k;
      ImageView ivBall2 = ViewBindings.findChildViewById(rootView, R.id.a0k);
      if (ivBall2 == null) {
        break missingId;
      }

      id = R.id.a0l;
      ImageView ivBall3 = ViewBindings.findChildViewById(rootView, R.id.a0l);
      if (ivBall3 == null) {
        break missingId;
      }

      id = R.id.a0m;
      ImageView ivBall4 = ViewBindings.findChildViewById(rootView, R.id.a0m);
      if (ivBall4 == null) {
        break missingId;
      }

      id = R.id.a0n;
      ImageView ivBall5 = ViewBindings.findChildViewById(rootView, R.id.a0n);
      if (ivBall5 == null) {
        break missingId;
      }

      id = R.id.a0t;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.a0t);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.a3e;
      ShapeableImageView ivLeadAvatar = ViewBindings.findChildViewById(rootView, R.id.a3e);
      if (ivLeadAvatar == null) {
        break missingId;
      }

      id = R.id.a4n;
      ImageView ivProbabilityIcon = ViewBindings.findChildViewById(rootView, R.id.a4n);
      if (ivProbabilityIcon == null) {
        break missingId;
      }

      id = R.id.a5w;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, R.id.a5w);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.a9n;
      ConstraintLayout llButton = ViewBindings.findChildViewById(rootView, R.id.a9n);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.abv;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, R.id.abv);
      if (llText == null) {
        break missingId;
      }

      id = R.id.ajc;
      GifHomeHeader refreshHeader = ViewBindings.findChildViewById(rootView, R.id.ajc);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.an2;
      RecyclerView rvBasieReward = ViewBindings.findChildViewById(rootView, R.id.an2);
      if (rvBasieReward == null) {
        break missingId;
      }

      id = R.id.an_;
      RecyclerView rvChoose = ViewBindings.findChildViewById(rootView, R.id.an_);
      if (rvChoose == null) {
        break missingId;
      }

      id = R.id.and;
      // Uses the same resource id as rvData in ActivityTurntableListBinding. This lookup searches
      // only the tree given to bind, so the two layouts do not interfere.
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, R.id.and);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.aos;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, R.id.aos);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.apk;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, R.id.apk);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.aru;
      Space space1 = ViewBindings.findChildViewById(rootView, R.id.aru);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.arv;
      Space space2 = ViewBindings.findChildViewById(rootView, R.id.arv);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.arw;
      Space spaceBoll = ViewBindings.findChildViewById(rootView, R.id.arw);
      if (spaceBoll == null) {
        break missingId;
      }

      id = R.id.atf;
      CusRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.atf);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.avo;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.avo);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.awu;
      TextView tv31 = ViewBindings.findChildViewById(rootView, R.id.awu);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.awy;
      TextView tv52 = ViewBindings.findChildViewById(rootView, R.id.awy);
      if (tv52 == null) {
        break missingId;
      }

      id = R.id.ayk;
      TextView tvAwardName = ViewBindings.findChildViewById(rootView, R.id.ayk);
      if (tvAwardName == null) {
        break missingId;
      }

      id = R.id.b0o;
      RoundTextView tvChou = ViewBindings.findChildViewById(rootView, R.id.b0o);
      if (tvChou == null) {
        break missingId;
      }

      id = R.id.b2c;
      TextView tvDeadTime = ViewBindings.findChildViewById(rootView, R.id.b2c);
      if (tvDeadTime == null) {
        break missingId;
      }

      id = R.id.b6p;
      TextView tvLeadNick = ViewBindings.findChildViewById(rootView, R.id.b6p);
      if (tvLeadNick == null) {
        break missingId;
      }

      id = R.id.b72;
      TextView tvLikeText = ViewBindings.findChildViewById(rootView, R.id.b72);
      if (tvLikeText == null) {
        break missingId;
      }

      id = R.id.b7l;
      TextView tvLuckNumber = ViewBindings.findChildViewById(rootView, R.id.b7l);
      if (tvLuckNumber == null) {
        break missingId;
      }

      id = R.id.ba2;
      TextView tvProbability = ViewBindings.findChildViewById(rootView, R.id.ba2);
      if (tvProbability == null) {
        break missingId;
      }

      id = R.id.beo;
      TextView tvText = ViewBindings.findChildViewById(rootView, R.id.beo);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.bfv;
      TextView tvTry = ViewBindings.findChildViewById(rootView, R.id.bfv);
      if (tvTry == null) {
        break missingId;
      }

      id = R.id.bh1;
      TextView tvWindowText = ViewBindings.findChildViewById(rootView, R.id.bh1);
      if (tvWindowText == null) {
        break missingId;
      }

      id = R.id.bja;
      View viewGap = ViewBindings.findChildViewById(rootView, R.id.bja);
      if (viewGap == null) {
        break missingId;
      }

      id = R.id.bjn;
      TextView viewRule = ViewBindings.findChildViewById(rootView, R.id.bjn);
      if (viewRule == null) {
        break missingId;
      }

      // Last lookup. Only when it succeeds is every local non-null, which the constructor call
      // below relies on.
      id = R.id.bjr;
      View viewTop = ViewBindings.findChildViewById(rootView, R.id.bjr);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException, even though all children were found. Arguments follow the
      // constructor's parameter order exactly, and many share a type, so swapping two of the same
      // type would compile yet bind the wrong views.
      return new ActivityTurnDiscDetailsBinding((ConstraintLayout) rootView, bg1, bg2, bgAward,
          bgLead, bgNumber, consAward, consLead, consLike, consLuck, consNumber, consRoot, consTop,
          consWindow, flBoll, ivAvatar, ivAwardIcon, ivBall1, ivBall2, ivBall3, ivBall4, ivBall5,
          ivBg, ivLeadAvatar, ivProbabilityIcon, ivShare, llButton, llText, refreshHeader,
          rvBasieReward, rvChoose, rvData, rvReward, scroll, space1, space2, spaceBoll,
          swipeRefreshLayout, titleBar, tv31, tv52, tvAwardName, tvChou, tvDeadTime, tvLeadNick,
          tvLikeText, tvLuckNumber, tvProbability, tvText, tvTry, tvWindowText, viewGap, viewRule,
          viewTop);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name so the message identifies the view. It throws Resources.NotFoundException if rootView's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. A layout missing any of the views above always ends
    // here, and callers catching NullPointerException will also catch this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
