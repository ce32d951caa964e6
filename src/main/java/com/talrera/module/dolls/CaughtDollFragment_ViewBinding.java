/*
 * Connects a caught-doll fragment to its layout. The constructor looks up each required view in
 * the given root and stores it in the matching fragment field, and unbind later clears those
 * fields so the fragment holds no views. The constructor must run on the UI thread after the
 * layout is inflated, and unbind may be called once.
 */
package com.talrera.module.dolls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.BabushkaText;
import com.talrera.view.CusRefreshLayout;

public class CaughtDollFragment_ViewBinding implements Unbinder {
  private CaughtDollFragment target;

  @UiThread
  public CaughtDollFragment_ViewBinding(CaughtDollFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, naming the field in its message; the AsType
    // variant also casts the view to the given class.
    target.bn_commit = Utils.findRequiredView(source, R.id.ey, "field 'bn_commit'");
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.b1f, "field 'tvCount'", BabushkaText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.aiz, "field 'recycle'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.atd, "field 'swipe'", CusRefreshLayout.class);
    target.rlInfoTitle = Utils.findRequiredViewAsType(source, R.id.al8, "field 'rlInfoTitle'", ConstraintLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.a0f, "field 'iv_back'", ImageView.class);
    target.v_bg_1 = Utils.findRequiredView(source, R.id.bhx, "field 'v_bg_1'");
    target.tv_box_title = Utils.findRequiredViewAsType(source, R.id.azl, "field 'tv_box_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaughtDollFragment target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bn_commit = null;
    target.tvCount = null;
    target.recycle = null;
    target.swipe = null;
    target.rlInfoTitle = null;
    target.iv_back = null;
    target.v_bg_1 = null;
    target.tv_box_title = null;
  }
}
