/*
 * Binds charge coupons into a list with single selection. Tapping a row clears isSelect on every
 * item in the list, marks the tapped one and rebinds all rows. While binding, the row that is
 * selected is remembered, and getBean returns it to callers.
 */
package com.talrera.view.dialog.handledialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.coin.buycoin.CouponBean;

import java.util.List;

public class PayDialogAdapter extends BaseQuickAdapter<CouponBean.DataBean.ChargeCouponBean, BaseViewHolder> {

    List<CouponBean.DataBean.ChargeCouponBean> beans;
    CouponBean.DataBean.ChargeCouponBean selectedBean;

    public PayDialogAdapter(int layoutResId, @Nullable List<CouponBean.DataBean.ChargeCouponBean> data) {
        super(layoutResId, data);
        // beans keeps the list passed in, which selectBean walks to clear every flag.
        beans = data;

    }

    private void selectBean(CouponBean.DataBean.ChargeCouponBean bean, View view) {
        for (CouponBean.DataBean.ChargeCouponBean couponBean : beans) {
            couponBean.isSelect = false;
        }
        bean.isSelect = true;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.DataBean.ChargeCouponBean item) {

        if (item.getId() != -1) {
            if (item.getCondition() < 100) {

                // The condition is divided by 100.0, so 1500 formats as "15.0"; an id of -1 shows
                // the item's name instead.
                helper.setText(R.id.b1v, mContext.getString(R.string.di, String.valueOf(item.getCondition() / 100.0f), String.valueOf(item.getExtra())));
            } else {
                helper.setText(R.id.b1v, mContext.getString(R.string.di, String.valueOf(item.getCondition() / 100.0f), String.valueOf(item.getExtra())));
            }
        } else {
            helper.setText(R.id.b1v, item.getName());
        }


        ImageView imageView = helper.getView(R.id.a4t);
        if (item.isSelect) {
            selectedBean = item;
            imageView.setActivated(item.isSelect);
        } else {
            imageView.setActivated(item.isSelect);
        }
        helper.itemView.setOnClickListener(v -> selectBean(item, v));
        // A coupon_id of 0 overrides whichever text was set above with R.string.u1.
        if (item.getCoupon_id() == 0) {
            helper.setText(R.id.b1v, mContext.getString(R.string.u1));
        }

    }

    /**
     * Null until a selected item has been bound. It holds the last selected row that was bound, so
     * it updates once notifyDataSetChanged rebinds the rows.
     */
    public CouponBean.DataBean.ChargeCouponBean getBean() {
        return selectedBean;
    }
}
