/*
 * Binds the share screen's views to the fields of a BlindBoxHouseShareActivity and later clears
 * them, following the Butter Knife Unbinder pattern. One constructor searches the activity
 * window's decor view for the views, while the other searches any root view it is given. unbind is
 * meant to run once after binding, and a second call throws.
 */
package com.talrera.module.blindboxhouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class BlindBoxHouseShareActivity_ViewBinding implements Unbinder {
  private BlindBoxHouseShareActivity target;

  @UiThread
  public BlindBoxHouseShareActivity_ViewBinding(BlindBoxHouseShareActivity target) {
    // The decor view is used as the root for every lookup, so the activity's content must already
    // be inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlindBoxHouseShareActivity_ViewBinding(BlindBoxHouseShareActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is not found under source, Utils throws with the quoted
    // field description in its message, and the typed form also casts the view to the given class.
    target.previewIv = Utils.findRequiredViewAsType(source, R.id.ahk, "field 'previewIv'", ImageView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.ahj, "field 'preview'", ConstraintLayout.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.qo, "field 'detail'", TextView.class);
    target.llWxHaoyou = Utils.findRequiredViewAsType(source, R.id.acb, "field 'llWxHaoyou'", LinearLayout.class);
    target.llWxPengyouquan = Utils.findRequiredViewAsType(source, R.id.ace, "field 'llWxPengyouquan'", LinearLayout.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.aat, "field 'llQq'", LinearLayout.class);
    target.llFaceToFace = Utils.findRequiredViewAsType(source, R.id.a_a, "field 'llFaceToFace'", LinearLayout.class);
    target.llSinaWeibo = Utils.findRequiredViewAsType(source, R.id.abk, "field 'llSinaWeibo'", LinearLayout.class);
    target.llShareBottomLayout = Utils.findRequiredViewAsType(source, R.id.abf, "field 'llShareBottomLayout'", LinearLayout.class);
    target.llQqZone = Utils.findRequiredViewAsType(source, R.id.aau, "field 'llQqZone'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ac3, "field 'llTwo'", LinearLayout.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.aqp, "field 'shareButton'", LinearLayout.class);
    // close is looked up without a type and is stored as a plain View.
    target.close = Utils.findRequiredView(source, R.id.k4, "field 'close'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the field clearing below
    // still reaches the activity.
    BlindBoxHouseShareActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null stops the activity from holding these views after unbinding.
    target.previewIv = null;
    target.preview = null;
    target.detail = null;
    target.llWxHaoyou = null;
    target.llWxPengyouquan = null;
    target.llQq = null;
    target.llFaceToFace = null;
    target.llSinaWeibo = null;
    target.llShareBottomLayout = null;
    target.llQqZone = null;
    target.llTwo = null;
    target.shareButton = null;
    target.close = null;
  }
}
