/*
 * Connects six fields of InviteFriendActivity2 to views under a root view and routes taps on six
 * views, two of which also have fields, to the activity's onViewClicked. unbind reverses both
 * steps: it nulls the fields and removes every listener it set.
 */
package com.talrera.module.inviteqrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class InviteFriendActivity2_ViewBinding implements Unbinder {
  private InviteFriendActivity2 target;

  /**
   * Each clickable view is kept here so unbind can detach its listener, including the four that
   * have no field on the activity.
   */
  private View viewIvBack;

  private View viewBnInputCode;

  private View viewAcb;

  private View viewAce;

  private View viewAat;

  private View viewA_a;

  @UiThread
  public InviteFriendActivity2_ViewBinding(InviteFriendActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity2_ViewBinding(final InviteFriendActivity2 target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.a0t, "field 'ivBg'", ImageView.class);
    // The description names both the field and the click method; it only appears in the exception
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.a0f, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.a0f, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onViewClicked, so the activity must tell them apart by
        // the view's id.
        target.onViewClicked(v);
      }
    });
    target.tvTitleAward = Utils.findRequiredViewAsType(source, R.id.bfk, "field 'tvTitleAward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fe, "field 'bnInputCode' and method 'onViewClicked'");
    target.bnInputCode = Utils.castView(view, R.id.fe, "field 'bnInputCode'", TextView.class);
    viewBnInputCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.am8, "field 'rlTitle'", RelativeLayout.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.anb, "field 'rvContacts'", RecyclerView.class);
    // Views with a click handler but no field; only the matching view reference keeps each one
    // reachable for unbind.
    view = Utils.findRequiredView(source, R.id.acb, "method 'onViewClicked'");
    viewAcb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ace, "method 'onViewClicked'");
    viewAce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aat, "method 'onViewClicked'");
    viewAat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_a, "method 'onViewClicked'");
    viewA_a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity2 target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivBack = null;
    target.tvTitleAward = null;
    target.bnInputCode = null;
    target.rlTitle = null;
    target.rvContacts = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer hold it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBnInputCode.setOnClickListener(null);
    viewBnInputCode = null;
    viewAcb.setOnClickListener(null);
    viewAcb = null;
    viewAce.setOnClickListener(null);
    viewAce = null;
    viewAat.setOnClickListener(null);
    viewAat = null;
    viewA_a.setOnClickListener(null);
    viewA_a = null;
  }
}
