/*
 * Gives typed access to the twenty child views of a ConstraintLayout-rooted layout. inflate builds
 * the view tree from the layout resource, attaches it to a parent only on request, and then hands
 * the root to bind. bind looks up every child by id and constructs an instance only when all of
 * them are found. Every field is final, and getRoot returns the same view that bind received.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.RoundTextView;

/**
 * Holds one reference per required child view; none of the fields can be null because bind will
 * not build an instance while any lookup fails.
 */
public final class ActivityBlindBoxEmbassyChildBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot to meet the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clLayout1;

  @NonNull
  public final ConstraintLayout clLayout2;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextView collectedNum;

  @NonNull
  public final TextView collectedyet;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView ivLeftTitle;

  @NonNull
  public final ImageView ivRightTitle;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView preLoadHead;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ImageView shouyeIconFenxiang;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundTextView tvAgain;

  @NonNull
  public final TextView tvMyMangheDesc;

  @NonNull
  public final TextView tvMyMangheTitle;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private ActivityBlindBoxEmbassyChildBinding(@NonNull ConstraintLayout root,
      @NonNull CardView cardView, @NonNull ConstraintLayout clLayout1,
      @NonNull ConstraintLayout clLayout2, @NonNull ConstraintLayout clTitle,
      @NonNull TextView collectedNum, @NonNull TextView collectedyet, @NonNull ImageView iconBack,
      @NonNull ImageView ivLeftTitle, @NonNull ImageView ivRightTitle, @NonNull ImageView ivTitleBg,
      @NonNull LinearLayout ll, @NonNull ImageView preLoadHead, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlContent,
      @NonNull ImageView shouyeIconFenxiang, @NonNull TextView title,
      @NonNull RoundTextView tvAgain, @NonNull TextView tvMyMangheDesc,
      @NonNull TextView tvMyMangheTitle) {
    this.root = root;
    this.cardView = cardView;
    this.clLayout1 = clLayout1;
    this.clLayout2 = clLayout2;
    this.clTitle = clTitle;
    this.collectedNum = collectedNum;
    this.collectedyet = collectedyet;
    this.iconBack = iconBack;
    this.ivLeftTitle = ivLeftTitle;
    this.ivRightTitle = ivRightTitle;
    this.ivTitleBg = ivTitleBg;
    this.ll = ll;
    this.preLoadHead = preLoadHead;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.rlContent = rlContent;
    this.shouyeIconFenxiang = shouyeIconFenxiang;
    this.title = title;
    this.tvAgain = tvAgain;
    this.tvMyMangheDesc = tvMyMangheDesc;
    this.tvMyMangheTitle = tvMyMangheTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBlindBoxEmbassyChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlindBoxEmbassyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while telling the inflater not to attach gives the root layout params
    // suited to that parent, and the returned view stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.bx, parent, false);
    // Attachment happens here instead; a true flag needs a non-null parent because parent.addView
    // is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the children of the freshly inflated root, so a layout that lacks any required
    // id throws before the caller gets a binding.
    return bind(root);
  }

  @NonNull
  public static ActivityBlindBoxEmbassyChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed,
    // skipping the return and reaching the throw below. Lookups run in field order, so only the
    // first missing view is reported; for example, if the card view is found but R.id.jk is not,
    // id equals R.id.jk when the break happens.
    missingId: {
      id = R.id.hn;
      // findChildViewById returns null when no view with this id exists under rootView; a view of
      // a different class with the id fails with ClassCastException at the typed assignment
      // instead.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.jk;
      ConstraintLayout clLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout1 == null) {
        break missingId;
      }

      id = R.id.jl;
      ConstraintLayout clLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout2 == null) {
        break missingId;
      }

      id = R.id.jw;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.k_;
      TextView collectedNum = ViewBindings.findChildViewById(rootView, id);
      if (collectedNum == null) {
        break missingId;
      }

      id = R.id.ke;
      TextView collectedyet = ViewBindings.findChildViewById(rootView, id);
      if (collectedyet == null) {
        break missingId;
      }

      id = R.id.xg;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.a3g;
      ImageView ivLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTitle == null) {
        break missingId;
      }

      id = R.id.a5f;
      ImageView ivRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTitle == null) {
        break missingId;
      }

      id = R.id.a6g;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.a92;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ahg;
      ImageView preLoadHead = ViewBindings.findChildViewById(rootView, id);
      if (preLoadHead == null) {
        break missingId;
      }

      id = R.id.aho;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.aj6;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.akr;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.ar5;
      ImageView shouyeIconFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (shouyeIconFenxiang == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.axl;
      RoundTextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.b88;
      TextView tvMyMangheDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMangheDesc == null) {
        break missingId;
      }

      id = R.id.b89;
      TextView tvMyMangheTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMangheTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the layout's root to be
      // a ConstraintLayout; any other root type fails here with ClassCastException rather than the
      // missing-view exception.
      return new ActivityBlindBoxEmbassyChildBinding((ConstraintLayout) rootView, cardView,
          clLayout1, clLayout2, clTitle, collectedNum, collectedyet, iconBack, ivLeftTitle,
          ivRightTitle, ivTitleBg, ll, preLoadHead, progressBar, recyclerview, rlContent,
          shouyeIconFenxiang, title, tvAgain, tvMyMangheDesc, tvMyMangheTitle);
    }
    // id still holds the failed lookup's id, and its full resource name lets the message identify
    // the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that is absent ends in this exception, so a partly bound instance is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
