/*
 * Gives typed access to the views of a ConstraintLayout-rooted layout: a share button, four
 * containers, six images, three recycler lists, a NewTitleBar and four tv-prefixed views. inflate
 * creates the tree and passes its root to bind, which resolves each child id in declaration order
 * and throws on the first one absent. The root view is stored twice, as the private root behind
 * getRoot and as the public consRoot field, and both refer to the same object.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RMBTextView;
import com.talrera.view.RoundTextView;

public final class ActivityEndBuildWallsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ConstraintLayout consData;

  @NonNull
  public final ConstraintLayout consGame;

  @NonNull
  public final ConstraintLayout consMy;

  /**
   * Refers to the same view as root; it is not looked up by id, so it can never cause a
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGlobalBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPlayTip;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RecyclerView rvMy;

  @NonNull
  public final RecyclerView rvOuqi;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RMBTextView tvPrice;

  @NonNull
  public final RoundTextView tvRightLine;

  @NonNull
  public final TextView tvText;

  /**
   * Receives the root twice, once as root and once as consRoot; bind passes the same object for
   * both.
   */
  private ActivityEndBuildWallsBinding(@NonNull ConstraintLayout root, @NonNull Button btnShare,
      @NonNull ConstraintLayout consData, @NonNull ConstraintLayout consGame,
      @NonNull ConstraintLayout consMy, @NonNull ConstraintLayout consRoot,
      @NonNull ImageView ivBg, @NonNull ImageView ivGlobalBg, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLeft, @NonNull ImageView ivLine, @NonNull ImageView ivPlayTip,
      @NonNull RecyclerView rvAll, @NonNull RecyclerView rvMy, @NonNull RecyclerView rvOuqi,
      @NonNull NewTitleBar titleBar, @NonNull TextView tvName, @NonNull RMBTextView tvPrice,
      @NonNull RoundTextView tvRightLine, @NonNull TextView tvText) {
    this.root = root;
    this.btnShare = btnShare;
    this.consData = consData;
    this.consGame = consGame;
    this.consMy = consMy;
    this.consRoot = consRoot;
    this.ivBg = ivBg;
    this.ivGlobalBg = ivGlobalBg;
    this.ivIcon = ivIcon;
    this.ivLeft = ivLeft;
    this.ivLine = ivLine;
    this.ivPlayTip = ivPlayTip;
    this.rvAll = rvAll;
    this.rvMy = rvMy;
    this.rvOuqi = rvOuqi;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRightLine = tvRightLine;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEndBuildWallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEndBuildWallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.c9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEndBuildWallsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups stop at the first failure with id naming it; for example, if R.id.gv through R.id.n4
    // resolve but R.id.a0t does not, id is R.id.a0t when control reaches the throw, and the later
    // image, list and text lookups are skipped.
    missingId: {
      id = R.id.gv;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.m1;
      ConstraintLayout consData = ViewBindings.findChildViewById(rootView, id);
      if (consData == null) {
        break missingId;
      }

      id = R.id.mb;
      ConstraintLayout consGame = ViewBindings.findChildViewById(rootView, id);
      if (consGame == null) {
        break missingId;
      }

      id = R.id.n4;
      ConstraintLayout consMy = ViewBindings.findChildViewById(rootView, id);
      if (consMy == null) {
        break missingId;
      }

      // The root needs no lookup, because the layout's root view is itself this container and is
      // cast directly. id is not updated here, so a failed cast shows up as ClassCastException,
      // not as a missing-view message.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      id = R.id.a0t;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.a2g;
      ImageView ivGlobalBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalBg == null) {
        break missingId;
      }

      id = R.id.a2t;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.a3f;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.a3n;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.a4i;
      ImageView ivPlayTip = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayTip == null) {
        break missingId;
      }

      id = R.id.amy;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.aoc;
      RecyclerView rvMy = ViewBindings.findChildViewById(rootView, id);
      if (rvMy == null) {
        break missingId;
      }

      id = R.id.aoh;
      RecyclerView rvOuqi = ViewBindings.findChildViewById(rootView, id);
      if (rvOuqi == null) {
        break missingId;
      }

      id = R.id.avo;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.b8_;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.b_w;
      // tvPrice and tvRightLine use custom view classes, but the lookup still succeeds or fails by
      // id alone; a view of another class with the same id fails at the typed assignment.
      RMBTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.bby;
      RoundTextView tvRightLine = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLine == null) {
        break missingId;
      }

      id = R.id.beo;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // All eighteen lookups succeeded, and the root cast repeats the one already done for
      // consRoot, so it cannot fail here.
      return new ActivityEndBuildWallsBinding((ConstraintLayout) rootView, btnShare, consData,
          consGame, consMy, consRoot, ivBg, ivGlobalBg, ivIcon, ivLeft, ivLine, ivPlayTip, rvAll,
          rvMy, rvOuqi, titleBar, tvName, tvPrice, tvRightLine, tvText);
    }
    // Reached only through a break, with id holding the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
