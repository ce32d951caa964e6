/*
 * Butter Knife binding for BlindBoxEmbassyActivity. The constructors look up each @BindView id in
 * a root view and assign the result to the matching activity field. unbind clears those fields
 * again and can run only once. Each lookup must succeed, so the activity's layout has to contain
 * every listed id with a compatible view type.
 */
package com.talrera.module.blindboxhouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class BlindBoxEmbassyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private BlindBoxEmbassyActivity activity;

  @UiThread
  public BlindBoxEmbassyActivity_ViewBinding(BlindBoxEmbassyActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BlindBoxEmbassyActivity_ViewBinding(BlindBoxEmbassyActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws IllegalStateException, naming the field in its text, when the
    // id is absent or the view cannot be cast to the requested class.
    activity.recyclerview = Utils.findRequiredViewAsType(source, R.id.aj6, "field 'recyclerview'", RecyclerView.class);
    activity.iconBack = Utils.findRequiredViewAsType(source, R.id.xg, "field 'iconBack'", ImageView.class);
    // These fields are declared as plain View, so no cast is needed and findRequiredView only
    // checks that the view exists.
    activity.collectedyet = Utils.findRequiredView(source, R.id.ke, "field 'collectedyet'");
    activity.shouyeIconFenxiang = Utils.findRequiredViewAsType(source, R.id.ar5, "field 'shouyeIconFenxiang'", ImageView.class);
    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    activity.collectedNum = Utils.findRequiredViewAsType(source, R.id.k_, "field 'collectedNum'", TextView.class);
    activity.ll = Utils.findRequiredViewAsType(source, R.id.a92, "field 'll'", LinearLayout.class);
    activity.cardView = Utils.findRequiredViewAsType(source, R.id.hn, "field 'cardView'", CardView.class);
    activity.rlContent = Utils.findRequiredViewAsType(source, R.id.akr, "field 'rlContent'", RelativeLayout.class);
    activity.ivTitleBg = Utils.findRequiredViewAsType(source, R.id.a6g, "field 'ivTitleBg'", ImageView.class);
    activity.clLayout1 = Utils.findRequiredViewAsType(source, R.id.jk, "field 'clLayout1'", ConstraintLayout.class);
    activity.tvMyMangheTitle = Utils.findRequiredViewAsType(source, R.id.b89, "field 'tvMyMangheTitle'", TextView.class);
    activity.tvMyMangheDesc = Utils.findRequiredViewAsType(source, R.id.b88, "field 'tvMyMangheDesc'", TextView.class);
    activity.ivLeftTitle = Utils.findRequiredViewAsType(source, R.id.a3g, "field 'ivLeftTitle'", ImageView.class);
    activity.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.a5f, "field 'ivRightTitle'", ImageView.class);
    activity.pre_load_head = Utils.findRequiredViewAsType(source, R.id.ahg, "field 'pre_load_head'", ImageView.class);
    activity.clLayout2 = Utils.findRequiredViewAsType(source, R.id.jl, "field 'clLayout2'", ConstraintLayout.class);
    activity.clTitle = Utils.findRequiredViewAsType(source, R.id.jw, "field 'clTitle'", ConstraintLayout.class);
    activity.progress_bar = Utils.findRequiredViewAsType(source, R.id.aho, "field 'progress_bar'", ProgressBar.class);
    activity.tv_again = Utils.findRequiredViewAsType(source, R.id.axl, "field 'tv_again'", TextView.class);
    activity.tv_tip = Utils.findRequiredViewAsType(source, R.id.bfd, "field 'tv_tip'", TextView.class);
    activity.tv_rank = Utils.findRequiredViewAsType(source, R.id.baf, "field 'tv_rank'", TextView.class);
    activity.tv_see = Utils.findRequiredViewAsType(source, R.id.bcb, "field 'tv_see'", TextView.class);
    activity.cons_rank = Utils.findRequiredView(source, R.id.nl, "field 'cons_rank'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BlindBoxEmbassyActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling every field drops the activity's references to the views, so code that runs after
    // unbind sees null instead of detached views.
    activity.recyclerview = null;
    activity.iconBack = null;
    activity.collectedyet = null;
    activity.shouyeIconFenxiang = null;
    activity.title = null;
    activity.collectedNum = null;
    activity.ll = null;
    activity.cardView = null;
    activity.rlContent = null;
    activity.ivTitleBg = null;
    activity.clLayout1 = null;
    activity.tvMyMangheTitle = null;
    activity.tvMyMangheDesc = null;
    activity.ivLeftTitle = null;
    activity.ivRightTitle = null;
    activity.pre_load_head = null;
    activity.clLayout2 = null;
    activity.clTitle = null;
    activity.progress_bar = null;
    activity.tv_again = null;
    activity.tv_tip = null;
    activity.tv_rank = null;
    activity.tv_see = null;
    activity.cons_rank = null;
  }
}
