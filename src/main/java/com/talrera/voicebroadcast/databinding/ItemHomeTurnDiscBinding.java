/*
 * Holds the views of one home section with a header row, a list and several labels, all taken from
 * R.layout.mv. inflate creates the view tree and bind checks eight children one by one, storing
 * each in a final field next to the root. The RecyclerView is only found here, so setting its
 * adapter and layout manager is left to the code that uses the binding. If any child is absent,
 * the exception names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.RoundTextView;

public final class ItemHomeTurnDiscBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bg;

  /**
   * A ConstraintLayout found below the root by id kb; it is a separate view from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final LinearLayout llHead;

  /**
   * Returned without an adapter or layout manager; the caller must supply both before items can
   * show.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvGengduo;

  @NonNull
  public final TextView tvHuanyipi;

  /**
   * Shares id b81 with the more view in the boutique box binding; there that id resolves to a
   * RoundTextView, here to a plain TextView.
   */
  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeTurnDiscBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView bg,
      @NonNull ConstraintLayout cons, @NonNull LinearLayout llHead,
      @NonNull RecyclerView rvData, @NonNull TextView tvGengduo, @NonNull TextView tvHuanyipi,
      @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.cons = cons;
    this.llHead = llHead;
    this.rvData = rvData;
    this.tvGengduo = tvGengduo;
    this.tvHuanyipi = tvHuanyipi;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTurnDiscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTurnDiscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attachToRoot false keeps the returned view
    // the item root for bind.
    View root = inflater.inflate(R.layout.mv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTurnDiscBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so on a break id always names the view that failed.
    // With bg, cons and llHead present but and absent, the message names R.id.and and the later
    // lookups are skipped.
    missingId: {
      id = R.id.ed;
      // bg is typed as RoundTextView, so a view with id ed of another class throws
      // ClassCastException instead of returning null.
      RoundTextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.kv;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.a_i;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.and;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.b4d;
      TextView tvGengduo = ViewBindings.findChildViewById(rootView, id);
      if (tvGengduo == null) {
        break missingId;
      }

      id = R.id.b5h;
      TextView tvHuanyipi = ViewBindings.findChildViewById(rootView, id);
      if (tvHuanyipi == null) {
        break missingId;
      }

      id = R.id.b81;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.bfi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root element in the layout.
      return new ItemHomeTurnDiscBinding((ConstraintLayout) rootView, bg, cons, llHead, rvData,
          tvGengduo, tvHuanyipi, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
