/*
 * Binds billing-history entries into list rows and maps positions to date sections. convert fills
 * the description, amount, time and goods name; for box purchases it also sets the box image and
 * badges. The section methods turn each entry's time into a formatted date and find the first
 * entry for a given date.
 */
package com.talrera.module.coin.buycoin;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.util.DateUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.image.ImageUtil;

import java.util.List;

public class BillsRvAdapter extends BaseQuickAdapter<BillsBean.Data.History, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, BillsBean.Data.History item) {
        helper.setText(R.id.bcm, item.getDesc());
        helper.setText(R.id.aya, item.getNumber());
        // An amount string containing + shows the ajp view; any other amount hides it.
        int i = item.getNumber().contains("+") ? 1 : 0;
        if (i == 1) {
            helper.getView(R.id.ajp).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ajp).setVisibility(View.GONE);
        }
        // getTime holds epoch seconds as text, multiplied by 1000 to give milliseconds.
        // Long.parseLong throws NumberFormatException on a null or non-numeric value.
        helper.setText(R.id.bf9, FormatUtils.transformToDateYMDHM(Long.parseLong(item.getTime()) * 1000L));
        helper.setText(R.id.azg, item.getGoodsName());
        // Only buybox and wall entries show the box image and badges; other types use the b6y
        // placeholder and hide both badges.
        if ("buybox".equals(item.getProductType()) || "wall".equals(item.getProductType())) {
            ImageUtil.loadImg((ImageView) helper.getView(R.id.a07), item.getBoxPic());
            helper.setGone(R.id.b8u, true);
            if (item.getSpecial() == 1) {
                helper.setGone(R.id.b5_, true);
            } else {
                helper.setGone(R.id.b5_, false);
            }
            // b8u shows a status label only for a buybox entry not bought as an entire box: status
            // 1 gives 未拆盒 and any other value 已拆盒. Wall entries and entire boxes hide it.
            if (item.getEntireBox() != 1) {
                if ("wall".equals(item.getProductType())) {
                    helper.setGone(R.id.b8u, false);
                } else {
                    helper.setGone(R.id.b8u, true);
                    if (item.getStatus() == 1) {
                        helper.setText(R.id.b8u, "未拆盒");
                    } else {
                        helper.setText(R.id.b8u, "已拆盒");
                    }
                }
            } else {
                helper.setGone(R.id.b8u, false);
            }
        } else {
            helper.setGone(R.id.b8u, false);
            helper.setGone(R.id.b5_, false);
            ImageUtil.loadImg((ImageView) helper.getView(R.id.a07), R.drawable.b6y);
        }
    }

    public BillsRvAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public String getSectionForPosition(int position) {
        // Uses the same seconds-to-milliseconds conversion as convert, so a non-numeric time
        // throws here too.
        return DateUtils.getFormatTime(Long.parseLong(mData.get(position).getTime()) * 1000L);
    }

    /**
     * Scans from the start, so if entries 0 to 2 share one date, the section of position 2 maps
     * back to 0. A result of -1 means no entry has that date; each call formats every entry up to
     * the match.
     */
    public int getPositionForSection(String section) {
        // first item whose formatted date matches the section
        for (int i = 0; i < mData.size(); i++) {
            if (DateUtils.getFormatTime(Long.parseLong(mData.get(i).getTime()) * 1000L).equals(section)) {
                return i;
            }
        }
        return -1;
    }
}
