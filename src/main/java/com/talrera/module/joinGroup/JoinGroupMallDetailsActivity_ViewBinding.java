/*
 * Connects the activity's view fields and its click handler to the inflated layout. The
 * constructor looks up each view by id, casts it, and stores it in the matching field of the
 * target. Two of the views also get debouncing listeners that forward clicks to target.onClick.
 * unbind undoes this by clearing the fields and detaching both listeners. It works once; a second
 * call throws because target has already been cleared.
 */
package com.talrera.module.joinGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RMBTextView;
import com.talrera.view.RoundTextView;

public class JoinGroupMallDetailsActivity_ViewBinding implements Unbinder {
  private JoinGroupMallDetailsActivity target;

  private View viewJoinGroup;

  private View viewMyGroup;

  /**
   * Uses the activity's decor view as the root, so each lookup searches the whole window.
   */
  @UiThread
  public JoinGroupMallDetailsActivity_ViewBinding(JoinGroupMallDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinGroupMallDetailsActivity_ViewBinding(final JoinGroupMallDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name appears in the error text.
    target.titleBar = (NewTitleBar) Utils.findRequiredViewAsType(source, R.id.avo, "field 'titleBar'", NewTitleBar.class);
    target.ivTop = (ImageView) Utils.findRequiredViewAsType(source, R.id.a6i, "field 'ivTop'", ImageView.class);
    target.tvName = (TextView) Utils.findRequiredViewAsType(source, R.id.b8_, "field 'tvName'", TextView.class);
    target.tvDeduction = (TextView) Utils.findRequiredViewAsType(source, R.id.b2e, "field 'tvDeduction'", TextView.class);
    target.tvPrice = (RMBTextView) Utils.findRequiredViewAsType(source, R.id.b_w, "field 'tvPrice'", RMBTextView.class);
    target.tvOriginalPrice = (TextView) Utils.findRequiredViewAsType(source, R.id.b9r, "field 'tvOriginalPrice'", TextView.class);
    target.tvTip = (RoundTextView) Utils.findRequiredViewAsType(source, R.id.bfd, "field 'tvTip'", RoundTextView.class);
    target.tvJoinText = (TextView) Utils.findRequiredViewAsType(source, R.id.b6b, "field 'tvJoinText'", TextView.class);
    // The same view fills a field and serves as the click source. It is kept in viewMyGroup so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.b86, "field 'tvMyGroup' and method 'onClick'");
    target.tvMyGroup = (TextView) Utils.castView(view, R.id.b86, "field 'tvMyGroup'", TextView.class);
    viewMyGroup = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onClick, which
    // then tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.b69, "field 'tvJoinGroup' and method 'onClick'");
    target.tvJoinGroup = (TextView) Utils.castView(view, R.id.b69, "field 'tvJoinGroup'", TextView.class);
    viewJoinGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvJoinPeople = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.ao4, "field 'rvJoinPeople'", RecyclerView.class);
    target.consJoinNumber = Utils.findRequiredView(source, R.id.mq, "field 'consJoinNumber'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinGroupMallDetailsActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivTop = null;
    target.tvName = null;
    target.tvDeduction = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.tvTip = null;
    target.tvJoinText = null;
    target.tvMyGroup = null;
    target.tvJoinGroup = null;
    target.rvJoinPeople = null;
    target.consJoinNumber = null;

    // Both listeners capture target, so removing them drops the views' reference to the activity.
    viewMyGroup.setOnClickListener(null);
    viewMyGroup = null;
    viewJoinGroup.setOnClickListener(null);
    viewJoinGroup = null;
  }
}
