/*
 * Wraps an inflated screen whose root is a RelativeLayout and exposes its ten child views as final
 * fields: a close image, an image, a frame, a rounded title, and a countdown group made of hour,
 * minute and second text views with two separators. Both inflate overloads inflate the layout and
 * end in bind, and bind can also be called on a view the caller already holds. bind looks up every
 * child by id in a fixed order and builds the object only when all ten are found. Otherwise it
 * throws, naming the first id that was not found.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leyi.manghe.R;
import com.talrera.view.RoundTextView;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * once an instance exists.
 */
public final class DiaplayShareRedPackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout consTime;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView split1;

  @NonNull
  public final TextView split2;

  @NonNull
  public final TextView timeHour;

  @NonNull
  public final TextView timeMinute;

  @NonNull
  public final TextView timeSecond;

  @NonNull
  public final RoundTextView tvTitle;

  private DiaplayShareRedPackageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout consTime, @NonNull LinearLayout frame, @NonNull ImageView ivImage,
      @NonNull TextView split1, @NonNull TextView split2, @NonNull TextView timeHour,
      @NonNull TextView timeMinute, @NonNull TextView timeSecond,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.consTime = consTime;
    this.frame = frame;
    this.ivImage = ivImage;
    this.split1 = split1;
    this.split2 = split2;
    this.timeHour = timeHour;
    this.timeMinute = timeMinute;
    this.timeSecond = timeSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaplayShareRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaplayShareRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters from it, but attaching is
    // left to the next step. When attachToParent is true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.io, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaplayShareRedPackageBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the block is left early, id
    // still holds the id of the missing view. If both close and frame are missing, only the close
    // id is reported, because it is checked first.
    int id;
    missingId: {
      id = R.id.k4;
      ImageView close = ViewBindings.findChildViewById(rootView, R.id.k4);
      if (close == null) {
        break missingId;
      }

      id = R.id.o8;
      ConstraintLayout consTime = ViewBindings.findChildViewById(rootView, R.id.o8);
      if (consTime == null) {
        break missingId;
      }

      id = R.id.uz;
      LinearLayout frame = ViewBindings.findChildViewById(rootView, R.id.uz);
      if (frame == null) {
        break missingId;
      }

      id = R.id.a33;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.a33);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.asa;
      TextView split1 = ViewBindings.findChildViewById(rootView, R.id.asa);
      if (split1 == null) {
        break missingId;
      }

      id = R.id.asb;
      TextView split2 = ViewBindings.findChildViewById(rootView, R.id.asb);
      if (split2 == null) {
        break missingId;
      }

      id = R.id.av_;
      TextView timeHour = ViewBindings.findChildViewById(rootView, R.id.av_);
      if (timeHour == null) {
        break missingId;
      }

      id = R.id.ava;
      TextView timeMinute = ViewBindings.findChildViewById(rootView, R.id.ava);
      if (timeMinute == null) {
        break missingId;
      }

      id = R.id.avd;
      TextView timeSecond = ViewBindings.findChildViewById(rootView, R.id.avd);
      if (timeSecond == null) {
        break missingId;
      }

      id = R.id.bfi;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.bfi);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast needs the bound view's root to be a RelativeLayout. Any other root type fails
      // here with a ClassCastException, after all the child lookups have passed.
      return new DiaplayShareRedPackageBinding((RelativeLayout) rootView, close, consTime, frame,
          ivImage, split1, split2, timeHour, timeMinute, timeSecond, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
