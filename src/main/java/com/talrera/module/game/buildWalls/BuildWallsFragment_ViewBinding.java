package com.talrera.module.game.buildWalls;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

/**
 * Copies the views of BuildWallsFragment's layout onto its @BindView fields and clears them again on
 * unbind.
 */
public class BuildWallsFragment_ViewBinding implements Unbinder {
  private BuildWallsFragment target;

  @UiThread
  public BuildWallsFragment_ViewBinding(BuildWallsFragment target, View source) {
    this.target = target;

    target.ivGlobalBg = Utils.findRequiredView(source, R.id.a2g, "field 'ivGlobalBg'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.avo, "field 'titleBar'", NewTitleBar.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.a3f, "field 'ivLeft'", ImageView.class);
    target.tvRight = Utils.findRequiredView(source, R.id.bbw, "field 'tvRight'");
    target.rvData = Utils.findRequiredViewAsType(source, R.id.and, "field 'rvData'", RecyclerView.class);
    target.ivPlayTip = Utils.findRequiredViewAsType(source, R.id.a4i, "field 'ivPlayTip'", ImageView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.gv, "field 'btnShare'", Button.class);
    target.tvOnlyCount = Utils.findRequiredViewAsType(source, R.id.b98, "field 'tvOnlyCount'", TextView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.a9h, "field 'llBar'", LinearLayout.class);
    target.tvStickering = Utils.findRequiredViewAsType(source, R.id.be2, "field 'tvStickering'", TextView.class);
    target.tvStickerName = Utils.findRequiredViewAsType(source, R.id.be1, "field 'tvStickerName'", TextView.class);
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.pr, "field 'cvAvatar'", ImageView.class);
    target.cvAvatarStickering = Utils.findRequiredViewAsType(source, R.id.pw, "field 'cvAvatarStickering'", ImageView.class);
    target.llStickerBox = Utils.findRequiredView(source, R.id.abq, "field 'llStickerBox'");
    target.llStickering = Utils.findRequiredView(source, R.id.abr, "field 'llStickering'");
    target.llMybox2 = Utils.findRequiredView(source, R.id.aa5, "field 'llMybox2'");
    target.rvMybox2 = Utils.findRequiredViewAsType(source, R.id.aoe, "field 'rvMybox2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildWallsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGlobalBg = null;
    target.titleBar = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.rvData = null;
    target.ivPlayTip = null;
    target.btnShare = null;
    target.tvOnlyCount = null;
    target.llBar = null;
    target.tvStickering = null;
    target.tvStickerName = null;
    target.cvAvatar = null;
    target.cvAvatarStickering = null;
    target.llStickerBox = null;
    target.llStickering = null;
    target.llMybox2 = null;
    target.rvMybox2 = null;
  }
}
