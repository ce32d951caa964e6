/*
 * Binds the list activity's tab strip, pager and title bar from its view hierarchy and clears them
 * again in unbind. Lookups throw if a view is missing or of the wrong type. The one-argument
 * constructor uses the window's decor view, so the content must be set first, and a second unbind
 * throws instead of clearing twice.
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

public class JoiningListActivity_ViewBinding implements Unbinder {
  private JoiningListActivity target;

  @UiThread
  public JoiningListActivity_ViewBinding(JoiningListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoiningListActivity_ViewBinding(JoiningListActivity target, View source) {
    this.target = target;

    target.indyStatus = Utils.findRequiredViewAsType(source, R.id.yl, "field 'indyStatus'", MagicIndicator.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.bjj, "field 'orderPager'", ViewPager.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.avo, "field 'title_bar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoiningListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any further unbind fails the check above.
    this.target = null;

    target.indyStatus = null;
    target.orderPager = null;
    target.title_bar = null;
  }
}
