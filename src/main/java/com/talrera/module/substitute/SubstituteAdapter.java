/*
 * Renders purchase options as a single-selection list. Each row shows amount and award text, the
 * price and a description; the selected row's texts use color q2 and its marker is activated, the
 * others use fx. Rows without a picture URL get a drawable chosen by price tier. Clicking a row
 * clears the selected flag on every entry in purchaseList, selects that row's item and redraws the
 * whole list.
 */
package com.talrera.module.substitute;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.module.coin.buycoin.PurchaseEntity;
import com.talrera.util.image.ImageUtil;

import java.util.List;

public class SubstituteAdapter extends BaseQuickAdapter<PurchaseEntity, BaseViewHolder>{
    /**
     * Keeps the constructor's list so selectItem can reset the flag on every entry.
     */
    private List<PurchaseEntity> purchaseList;

    public SubstituteAdapter(int layoutResId, @Nullable List<PurchaseEntity> data){
        super(layoutResId, data);
        this.purchaseList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseEntity item){
        helper.setText(R.id.b0f, mContext.getString(R.string.sl, String.valueOf(item.getAmount()), String.valueOf(item.getAwardAmount())));
        helper.setText(R.id.bbz, mContext.getString(R.string.mt, String.valueOf(item.getRmb())));
        helper.setText(R.id.b2n, item.getDesc());

        ImageView imgSelect = helper.getView(R.id.a0t);
        // Both branches set activated from isSelected; only the text colors differ.
        if (item.isSelected()){
            imgSelect.setActivated(item.isSelected());
            helper.setTextColor(R.id.b0f, ContextCompat.getColor(mContext, R.color.q2));
            helper.setTextColor(R.id.b2n, ContextCompat.getColor(mContext, R.color.q2));
        } else {
            imgSelect.setActivated(item.isSelected());
            helper.setTextColor(R.id.b0f, ContextCompat.getColor(mContext, R.color.fx));
            helper.setTextColor(R.id.b2n, ContextCompat.getColor(mContext, R.color.fx));
        }

        // A picture URL is loaded into view a3a; without one, a tier drawable is set on view a61
        // instead.
        if (!TextUtils.isEmpty(item.getPicture())) {
            ImageUtil.loadImg(helper.getView(R.id.a3a), item.getPicture());
        } else {
            // Tier bounds are inclusive and checked in ascending order; rmb 50 fails the first
            // test and passes the second, giving ay0, while 3001 passes none and gets ay3.
            if (item.getRmb() <= 10){
                helper.setImageDrawable(R.id.a61, ContextCompat.getDrawable(App.mContext, R.drawable.axy));
            } else if (item.getRmb() <= 50){
                helper.setImageDrawable(R.id.a61, ContextCompat.getDrawable(App.mContext, R.drawable.ay0));
            } else if (item.getRmb() <= 300){
                helper.setImageDrawable(R.id.a61, ContextCompat.getDrawable(App.mContext, R.drawable.axz));
            } else if (item.getRmb() <= 800){
                helper.setImageDrawable(R.id.a61, ContextCompat.getDrawable(App.mContext, R.drawable.ay1));
            } else if (item.getRmb() <= 3000){
                helper.setImageDrawable(R.id.a61, ContextCompat.getDrawable(App.mContext, R.drawable.ay2));
            } else {
                helper.setImageDrawable(R.id.a61, ContextCompat.getDrawable(App.mContext, R.drawable.ay3));
            }
        }

        // The listener is set again on each bind, so a recycled row always selects the item it
        // currently shows.
        helper.itemView.setOnClickListener(v -> selectItem(item, v));
    }

    /**
     * Clearing every flag before setting one keeps at most one item selected; notifyDataSetChanged
     * rebinds every row so the old selection's colors reset.
     */
    private void selectItem(PurchaseEntity item, View v){
        for (PurchaseEntity it:purchaseList) {
            it.setSelected(false);
        }
        item.setSelected(true);
        notifyDataSetChanged();
    }
}
