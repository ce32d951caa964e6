/*
 * Binds a dialog layout holding a continue button, a RecyclerView, two text views and a divider
 * view. inflate hands the root to bind, which looks up the six ids in order and throws
 * NullPointerException naming the first one it cannot find. When all are found, the root is cast
 * to ConstraintLayout and stored. The RecyclerView only gets a reference here; its adapter must be
 * set by the caller.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.RoundTextView;

public final class DialogPloTheaterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnContinue;

  /**
   * A ConstraintLayout found among the root's children, separate from the private rootView that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final RecyclerView rvTheater;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private DialogPloTheaterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnContinue, @NonNull ConstraintLayout consRoot,
      @NonNull RecyclerView rvTheater, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.consRoot = consRoot;
    this.rvTheater = rvTheater;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPloTheaterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPloTheaterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns a view that is not yet attached. It joins parent only through the addView call when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.hj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPloTheaterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup so that a null result leaves it naming the view searched
      // for.
      id = R.id.gm;
      RoundTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.nt;
      ConstraintLayout consRoot = ViewBindings.findChildViewById(rootView, id);
      if (consRoot == null) {
        break missingId;
      }

      id = R.id.ap3;
      RecyclerView rvTheater = ViewBindings.findChildViewById(rootView, id);
      if (rvTheater == null) {
        break missingId;
      }

      // bfd, bfi and bjf are also looked up by DialogPennyTryBinding,
      // DialogPloIntroducttionBinding or DialogPpLeJackpotBinding. Each search covers only this
      // rootView, so sharing an id does not mix up the layouts.
      id = R.id.bfd;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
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

      // Reached only when all six views exist and the root is a ConstraintLayout. Otherwise the
      // cast throws ClassCastException.
      return new DialogPloTheaterListBinding((ConstraintLayout) rootView, btnContinue, consRoot,
          rvTheater, tvTip, tvTitle, viewLine);
    }
    // Turns the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
