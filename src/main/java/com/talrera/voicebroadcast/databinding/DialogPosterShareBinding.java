/*
 * Binds a poster-sharing dialog layout. It holds thirteen child views: two inner
 * ConstraintLayouts, two ShapeableImageViews, two ImageViews, a LinearLayout of share buttons and
 * six TextViews. inflate builds the tree and bind resolves the thirteen ids one after another,
 * throwing at the first one it cannot find. So a returned binding never has a null field. The
 * constructor only stores references; text, images and click handling are left to the caller.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.leyi.manghe.R;

public final class DialogPosterShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of two inner ConstraintLayouts, with consText. Both are separate from the private
   * rootView.
   */
  @NonNull
  public final ConstraintLayout consBg;

  @NonNull
  public final ConstraintLayout consText;

  /**
   * The field name ivAvater is used by callers, so it must stay as written even where the layout's
   * own names differ.
   */
  @NonNull
  public final ShapeableImageView ivAvater;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llShareButton;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvWx;

  /**
   * Parameters follow the same order as the lookups in bind. The call at the end of bind must pass
   * them in exactly this order, because several neighbours share a type, and a swap would still
   * compile.
   */
  private DialogPosterShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBg, @NonNull ConstraintLayout consText,
      @NonNull ShapeableImageView ivAvater, @NonNull ImageView ivClose,
      @NonNull ShapeableImageView ivPic, @NonNull ImageView ivQrcode,
      @NonNull LinearLayout llShareButton, @NonNull TextView tvNick, @NonNull TextView tvPyq,
      @NonNull TextView tvSave, @NonNull TextView tvText, @NonNull TextView tvText2,
      @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.consBg = consBg;
    this.consText = consText;
    this.ivAvater = ivAvater;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.ivQrcode = ivQrcode;
    this.llShareButton = llShareButton;
    this.tvNick = tvNick;
    this.tvPyq = tvPyq;
    this.tvSave = tvSave;
    this.tvText = tvText;
    this.tvText2 = tvText2;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPosterShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens separately
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.hk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPosterShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigning id before each lookup means a break leaves id on the view that was not found.
      // For example, if the first five views exist but a4r does not, the message names R.id.a4r
      // and the seven lookups after it never run.
      id = R.id.li;
      ConstraintLayout consBg = ViewBindings.findChildViewById(rootView, id);
      if (consBg == null) {
        break missingId;
      }

      id = R.id.o7;
      ConstraintLayout consText = ViewBindings.findChildViewById(rootView, id);
      if (consText == null) {
        break missingId;
      }

      id = R.id.a0d;
      ShapeableImageView ivAvater = ViewBindings.findChildViewById(rootView, id);
      if (ivAvater == null) {
        break missingId;
      }

      id = R.id.a1o;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.a4f;
      ShapeableImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // Found as a plain ImageView. Any drawing into it is left to the caller.
      id = R.id.a4r;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // If the layout declares a different class under one of these ids, the generic result is
      // cast on assignment and throws ClassCastException rather than NullPointerException.
      id = R.id.abg;
      LinearLayout llShareButton = ViewBindings.findChildViewById(rootView, id);
      if (llShareButton == null) {
        break missingId;
      }

      id = R.id.b8j;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.baa;
      TextView tvPyq = ViewBindings.findChildViewById(rootView, id);
      if (tvPyq == null) {
        break missingId;
      }

      id = R.id.bc4;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.beo;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.ber;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.bh2;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The root must be a ConstraintLayout or
      // the cast fails.
      return new DialogPosterShareBinding((ConstraintLayout) rootView, consBg, consText, ivAvater,
          ivClose, ivPic, ivQrcode, llShareButton, tvNick, tvPyq, tvSave, tvText, tvText2, tvWx);
    }
    // Reports the first id, in lookup order, that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
