/*
 * Binds the views of InviteFriendCountActivity's layout to the activity's fields and routes taps
 * on tvDisFriend to the activity's onClick through a debounced listener. Either constructor does
 * all the binding at once, and unbind undoes it by clearing every field and removing the click
 * listener. Calling unbind a second time throws.
 */
package com.talrera.module.inviteqrcode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;

public class InviteFriendCountActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields, and set to null by unbind to mark the bindings
   * as cleared.
   */
  private InviteFriendCountActivity target;

  /**
   * The tvDisFriend view is held separately so unbind can still detach its click listener after
   * the activity's field is nulled.
   */
  private View tvDisFriendView;

  @UiThread
  public InviteFriendCountActivity_ViewBinding(InviteFriendCountActivity target) {
    // With no source view given, the activity window's decor view is searched, so every id below
    // must exist somewhere in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendCountActivity_ViewBinding(final InviteFriendCountActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.avs, "field 'titlebar'", NewTitleBar.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.b62, "field 'tvInviteNum'", TextView.class);
    target.tvGetContacts = Utils.findRequiredViewAsType(source, R.id.b4e, "field 'tvGetContacts'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.bec, "field 'tvSum'", TextView.class);
    target.llContactsFenlei = Utils.findRequiredViewAsType(source, R.id.a9w, "field 'llContactsFenlei'", LinearLayout.class);
    target.rvComBook = Utils.findRequiredViewAsType(source, R.id.ana, "field 'rvComBook'", RecyclerView.class);
    // The view is looked up once and reused both for the typed field and for the click listener,
    // so it is not searched for twice.
    view = Utils.findRequiredView(source, R.id.b33, "field 'tvDisFriend' and method 'onClick'");
    target.tvDisFriend = Utils.castView(view, R.id.b33, "field 'tvDisFriend'", TextView.class);
    tvDisFriendView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a quick double tap reaches
    // target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.consComBook = Utils.findRequiredViewAsType(source, R.id.lv, "field 'consComBook'", ConstraintLayout.class);
    target.rvInviteNum = Utils.findRequiredViewAsType(source, R.id.ao0, "field 'rvInviteNum'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendCountActivity target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvInviteNum = null;
    target.tvGetContacts = null;
    target.tvSum = null;
    target.llContactsFenlei = null;
    target.rvComBook = null;
    target.tvDisFriend = null;
    target.consComBook = null;
    target.rvInviteNum = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    tvDisFriendView.setOnClickListener(null);
    tvDisFriendView = null;
  }
}
