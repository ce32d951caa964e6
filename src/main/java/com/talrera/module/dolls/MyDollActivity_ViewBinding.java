/*
 * Binds MyDollActivity's ten annotated fields to views in the laid-out screen and routes clicks on
 * the commit and gold-exchange buttons to onViewClicked(View), which switches on the clicked
 * view's id. The one-argument constructor searches the window's decor view, so the content view
 * must already be set. unbind nulls every field and detaches both listeners; a second call throws
 * IllegalStateException.
 */
package com.talrera.module.dolls;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.MarqueeText;
import com.talrera.view.NewTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyDollActivity_ViewBinding implements Unbinder {
  private MyDollActivity target;

  private View commitView;

  private View exchangeGoldView;

  @UiThread
  public MyDollActivity_ViewBinding(MyDollActivity target) {
    // Binding against the decor view finds views anywhere in the window, including the title bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDollActivity_ViewBinding(final MyDollActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.avo, "field 'title_bar'", NewTitleBar.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.uz, "field 'frame'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.yl, "field 'indicator'", MagicIndicator.class);
    // The same view is stored in the activity's field and in commitView so unbind can detach its
    // listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.ey, "field 'bn_commit' and method 'onViewClicked'");
    target.bn_commit = view;
    commitView = view;
    // The debouncing listener drops further clicks that arrive before the main thread re-enables
    // clicking, so a quick double tap opens one order screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_text_tip = Utils.findRequiredViewAsType(source, R.id.bey, "field 'tv_text_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fa, "field 'bnExchangeGold' and method 'onViewClicked'");
    target.bnExchangeGold = view;
    exchangeGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlInfoTitle = Utils.findRequiredViewAsType(source, R.id.al8, "field 'rlInfoTitle'", ConstraintLayout.class);
    // Bound as a plain View with no type check, since only its visibility is used.
    target.v_announce = Utils.findRequiredView(source, R.id.bhv, "field 'v_announce'");
    target.tv_announce = Utils.findRequiredViewAsType(source, R.id.ay1, "field 'tv_announce'", MarqueeText.class);
    target.iv_2 = Utils.findRequiredView(source, R.id.zj, "field 'iv_2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDollActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.frame = null;
    target.indicator = null;
    target.bn_commit = null;
    target.tv_text_tip = null;
    target.bnExchangeGold = null;
    target.rlInfoTitle = null;
    target.v_announce = null;
    target.tv_announce = null;
    target.iv_2 = null;

    // Only the two views with click bindings need their listeners detached.
    commitView.setOnClickListener(null);
    commitView = null;
    exchangeGoldView.setOnClickListener(null);
    exchangeGoldView = null;
  }
}
