/*
 * Butter Knife binder that sets GameFragment's indicator and pager fields from the layout and
 * nulls them on unbind. A missing view throws at bind time, and a second unbind throws.
 */
package com.talrera.module.game;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GameFragment_ViewBinding implements Unbinder {
  private GameFragment target;

  @UiThread
  public GameFragment_ViewBinding(GameFragment target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.yl, "field 'indicator'", MagicIndicator.class);
    target.vpGame = Utils.findRequiredViewAsType(source, R.id.bk6, "field 'vpGame'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.vpGame = null;
  }
}
