/*
 * Connects HeadwearDialog's fields to the views in its layout. The constructor finds each view by
 * id, checks its type and stores it on the dialog. It also puts a debouncing click listener on the
 * close icon and on the claim label, and both listeners forward to onViewClicked. unbind reverses
 * all of this and may run only once; a second call throws IllegalStateException.
 */
package com.talrera.module.rankings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.leyi.manghe.R;

public class HeadwearDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a repeated unbind is detected.
   */
  private HeadwearDialog target;

  /**
   * viewClose and viewEarnHeadwear keep the two clickable views, so unbind can remove their
   * listeners after the dialog's own fields are nulled.
   */
  private View viewClose;

  private View viewEarnHeadwear;

  @UiThread
  public HeadwearDialog_ViewBinding(HeadwearDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with the id or the view has another
    // type; the description string names the field in that error.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.a05, "field 'ivBg'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.zi, "field 'ivAvatar'", ImageView.class);
    target.ivHeadwear = Utils.findRequiredViewAsType(source, R.id.a1y, "field 'ivHeadwear'", ImageView.class);
    // The close view is looked up once and used for both the field and the listener; castView
    // checks its type on its own.
    view = Utils.findRequiredView(source, R.id.a0y, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.a0y, "field 'ivClose'", ImageView.class);
    viewClose = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEarnSuccess = Utils.findRequiredViewAsType(source, R.id.b28, "field 'tvEarnSuccess'", TextView.class);
    target.tvEarnShare = Utils.findRequiredViewAsType(source, R.id.b27, "field 'tvEarnShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.b26, "field 'tvEarnHeadwear' and method 'onViewClicked'");
    target.tvEarnHeadwear = Utils.castView(view, R.id.b26, "field 'tvEarnHeadwear'", TextView.class);
    viewEarnHeadwear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRankingHint = Utils.findRequiredViewAsType(source, R.id.b9i, "field 'tvRankingHint'", TextView.class);
    target.tvHeadwearHint = Utils.findRequiredViewAsType(source, R.id.b3u, "field 'tvHeadwearHint'", TextView.class);
    target.llEarnOperation = Utils.findRequiredViewAsType(source, R.id.a94, "field 'llEarnOperation'", LinearLayout.class);
    target.animStar = Utils.findRequiredViewAsType(source, R.id.cf, "field 'animStar'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadwearDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call fail at the check above.
    this.target = null;

    target.ivBg = null;
    target.ivAvatar = null;
    target.ivHeadwear = null;
    target.ivClose = null;
    target.tvEarnSuccess = null;
    target.tvEarnShare = null;
    target.tvEarnHeadwear = null;
    target.tvRankingHint = null;
    target.tvHeadwearHint = null;
    target.llEarnOperation = null;
    target.animStar = null;

    // Listeners come off the views kept in this binding, because the dialog's fields for them were
    // already set to null above.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewEarnHeadwear.setOnClickListener(null);
    viewEarnHeadwear = null;
  }
}
