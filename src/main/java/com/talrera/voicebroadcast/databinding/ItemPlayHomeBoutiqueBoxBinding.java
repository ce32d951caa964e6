/*
 * Binds a boutique box section from R.layout.o1 holding a list, a group name image and a more
 * button. inflate creates the tree, attaches it only on request, and calls bind. bind resolves the
 * three children in order and returns them with the root, or throws a NullPointerException naming
 * the first missing id.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.RoundTextView;

public final class ItemPlayHomeBoutiqueBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Despite the tv prefix this is an ImageView, so callers set an image on it, not text.
   */
  @NonNull
  public final ImageView tvGroupName;

  /**
   * A RoundTextView under id b81, which the turn disc binding reads as a plain TextView.
   */
  @NonNull
  public final RoundTextView tvMore;

  private ItemPlayHomeBoutiqueBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvData, @NonNull ImageView tvGroupName,
      @NonNull RoundTextView tvMore) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.tvGroupName = tvGroupName;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayHomeBoutiqueBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayHomeBoutiqueBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view this item's root, which bind searches.
    View root = inflater.inflate(R.layout.o1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayHomeBoutiqueBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set; e.g. with and found and b51 missing, the
    // message names R.id.b51.
    missingId: {
      id = R.id.and;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.b51;
      // The generic lookup is cast to ImageView, so a view under b51 that is not an ImageView
      // throws ClassCastException.
      ImageView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.b81;
      RoundTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root element in the layout.
      return new ItemPlayHomeBoutiqueBoxBinding((ConstraintLayout) rootView, rvData, tvGroupName,
          tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
