/*
 * Holds final references to the six child views of one dialog layout. inflate builds the tree and
 * passes its root to bind, which resolves the ids in declaration order and stops at the first one
 * it cannot find. A binding is returned only when every field could be set. webviewContent is the
 * com.tencent.smtt.sdk WebView, not android.webkit.WebView.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.RoundTextView;
import com.tencent.smtt.sdk.WebView;

public final class DialogPloIntroducttionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnStart;

  @NonNull
  public final LinearLayout consButton;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View members can be used without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final WebView webviewContent;

  private DialogPloIntroducttionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnStart, @NonNull LinearLayout consButton, @NonNull LinearLayout ll,
      @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull WebView webviewContent) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.consButton = consButton;
    this.ll = ll;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.webviewContent = webviewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPloIntroducttionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPloIntroducttionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches the view itself.
    // Attaching is left to addView, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.hh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPloIntroducttionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first records its id in id, so the code after the labeled block can report
      // which view was absent.
      id = R.id.gx;
      RoundTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.lq;
      LinearLayout consButton = ViewBindings.findChildViewById(rootView, id);
      if (consButton == null) {
        break missingId;
      }

      id = R.id.a92;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.bfi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.bjf;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.bkl;
      // findChildViewById casts its result to the declared type on assignment. If the layout
      // declared a different view class under this id, this line throws ClassCastException instead
      // of taking the null branch.
      WebView webviewContent = ViewBindings.findChildViewById(rootView, id);
      if (webviewContent == null) {
        break missingId;
      }

      // Runs only after all six views were found, and the root is cast to ConstraintLayout.
      return new DialogPloIntroducttionBinding((ConstraintLayout) rootView, btnStart, consButton,
          ll, tvTitle, viewLine, webviewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
