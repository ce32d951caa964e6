/*
 * Binds coin-purchase packages from PurchaseEntity items into list rows. For each row, convert
 * sets the description, the package image, a corner icon, the coin amount, the price and a
 * selected marker, all from the item.
 */
package com.talrera.module.coin.buycoin;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;

import java.util.List;

public class BajiCoinAdapter extends BaseQuickAdapter<PurchaseEntity, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, PurchaseEntity item) {
        // setGone(id, false) hides the view with GONE. Each branch sets visibility either way
        // because rows are recycled and may still show the previous item's state.
        if (TextUtils.isEmpty(item.getDesc())) {
            helper.setGone(R.id.ba0, false);
        } else {
            helper.setGone(R.id.ba0, true);
            helper.setText(R.id.ba0, item.getDesc());
        }

        if (TextUtils.isEmpty(item.getPicture())) {
            // Without a picture URL, the image is chosen by price tier, and each bound is
            // inclusive. For example, 10.00 gets axy, 30 gets ay0, 300.00 gets axz and anything
            // over 3000 gets ay3.
            if (item.getRmb() <= 10.00) {
                helper.setImageResource(R.id.a3a, R.drawable.axy);
            } else if (item.getRmb() <= 50.00) {
                helper.setImageResource(R.id.a3a, R.drawable.ay0);
            } else if (item.getRmb() <= 300.00) {
                helper.setImageResource(R.id.a3a, R.drawable.axz);
            } else if (item.getRmb() <= 800.00) {
                helper.setImageResource(R.id.a3a, R.drawable.ay1);
            } else if (item.getRmb() <= 3000.00) {
                helper.setImageResource(R.id.a3a, R.drawable.ay2);
            } else {
                helper.setImageResource(R.id.a3a, R.drawable.ay3);
            }
        } else {
            ImageUtil.loadImg((ImageView) helper.getView(R.id.a3a), item.getPicture());
        }

        if (TextUtils.isEmpty(item.getIcon())) {
            helper.setGone(R.id.a6c, false);
        } else {
            helper.setGone(R.id.a6c, true);
            ImageUtil.loadImg((ImageView) helper.getView(R.id.a6c), item.getIcon());
        }

        helper.setText(R.id.b0r, item.getAmount() + "乐币");
        // The price is turned into a string and passed through APPUtils.subZeroAndDot before it
        // fills the R.string.p5 format.
        helper.setText(R.id.bbz, App.mContext.getString(R.string.p5, APPUtils.subZeroAndDot(item.getRmb() + "")));
        // The marker and the row background both follow isSelected, which is read only here, so a
        // selection change shows only after the row is rebound.
        helper.setGone(R.id.a3b, item.isSelected());
        helper.setBackgroundRes(R.id.akq, item.isSelected() ? R.drawable.he : R.drawable.hf);
    }

    public BajiCoinAdapter(int layoutResId, @Nullable List<PurchaseEntity> data) {
        super(layoutResId, data);
    }

}
