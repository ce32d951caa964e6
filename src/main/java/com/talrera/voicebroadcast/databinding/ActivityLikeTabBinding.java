/*
 * Binds a ConstraintLayout-rooted layout with three required children: a MagicIndicator, a
 * NewTitleBar and a ViewPager. inflate creates the layout and forwards its root to bind, which
 * finds the three children by ID in that order. bind returns a binding only when all three are
 * found; otherwise it throws naming the first missing ID.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLikeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final ViewPager vp;

  private ActivityLikeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull NewTitleBar titleBar, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.titleBar = titleBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLikeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false, so bind receives the layout root itself;
    // attaching, when requested, happens through addView.
    View root = inflater.inflate(R.layout.ct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikeTabBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a child is missing the break leaves it at that
    // child's ID. Example: indicator and title bar found, ViewPager missing, so the exception
    // names the resource for R.id.bk1.
    missingId: {
      id = R.id.yl;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // This layout's title bar is looked up under R.id.avl, which is a different ID from the
      // R.id.avo used by some other bindings in this package.
      id = R.id.avl;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.bk1;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, even after all three
      // children were found.
      return new ActivityLikeTabBinding((ConstraintLayout) rootView, indicator, titleBar, vp);
    }
    // Only reached through a break; it resolves id to a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
