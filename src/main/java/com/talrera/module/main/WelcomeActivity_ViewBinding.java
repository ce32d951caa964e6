/*
 * Copies the welcome screen's views into a WelcomeActivity's fields when constructed, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument form takes any root view. Every lookup is required, so a missing id or a view of
 * the wrong class fails the bind at once. The view behind vJump is bound as a plain View with no
 * cast.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.leyi.manghe.R;
import com.talrera.module.main.welcome.ScalableVideoView;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.viewBg = Utils.findRequiredViewAsType(source, R.id.biv, "field 'viewBg'", ImageView.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.b6c, "field 'tvJump'", TextView.class);
    target.tvMaintain = Utils.findRequiredViewAsType(source, R.id.bej, "field 'tvMaintain'", TextView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.a13, "field 'ivBottom'", ImageView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.bii, "field 'video'", ScalableVideoView.class);
    target.lottie = Utils.findRequiredViewAsType(source, R.id.aco, "field 'lottie'", LottieAnimationView.class);
    target.vJump = Utils.findRequiredView(source, R.id.bi8, "field 'vJump'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // The target is nulled before the fields are, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBg = null;
    target.tvJump = null;
    target.tvMaintain = null;
    target.ivBottom = null;
    target.video = null;
    target.lottie = null;
    target.vJump = null;
  }
}
