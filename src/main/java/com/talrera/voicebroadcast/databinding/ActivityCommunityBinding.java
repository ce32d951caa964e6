/*
 * Gives typed access to six child views of a ConstraintLayout-rooted layout: a header container, a
 * MagicIndicator, two images, a bar view and a ViewPager. inflate produces the tree, attaches it
 * to the parent only on request, and delegates to bind. bind resolves the six ids in declaration
 * order and throws on the first one absent, so a returned instance never holds a null field.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout consHead;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final View viewBar;

  @NonNull
  public final ViewPager vp;

  private ActivityCommunityBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout consHead, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivMe, @NonNull ImageView ivMsg, @NonNull View viewBar,
      @NonNull ViewPager vp) {
    this.root = root;
    this.consHead = consHead;
    this.indicator = indicator;
    this.ivMe = ivMe;
    this.ivMsg = ivMsg;
    this.viewBar = viewBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but not attaching returns the layout root itself with
    // parent-compatible layout params, which the later addView keeps.
    View root = inflater.inflate(R.layout.c5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each null check jumps past the constructor call to the throw, carrying the last assigned id;
    // a missing viewBar, for example, stops the method before the ViewPager lookup.
    missingId: {
      id = R.id.md;
      ConstraintLayout consHead = ViewBindings.findChildViewById(rootView, id);
      if (consHead == null) {
        break missingId;
      }

      id = R.id.yl;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.a3z;
      ImageView ivMe = ViewBindings.findChildViewById(rootView, id);
      if (ivMe == null) {
        break missingId;
      }

      id = R.id.a44;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.biu;
      // Typed as View, so the lookup succeeds for any widget class carrying this id.
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.bk1;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityCommunityBinding((ConstraintLayout) rootView, consHead, indicator, ivMe,
          ivMsg, viewBar, vp);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
