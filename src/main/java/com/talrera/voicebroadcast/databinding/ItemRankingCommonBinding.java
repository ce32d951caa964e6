/*
 * Holds typed references to the views of a ranking list item: an image, a count, a rank and a user
 * nickname under a ConstraintLayout root. The inflate overloads build the layout and pass it to
 * bind. bind looks up each child by id and throws if any one is absent, so a returned binding
 * always has all four views.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.leyi.manghe.R;

/**
 * 排行榜的單項
 */
public final class ItemRankingCommonBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvUserNick;

  private ItemRankingCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull TextView tvCount, @NonNull TextView tvRanking,
      @NonNull TextView tvUserNick) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCount = tvCount;
    this.tvRanking = tvRanking;
    this.tvUserNick = tvUserNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the view is added by hand when asked, so the returned
    // root is the item view, not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingCommonBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup records the field name and breaks out of the labelled block to the single
    // throw. The return inside the block is reached only when all four views are found.
    missingId: {
      ShapeableImageView ivImage = rootView.findViewById(R.id.a3b);
      if (ivImage == null) {
        missingId = "ivImage";
        break missingId;
      }

      TextView tvCount = rootView.findViewById(R.id.b1s);
      if (tvCount == null) {
        missingId = "tvCount";
        break missingId;
      }

      TextView tvRanking = rootView.findViewById(R.id.b_p);
      if (tvRanking == null) {
        missingId = "tvRanking";
        break missingId;
      }

      TextView tvUserNick = rootView.findViewById(R.id.bew);
      if (tvUserNick == null) {
        missingId = "tvUserNick";
        break missingId;
      }

      // The root is assumed to be a ConstraintLayout; any other view type fails this cast.
      return new ItemRankingCommonBinding((ConstraintLayout) rootView, ivImage, tvCount,
          tvRanking, tvUserNick);
    }
    // The message names the first missing view in lookup order. For example, if the image is found
    // but the b1s id is not, it ends with "tvCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
