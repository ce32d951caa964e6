/*
 * Fills the activity's indicator, pager and title bar fields from its layout and clears them again
 * on unbind.
 */
package com.talrera.module.joinGroup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyJoiningListActivity_ViewBinding implements Unbinder {
  private MyJoiningListActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public MyJoiningListActivity_ViewBinding(MyJoiningListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyJoiningListActivity_ViewBinding(MyJoiningListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout lacking one of these views fails here rather than later.
    target.indyStatus = Utils.findRequiredViewAsType(source, R.id.yl, "field 'indyStatus'", MagicIndicator.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.bjj, "field 'orderPager'", ViewPager.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.avo, "field 'title_bar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJoiningListActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indyStatus = null;
    target.orderPager = null;
    target.title_bar = null;
  }
}
