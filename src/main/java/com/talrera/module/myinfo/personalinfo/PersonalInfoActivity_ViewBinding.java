package com.talrera.module.myinfo.personalinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds PersonalInfoActivity's fields and its row clicks (avatar, nickname, address, Alipay, phone),
 * all routed to onViewClicked.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  private View rlNickView;
  private View rlAvatarView;
  private View rlAddressView;
  private View bnBindPhoneView;
  private View alipayView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.a07, "field 'ivAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ali, "field 'rlNick' and method 'onViewClicked'");
    target.rlNick = Utils.castView(view, R.id.ali, "field 'rlNick'", RelativeLayout.class);
    rlNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.b8j, "field 'tvNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.akg, "field 'rlAvatar' and method 'onViewClicked'");
    target.rlAvatar = Utils.castView(view, R.id.akg, "field 'rlAvatar'", RelativeLayout.class);
    rlAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.akd, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.akd, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.az8, "field 'tvBind'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.avl, "field 'titleBar'", NewTitleBar.class);
    view = Utils.findRequiredView(source, R.id.et, "field 'bnBindPhone' and method 'onViewClicked'");
    target.bnBindPhone = Utils.castView(view, R.id.et, "field 'bnBindPhone'", RelativeLayout.class);
    bnBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.az9, "field 'tvBindPhone'", TextView.class);
    target.tvBindPhoneBtn = Utils.findRequiredViewAsType(source, R.id.az_, "field 'tvBindPhoneBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.es, "method 'onViewClicked'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.rlNick = null;
    target.tvNick = null;
    target.rlAvatar = null;
    target.rlAddress = null;
    target.tvBind = null;
    target.titleBar = null;
    target.bnBindPhone = null;
    target.tvBindPhone = null;
    target.tvBindPhoneBtn = null;

    rlNickView.setOnClickListener(null);
    rlNickView = null;
    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    bnBindPhoneView.setOnClickListener(null);
    bnBindPhoneView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
  }
}
