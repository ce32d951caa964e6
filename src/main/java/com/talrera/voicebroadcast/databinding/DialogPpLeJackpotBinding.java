/*
 * Binds a dialog layout with a close icon, a RecyclerView, a title and a divider. inflate passes
 * the new root to bind, which resolves the four ids in order and throws NullPointerException
 * naming the first one it cannot find. The binding keeps these references unchanged for its
 * lifetime.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.RoundTextView;

public final class DialogPpLeJackpotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as RoundTextView here, while DialogPloIntroducttionBinding and
   * DialogPloTheaterListBinding bind the same id bjf as plain View. This layout must therefore
   * declare a RoundTextView under that id.
   */
  @NonNull
  public final RoundTextView viewLine;

  private DialogPpLeJackpotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvList, @NonNull TextView tvTitle, @NonNull RoundTextView viewLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPpLeJackpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPpLeJackpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through the addView call below, and only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPpLeJackpotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is recorded before the lookup so that the message after the block can name the view
      // that was not found.
      id = R.id.a1o;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ao6;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.bfi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.bjf;
      // A view of another class under bjf would cause a ClassCastException on this assignment
      // instead of the null branch.
      RoundTextView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root is cast to ConstraintLayout.
      return new DialogPpLeJackpotBinding((ConstraintLayout) rootView, ivClose, rvList, tvTitle,
          viewLine);
    }
    // Converts the id of the first failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
