/*
 * Binds a screen layout that holds a MagicIndicator, a ViewPager, a rule image, a title bar and a
 * rounded background view, returning typed references to all five. The inflate overloads inflate
 * the layout and then call bind. bind resolves each id in a fixed order and calls the private
 * constructor only when all five are present. If a view is missing, bind throws an error that
 * names the first missing id.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RoundTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRankingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final RoundTextView viewBg;

  @NonNull
  public final ViewPager vp;

  /**
   * Only bind calls this, after confirming that every argument is non-null, so the constructor
   * stores them without checks.
   */
  private ActivityRankingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivRule,
      @NonNull NewTitleBar titleBar, @NonNull RoundTextView viewBg, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivRule = ivRule;
    this.titleBar = titleBar;
    this.viewBg = viewBg;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own root; the parent, if
    // given, only supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.dj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.yl;
      // MagicIndicator comes from the indicator library; a view at this id with any other class
      // fails the cast at this assignment with ClassCastException.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.a5m;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      // The same title-bar id is looked up by the plot task and ranking history bindings.
      id = R.id.avo;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.biv;
      RoundTextView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.bk1;
      // The layout must use the androidx ViewPager class at this id for the cast to succeed.
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // All five lookups have succeeded; the root still has to be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new ActivityRankingListBinding((ConstraintLayout) rootView, indicator, ivRule,
          titleBar, viewBg, vp);
    }
    // Reached only through a break; getResourceName gives the full name of the first missing id,
    // which the NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
