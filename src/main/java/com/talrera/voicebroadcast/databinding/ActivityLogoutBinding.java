/*
 * Binds a ConstraintLayout-rooted layout and six required children into final public fields: a
 * NewTitleBar, a RoundTextView and four TextViews. inflate builds the layout and passes its root
 * to bind, which can also be called on an existing root. bind finds the children by ID in the
 * order their fields are declared and stops at the first missing one. It either returns a binding
 * with all six set or throws NullPointerException carrying that child's resource name.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RoundTextView;

public final class ActivityLogoutBinding implements ViewBinding {
  /**
   * Private root of the layout, reachable through getRoot; the six public fields are views found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final NewTitleBar titleBar;

  @NonNull
  public final RoundTextView tvButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView7,
      @NonNull NewTitleBar titleBar, @NonNull RoundTextView tvButton, @NonNull TextView tvContent,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.textView7 = textView7;
    this.titleBar = titleBar;
    this.tvButton = tvButton;
    this.tvContent = tvContent;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container; the caller is responsible for placing getRoot in
    // the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root. The optional attach is done
    // by the addView call that follows.
    View root = inflater.inflate(R.layout.cw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as textView7, titleBar, tvButton, tvContent, tvSubTitle, tvTitle, and each one
    // assigns id first. A null result breaks out with id naming that child. For instance, if the
    // first three are found and tvContent is not, the break leaves id at R.id.b18 and the
    // exception names that resource.
    missingId: {
      id = R.id.auq;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.avo;
      NewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The button is declared as a RoundTextView, so the view found under this ID must be of that
      // type.
      id = R.id.azs;
      RoundTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.b18;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.be5;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.bfi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a ConstraintLayout.
      return new ActivityLogoutBinding((ConstraintLayout) rootView, textView7, titleBar, tvButton,
          tvContent, tvSubTitle, tvTitle);
    }
    // Runs only after a break. It resolves id to its resource name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
