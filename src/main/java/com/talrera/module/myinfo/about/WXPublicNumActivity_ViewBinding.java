/*
 * Assigns WXPublicNumActivity's image, title bar and text fields from the source view by id,
 * checking each view's type; unbind nulls them again. No listeners are set here, since the
 * activity attaches its own in initData.
 */
package com.talrera.module.myinfo.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.TitleBar;

public class WXPublicNumActivity_ViewBinding implements Unbinder {
  private WXPublicNumActivity target;

  @UiThread
  public WXPublicNumActivity_ViewBinding(WXPublicNumActivity target) {
    // When only the activity is passed, views are searched in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPublicNumActivity_ViewBinding(WXPublicNumActivity target, View source) {
    this.target = target;

    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.a4r, "field 'mIvQrcode'", ImageView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.avs, "field 'mTitlebar'", TitleBar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPublicNumActivity target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQrcode = null;
    target.mTitlebar = null;
    target.text = null;
  }
}
