/*
 * Binds layout R.layout.kk to typed fields, with the same flow as the other bindings. inflate
 * creates the tree and passes its root to bind, which resolves eight child views by id under that
 * root in a fixed order and hands them to the private constructor. The first id that does not
 * resolve aborts binding with a NullPointerException, so no instance exists with a missing view.
 * All references are final and set once.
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

public final class FragmentVipSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RoundTextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCurValue;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelName;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of these arguments can be null
   * here.
   */
  private FragmentVipSubBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cons,
      @NonNull LinearLayout llLevel, @NonNull RecyclerView rvData, @NonNull RoundTextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvCurValue, @NonNull TextView tvLevel,
      @NonNull TextView tvLevelName) {
    this.rootView = rootView;
    this.cons = cons;
    this.llLevel = llLevel;
    this.rvData = rvData;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCurValue = tvCurValue;
    this.tvLevel = tvLevel;
    this.tvLevelName = tvLevelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens in the next step, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipSubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block turns any failed lookup into a jump to the shared error path below, and id
    // still holds the id that failed. The search order decides which missing view is reported when
    // several are absent.
    missingId: {
      id = R.id.kv;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.a_y;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.and;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // R.id.awo and R.id.and are also looked up by FragmentRankingWeekBinding. Lookups are
      // limited to this root, so repeating ids across layouts does not clash. Here the view must
      // be a RoundTextView, not just a TextView, or the assignment throws ClassCastException.
      id = R.id.awo;
      RoundTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.awr;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.b27;
      TextView tvCurValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurValue == null) {
        break missingId;
      }

      id = R.id.b6v;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.b6w;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so the layout's top view must itself be a
      // ConstraintLayout.
      return new FragmentVipSubBinding((ConstraintLayout) rootView, cons, llLevel, rvData, tv1,
          tv2, tvCurValue, tvLevel, tvLevelName);
    }
    // Only reached through a break, and id then holds the id of the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
