/*
 * Binds an activity's layout views to its fields and wires seven clickable views to the activity's
 * onViewClicked handler. The constructor looks up each required view in source and assigns it to a
 * field of the target. It also registers a debouncing click listener on each clickable view and
 * keeps a reference to that view in this object. unbind() reverses that state: it clears every
 * bound field on the target and detaches each listener. It works only once, and only after the
 * constructor has completed.
 */
package com.talrera.module.box;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.TitleBar;

public class OpenCapsuleActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. It is non-null from construction until unbind(),
   * where it is set to null and then marks the binding as already cleared.
   */
  private OpenCapsuleActivity target;

  // Views carrying click listeners, kept so unbind() can detach them
  private View consLijianjinView;

  /**
   * This view and the five below are bound only for clicks and have no field on the activity. Each
   * is stored here because otherwise unbind() could not reach it to clear its listener.
   */
  private View secondClickView;

  private View thirdClickView;

  private View fourthClickView;

  private View fifthClickView;

  private View sixthClickView;

  private View seventhClickView;

  /**
   * Must run on the UI thread. A required lookup throws if its id is absent from source, so a
   * layout missing any of these views fails here rather than leaving a null field behind.
   */
  @UiThread
  public OpenCapsuleActivity_ViewBinding(final OpenCapsuleActivity target, View source) {
    this.target = target;

    // Reused holder for views that need a click listener, whether or not they also need a field
    // cast.
    View view;
    // The quoted description only names the field in the failure message. The class argument casts
    // the found view to the field's declared type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.agj, "field 'titlebar'", TitleBar.class);
    target.boxView = Utils.findRequiredViewAsType(source, R.id.dd, "field 'boxView'", ImageView.class);
    // Plain View fields need no cast, so findRequiredView is called directly.
    target.i_card = Utils.findRequiredView(source, R.id.pv, "field 'i_card'");
    target.big_card = Utils.findRequiredViewAsType(source, R.id.ce, "field 'big_card'", ImageView.class);
    target.view_dismiss = Utils.findRequiredView(source, R.id.awi, "field 'view_dismiss'");
    target.consBigImage = Utils.findRequiredViewAsType(source, R.id.hn, "field 'consBigImage'", ConstraintLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.eb, "field 'card'", ImageView.class);
    target.box_mongolian_layer = Utils.findRequiredViewAsType(source, R.id.dg, "field 'box_mongolian_layer'", ImageView.class);
    target.cueCard = Utils.findRequiredViewAsType(source, R.id.jn, "field 'cueCard'", ImageView.class);
    target.shake = Utils.findRequiredViewAsType(source, R.id.acs, "field 'shake'", ImageView.class);
    target.frequency = Utils.findRequiredViewAsType(source, R.id.oa, "field 'frequency'", TextView.class);
    target.another = Utils.findRequiredViewAsType(source, R.id.b7, "field 'another'", ImageView.class);
    target.justBuyIt = Utils.findRequiredViewAsType(source, R.id.y3, "field 'justBuyIt'", Button.class);
    target.yanhua = Utils.findRequiredViewAsType(source, R.id.axr, "field 'yanhua'", ImageView.class);
    target.yincang = Utils.findRequiredView(source, R.id.axs, "field 'yincang'");
    target.f1 = Utils.findRequiredViewAsType(source, R.id.n2, "field 'f1'", FrameLayout.class);
    target.collected = Utils.findRequiredViewAsType(source, R.id.h1, "field 'collected'", TextView.class);
    target.collectedRv = Utils.findRequiredViewAsType(source, R.id.h5, "field 'collectedRv'", RecyclerView.class);
    target.expected = Utils.findRequiredViewAsType(source, R.id.mw, "field 'expected'", TextView.class);
    target.countdown_second = Utils.findRequiredViewAsType(source, R.id.jj, "field 'countdown_second'", TextView.class);
    target.countdown_bg = Utils.findRequiredView(source, R.id.jh, "field 'countdown_bg'");
    target.countdown_icon = Utils.findRequiredView(source, R.id.ji, "field 'countdown_icon'");
    target.get_good = Utils.findRequiredViewAsType(source, R.id.od, "field 'get_good'", TextView.class);
    target.jieyiwupai = Utils.findRequiredViewAsType(source, R.id.y1, "field 'jieyiwupai'", ImageView.class);
    target.guan = Utils.findRequiredViewAsType(source, R.id.p1, "field 'guan'", ImageView.class);
    target.guang = Utils.findRequiredViewAsType(source, R.id.p2, "field 'guang'", ImageView.class);
    target.root = Utils.findRequiredView(source, R.id.aa5, "field 'root'");
    // This view is both a field and a click target. It is found once as a plain View and cast for
    // the field, and the same instance gets the listener, so the description names both uses.
    view = Utils.findRequiredView(source, R.id.i_, "field 'consLijianjin' and method 'onViewClicked'");
    target.consLijianjin = Utils.castView(view, R.id.i_, "field 'consLijianjin'", ConstraintLayout.class);
    // Kept so unbind() can detach the listener. The anonymous listener closes over target, so
    // while attached it keeps the activity reachable from this view.
    consLijianjinView = view;
    // DebouncingOnClickListener filters rapid repeat clicks and passes the rest to doClick. Every
    // click view here forwards to the same onViewClicked and passes the clicked view v along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLijianjinText = Utils.findRequiredViewAsType(source, R.id.ao9, "field 'tvLijianjinText'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ut, "field 'ivImage'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.s2, "field 'ivAvatar'", ImageView.class);
    target.tvBoxName = Utils.findRequiredViewAsType(source, R.id.air, "field 'tvBoxName'", TextView.class);
    // The activity has no field for this view, so only the listener is set, and the view is
    // remembered in secondClickView.
    view = Utils.findRequiredView(source, R.id.auh, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aqe, "method 'onViewClicked'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ao8, "method 'onViewClicked'");
    fourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ao5, "method 'onViewClicked'");
    fifthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ao6, "method 'onViewClicked'");
    sixthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last of the seven click targets. Each of the seven must have a matching
    // setOnClickListener(null) in unbind(), or its listener keeps holding target.
    view = Utils.findRequiredView(source, R.id.ta, "method 'onViewClicked'");
    seventhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Copies and nulls this.target before clearing anything. A second call therefore sees null and
   * throws IllegalStateException("Bindings already cleared.") instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    OpenCapsuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references. Any field added in the
    // constructor needs a matching null assignment here.
    target.titlebar = null;
    target.boxView = null;
    target.i_card = null;
    target.big_card = null;
    target.view_dismiss = null;
    target.consBigImage = null;
    target.card = null;
    target.box_mongolian_layer = null;
    target.cueCard = null;
    target.shake = null;
    target.frequency = null;
    target.another = null;
    target.justBuyIt = null;
    target.yanhua = null;
    target.yincang = null;
    target.f1 = null;
    target.collected = null;
    target.collectedRv = null;
    target.expected = null;
    target.countdown_second = null;
    target.countdown_bg = null;
    target.countdown_icon = null;
    target.get_good = null;
    target.jieyiwupai = null;
    target.guan = null;
    target.guang = null;
    target.root = null;
    target.consLijianjin = null;
    target.tvLijianjinText = null;
    target.ivImage = null;
    target.ivAvatar = null;
    target.tvBoxName = null;

    // Removing each listener drops the anonymous instance that captured target. Nulling the stored
    // views afterwards leaves this binding holding no views.
    consLijianjinView.setOnClickListener(null);
    consLijianjinView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
    fourthClickView.setOnClickListener(null);
    fourthClickView = null;
    fifthClickView.setOnClickListener(null);
    fifthClickView = null;
    sixthClickView.setOnClickListener(null);
    sixthClickView = null;
    seventhClickView.setOnClickListener(null);
    seventhClickView = null;
  }
}
