/*
 * Connects HeadwearShareDialog's fields to the views of its layout: the constructor finds each
 * view by id, checks its type and stores it on the dialog. Only llSinaWeibo and llQq get click
 * listeners, and both forward to onViewClicked through a debouncing listener; llWxPengyouquan and
 * llWxHaoyou are bound as fields only. unbind clears every field, removes those two listeners and
 * may be called once; a repeat throws IllegalStateException.
 */
package com.talrera.module.rankings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class HeadwearShareDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind is detected.
   */
  private HeadwearShareDialog target;

  /**
   * viewSinaWeibo and viewQq keep the two clickable views, so unbind can remove their listeners
   * after the dialog's fields are nulled.
   */
  private View viewSinaWeibo;

  private View viewQq;

  @UiThread
  public HeadwearShareDialog_ViewBinding(HeadwearShareDialog target, View source) {
    this.target = target;

    View view;
    // These two entries are bound without listeners, so this binding gives them no click
    // behaviour.
    target.llWxPengyouquan = Utils.findRequiredViewAsType(source, R.id.ab_, "field 'llWxPengyouquan'", ConstraintLayout.class);
    target.llWxHaoyou = Utils.findRequiredViewAsType(source, R.id.ab7, "field 'llWxHaoyou'", ConstraintLayout.class);
    // The message names both the field and the method, so if the view is missing, the error shows
    // that the onViewClicked binding failed as well.
    view = Utils.findRequiredView(source, R.id.aah, "field 'llSinaWeibo' and method 'onViewClicked'");
    target.llSinaWeibo = Utils.castView(view, R.id.aah, "field 'llSinaWeibo'", ConstraintLayout.class);
    viewSinaWeibo = view;
    // The debouncing listener drops a click that comes right after another, so a double tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_q, "field 'llQq' and method 'onViewClicked'");
    target.llQq = Utils.castView(view, R.id.a_q, "field 'llQq'", ConstraintLayout.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rankShareAvatar = Utils.findRequiredViewAsType(source, R.id.ahw, "field 'rankShareAvatar'", ImageView.class);
    target.rankShareAvatarBorder = Utils.findRequiredViewAsType(source, R.id.ahx, "field 'rankShareAvatarBorder'", ImageView.class);
    target.rankShareCatchWeek = Utils.findRequiredViewAsType(source, R.id.ai0, "field 'rankShareCatchWeek'", TextView.class);
    target.rankShareCatchOne = Utils.findRequiredViewAsType(source, R.id.ahz, "field 'rankShareCatchOne'", TextView.class);
    target.rankShareName = Utils.findRequiredViewAsType(source, R.id.ai1, "field 'rankShareName'", TextView.class);
    target.rankTimeUp = Utils.findRequiredViewAsType(source, R.id.ai7, "field 'rankTimeUp'", TextView.class);
    target.rankTimeDown = Utils.findRequiredViewAsType(source, R.id.ai6, "field 'rankTimeDown'", TextView.class);
    target.rankShareRank = Utils.findRequiredViewAsType(source, R.id.ai3, "field 'rankShareRank'", TextView.class);
    target.rankOneImg = Utils.findRequiredViewAsType(source, R.id.ahu, "field 'rankOneImg'", ImageView.class);
    target.rankImgTwo1 = Utils.findRequiredViewAsType(source, R.id.ahr, "field 'rankImgTwo1'", ImageView.class);
    target.rankImgTwo2 = Utils.findRequiredViewAsType(source, R.id.ahs, "field 'rankImgTwo2'", ImageView.class);
    // rankRcyc is bound as a plain RecyclerView; no adapter or layout manager is set here.
    target.rankRcyc = Utils.findRequiredViewAsType(source, R.id.ahv, "field 'rankRcyc'", RecyclerView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.aht, "field 'ivCode'", ImageView.class);
    target.rankShareBackBtn = Utils.findRequiredViewAsType(source, R.id.ahy, "field 'rankShareBackBtn'", ImageView.class);
    target.headwearshareImg = Utils.findRequiredViewAsType(source, R.id.w2, "field 'headwearshareImg'", ImageView.class);
    target.rankShareRoot = Utils.findRequiredViewAsType(source, R.id.ai4, "field 'rankShareRoot'", RelativeLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.aay, "field 'llTwo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadwearShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call fail at the check above instead of
    // clearing twice.
    this.target = null;

    target.llWxPengyouquan = null;
    target.llWxHaoyou = null;
    target.llSinaWeibo = null;
    target.llQq = null;
    target.rankShareAvatar = null;
    target.rankShareAvatarBorder = null;
    target.rankShareCatchWeek = null;
    target.rankShareCatchOne = null;
    target.rankShareName = null;
    target.rankTimeUp = null;
    target.rankTimeDown = null;
    target.rankShareRank = null;
    target.rankOneImg = null;
    target.rankImgTwo1 = null;
    target.rankImgTwo2 = null;
    target.rankRcyc = null;
    target.ivCode = null;
    target.rankShareBackBtn = null;
    target.headwearshareImg = null;
    target.rankShareRoot = null;
    target.llTwo = null;

    // Listeners come off the views kept in this binding, because the dialog's fields for them were
    // set to null above.
    viewSinaWeibo.setOnClickListener(null);
    viewSinaWeibo = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
  }
}
