/*
 * Binds the settings screen's views into a SettingsActivity and routes their clicks back to it.
 * The two-argument constructor looks up each view by resource id in the given root and stores it
 * in the activity's field. Sixteen views also get a debouncing listener, and every one of them
 * calls the same target.onClick(v). unbind() reverses this: it nulls the activity's fields and
 * detaches the listeners, and it can succeed only once per binding. Both steps must run on the UI
 * thread, with the constructor called only after the activity's layout exists.
 */
package com.talrera.module.myinfo.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null as its "already cleared" marker.
   */
  private SettingsActivity target;

  /**
   * Each view that gets a listener is also kept here, because unbind() must detach every listener
   * and nine of those views have no field on the activity to reach them through.
   */
  private View updateFrameView;
  private View aboutView;
  private View logOutView;
  private View weixinView;
  private View sinaView;
  private View bindPhoneView;
  private View filingsView;
  /**
   * clickTargetI to clickTargetQ hold views bound only for their click, with no matching activity
   * field.
   */
  private View clickTargetI;
  private View clickTargetJ;
  private View clickTargetK;
  private View clickTargetL;
  private View clickTargetM;
  private View clickTargetN;
  private View clickTargetO;
  private View clickTargetP;
  private View clickTargetQ;

  /**
   * Searches the whole window decor view, so the activity's content view must already be set or
   * the required lookups below will throw.
   */
  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing from source or the view has the wrong class, each findRequired/cast call
   * throws an IllegalStateException. The quoted description string names the field or method in
   * that message.
   */
  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Views used only as fields are looked up and cast in one step; clickable views below are
    // fetched first and cast separately, since the same instance feeds both the field and the
    // listener.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.avl, "field 'mTitleBar'", NewTitleBar.class);
    target.mSwiBackMusic = Utils.findRequiredViewAsType(source, R.id.ata, "field 'mSwiBackMusic'", Switch.class);
    target.mSwiRecommend = Utils.findRequiredViewAsType(source, R.id.atc, "field 'mSwiRecommend'", Switch.class);
    target.tvSwiRe = Utils.findRequiredViewAsType(source, R.id.beg, "field 'tvSwiRe'", TextView.class);
    target.mSwiOpenSign = Utils.findRequiredViewAsType(source, R.id.atb, "field 'mSwiOpenSign'", Switch.class);
    view = Utils.findRequiredView(source, R.id.bhl, "field 'mUpdateFrame' and method 'onClick'");
    target.mUpdateFrame = Utils.castView(view, R.id.bhl, "field 'mUpdateFrame'", RelativeLayout.class);
    updateFrameView = view;
    // All sixteen listeners call the single target.onClick(v), so that method has to tell the
    // sources apart by v's id. The debouncing base class ignores a repeat click that arrives
    // before it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.akc, "field 'mRlAbout' and method 'onClick'");
    target.mRlAbout = Utils.castView(view, R.id.akc, "field 'mRlAbout'", RelativeLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.b7a, "field 'mTvLogOut' and method 'onClick'");
    target.mTvLogOut = Utils.castView(view, R.id.b7a, "field 'mTvLogOut'", TextView.class);
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSettingsDot = Utils.findRequiredViewAsType(source, R.id.bcp, "field 'mTvSettingsDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ame, "field 'rl_weixin' and method 'onClick'");
    target.rl_weixin = Utils.castView(view, R.id.ame, "field 'rl_weixin'", RelativeLayout.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.am5, "field 'rl_sina' and method 'onClick'");
    target.rl_sina = Utils.castView(view, R.id.am5, "field 'rl_sina'", RelativeLayout.class);
    sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.a07, "field 'ivAvatar'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.b8j, "field 'tvNick'", TextView.class);
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.az9, "field 'tvBindPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et, "field 'bnBindPhone' and method 'onClick'");
    // Assigned without a cast, so the activity's field only needs to be a View.
    target.bnBindPhone = view;
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBindPhoneBtn = Utils.findRequiredViewAsType(source, R.id.az_, "field 'tvBindPhoneBtn'", ImageView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.aza, "field 'tv_birthday'", TextView.class);
    // tv_birthday_btn and rlRecommend are fields only, with no listener, so unbind() clears their
    // fields but has nothing to detach.
    target.tv_birthday_btn = Utils.findRequiredView(source, R.id.azb, "field 'tv_birthday_btn'");
    view = Utils.findRequiredView(source, R.id.tz, "field 'filings' and method 'onClick'");
    target.filings = Utils.castView(view, R.id.tz, "field 'filings'", TextView.class);
    filingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlRecommend = Utils.findRequiredView(source, R.id.alv, "field 'rlRecommend'");
    // From here on the views are bound for their click alone; the description names only the
    // method.
    view = Utils.findRequiredView(source, R.id.ali, "method 'onClick'");
    clickTargetI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.akd, "method 'onClick'");
    clickTargetJ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ev, "method 'onClick'");
    clickTargetK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.al4, "method 'onClick'");
    clickTargetL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fk, "method 'onClick'");
    clickTargetM = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ake, "method 'onClick'");
    clickTargetN = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alq, "method 'onClick'");
    clickTargetO = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alm, "method 'onClick'");
    clickTargetP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.am7, "method 'onClick'");
    clickTargetQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field set in the constructor, so the activity no longer holds the
    // views after unbinding.
    target.mTitleBar = null;
    target.mSwiBackMusic = null;
    target.mSwiRecommend = null;
    target.tvSwiRe = null;
    target.mSwiOpenSign = null;
    target.mUpdateFrame = null;
    target.mRlAbout = null;
    target.mTvLogOut = null;
    target.mTvSettingsDot = null;
    target.rl_weixin = null;
    target.rl_sina = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvBindPhone = null;
    target.bnBindPhone = null;
    target.tvBindPhoneBtn = null;
    target.tv_birthday = null;
    target.tv_birthday_btn = null;
    target.filings = null;
    target.rlRecommend = null;

    // Each anonymous listener captures the final target, so a view that kept its listener would
    // keep the activity reachable. Detaching the listener and then dropping the view reference
    // breaks that link.
    updateFrameView.setOnClickListener(null);
    updateFrameView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    filingsView.setOnClickListener(null);
    filingsView = null;
    clickTargetI.setOnClickListener(null);
    clickTargetI = null;

    clickTargetJ.setOnClickListener(null);
    clickTargetJ = null;

    clickTargetK.setOnClickListener(null);
    clickTargetK = null;

    clickTargetL.setOnClickListener(null);
    clickTargetL = null;

    clickTargetM.setOnClickListener(null);
    clickTargetM = null;

    clickTargetN.setOnClickListener(null);
    clickTargetN = null;

    clickTargetO.setOnClickListener(null);
    clickTargetO = null;

    clickTargetP.setOnClickListener(null);
    clickTargetP = null;

    clickTargetQ.setOnClickListener(null);
    clickTargetQ = null;

  }
}
