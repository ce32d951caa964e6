/*
 * Binds the single image view of BigPictureShowActivity by id and clears it again on unbind.
 * Lookup happens once in the constructor, and the target reference is dropped so that unbind works
 * only once.
 */
package com.talrera.module.myinfo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class BigPictureShowActivity_ViewBinding implements Unbinder {
  private BigPictureShowActivity target;

  @UiThread
  public BigPictureShowActivity_ViewBinding(BigPictureShowActivity target) {
    // Uses the window's decor view as the lookup root, so the id is searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigPictureShowActivity_ViewBinding(BigPictureShowActivity target, View source) {
    this.target = target;

    // ButterKnife throws if no view with this id exists or if it is not an ImageView; the quoted
    // text names the field in that error.
    target.ivBigPicture = Utils.findRequiredViewAsType(source, R.id.a0z, "field 'ivBigPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigPictureShowActivity target = this.target;
    // The target is nulled before the field is cleared, so a second unbind call fails here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBigPicture = null;
  }
}
