/*
 * Binds coin top-up packages from PurchaseEntity items into list rows. convert fills the amount
 * and price strings, the description, an optional icon and the package picture. It marks the row
 * activated when the static selection array in BuyCoinFragment is set for the row's data position,
 * found by subtracting the header count. When the item has no picture URL, a drawable is chosen by
 * price tier instead.
 */
package com.talrera.module.coin.buycoin;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 充值adapter
 */
public class BuyCoinAdapter extends BaseQuickAdapter<PurchaseEntity, BaseViewHolder> {
    private DecimalFormat amountFormat = new DecimalFormat("###");

    public BuyCoinAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseEntity item) {
        // The amount is turned into a string and placed into the R.string.bu format.
        helper.setText(R.id.b6r, mContext.getString(R.string.bu, String.valueOf(item.getAmount())));
        // the picked package (BuyCoinFragment.setItemChecked) is drawn marked
        helper.itemView.setActivated(BuyCoinFragment.mBooleanArray != null
                && BuyCoinFragment.mBooleanArray.get(helper.getLayoutPosition() - getHeaderLayoutCount()));
        // A missing description is hidden with GONE, so it takes no room in the row.
        if (!TextUtils.isEmpty(item.getDesc())) {
            helper.setGone(R.id.bbw, true);
            helper.setText(R.id.bbw, item.getDesc());
        } else {
            helper.setGone(R.id.bbw, false);
        }
        // The price is passed through APPUtils.subZeroAndDot before it fills R.string.mt.
        helper.setText(R.id.b0t, mContext.getString(R.string.mt, APPUtils.subZeroAndDot(String.valueOf(item.getRmb()))));
        // Unlike the description, a missing icon uses setVisible(false). That makes it INVISIBLE,
        // so it keeps its space in the row.
        if (!TextUtils.isEmpty(item.getIcon())){
            ImageUtil.loadImg((ImageView) helper.getView(R.id.a6c), item.getIcon());
            helper.setVisible(R.id.a6c,true);
        }else {
            helper.setVisible(R.id.a6c,false);
        }
        if (!TextUtils.isEmpty(item.getPicture())) {
            ImageUtil.loadImg((ImageView) helper.getView(R.id.a3a), item.getPicture());
        } else {
            // Price tiers have inclusive upper bounds. 10.00 picks axy, 10.01 to 50 picks ay0, up
            // to 300 axz, up to 800 ay1, up to 3000 ay2, and anything above that ay3. The
            // drawables load through App.mContext.
            if (item.getRmb() <= 10.00) {
                helper.setImageDrawable(R.id.a3a, ContextCompat.getDrawable(App.mContext, R.drawable.axy));
            } else if (item.getRmb() <= 50.00) {
                helper.setImageDrawable(R.id.a3a, ContextCompat.getDrawable(App.mContext, R.drawable.ay0));
            } else if (item.getRmb() <= 300.00) {
                helper.setImageDrawable(R.id.a3a, ContextCompat.getDrawable(App.mContext, R.drawable.axz));
            } else if (item.getRmb() <= 800.00) {
                helper.setImageDrawable(R.id.a3a, ContextCompat.getDrawable(App.mContext, R.drawable.ay1));
            } else if (item.getRmb() <= 3000.00) {
                helper.setImageDrawable(R.id.a3a, ContextCompat.getDrawable(App.mContext, R.drawable.ay2));
            } else {
                helper.setImageDrawable(R.id.a3a, ContextCompat.getDrawable(App.mContext, R.drawable.ay3));
            }
        }
    }
}
