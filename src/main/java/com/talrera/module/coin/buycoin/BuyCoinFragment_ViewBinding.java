package com.talrera.module.coin.buycoin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.ObservableScrollView;

/**
 * ButterKnife binding for BuyCoinFragment: finds the views and sends the back, gold-convert and bill clicks to
 * onViewClicked; unbind() releases them all.
 */
public class BuyCoinFragment_ViewBinding implements Unbinder {
  private BuyCoinFragment target;

  private View[] clickViews;

  @UiThread
  public BuyCoinFragment_ViewBinding(final BuyCoinFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvBalanceValue = Utils.findRequiredViewAsType(source, R.id.aib, "field 'tvBalanceValue'", TextView.class);
    target.rvBuy = Utils.findRequiredViewAsType(source, R.id.aal, "field 'rvBuy'", RecyclerView.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.aam, "field 'rvCard'", RecyclerView.class);
    target.tvCoinTransform = Utils.findRequiredViewAsType(source, R.id.ajq, "field 'tvCoinTransform'", TextView.class);
    target.ivBill = Utils.findRequiredViewAsType(source, R.id.sp, "field 'ivBill'", ImageView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.am5, "field 'tvExplain'", TextView.class);
    target.rlQuan = Utils.findRequiredViewAsType(source, R.id.a__, "field 'rlQuan'", RelativeLayout.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.au1, "field 'tvValue'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.s_, "field 'iv_back'", ImageView.class);
    target.fanhui = Utils.findRequiredViewAsType(source, R.id.ni, "field 'fanhui'", ImageView.class);
    target.bnHuaweiPay = Utils.findRequiredViewAsType(source, R.id.cu, "field 'bnHuaweiPay'", TextView.class);
    target.huaweiFrame = Utils.findRequiredViewAsType(source, R.id.pu, "field 'huaweiFrame'", PercentFrameLayout.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.a10, "field 'llPay'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.a1t, "field 'llTitle'", RelativeLayout.class);
    target.mSc = Utils.findRequiredViewAsType(source, R.id.abs, "field 'mSc'", ObservableScrollView.class);
    // the views whose clicks onViewClicked handles: back (two), gold to coins, bills (two)
    int[] ids = {R.id.ni, R.id.s_, R.id.ajq, R.id.sp, R.id.sq};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCoinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvBalanceValue = null;
    target.rvBuy = null;
    target.rvCard = null;
    target.tvCoinTransform = null;
    target.ivBill = null;
    target.tvExplain = null;
    target.rlQuan = null;
    target.tvValue = null;
    target.iv_back = null;
    target.fanhui = null;
    target.bnHuaweiPay = null;
    target.huaweiFrame = null;
    target.llPay = null;
    target.llTitle = null;
    target.mSc = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
