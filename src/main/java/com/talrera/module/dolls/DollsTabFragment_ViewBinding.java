/*
 * Binds four views of a DollsTabFragment layout into the fragment's fields and sends clicks on the
 * close image to the fragment's onViewClicked through a debouncing listener. The constructor must
 * run on the fragment's inflated root before those fields are read. unbind undoes both steps, and
 * because it clears the target, a second call throws IllegalStateException.
 */
package com.talrera.module.dolls;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class DollsTabFragment_ViewBinding implements Unbinder {
  private DollsTabFragment target;

  private View clickView;

  @UiThread
  public DollsTabFragment_ViewBinding(final DollsTabFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent from source or the
    // view is not of the requested class, so a layout change fails here rather than later.
    target.sivTabIndicator = Utils.findRequiredViewAsType(source, R.id.are, "field 'sivTabIndicator'", FixedIndicatorView.class);
    target.vpDolls = Utils.findRequiredViewAsType(source, R.id.bk4, "field 'vpDolls'", ViewPager.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.aly, "field 'rlRoot'", ConstraintLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.a1o, "field 'ivClose'", ImageView.class);
    // The close image, already in ivClose, is kept in clickView to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.a1o, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DollsTabFragment target = this.target;
    // Clearing target before the field writes makes any repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sivTabIndicator = null;
    target.vpDolls = null;
    target.rlRoot = null;
    target.ivClose = null;

    // Detaching the listener releases the anonymous listener's hold on the fragment.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
