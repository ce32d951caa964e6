/*
 * Renders each bean history entry as a row with its description, amount and formatted time. The
 * entry time is in seconds and is converted to milliseconds before formatting. Two helpers map a
 * position to its formatted time string and map such a string back to a position.
 */
package com.talrera.module.checkIn;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BeansEntity;
import com.talrera.util.DateUtils;

import java.util.List;

public class GoldenBeanBillsAdapter extends BaseQuickAdapter<BeansEntity.History, BaseViewHolder> {

    public GoldenBeanBillsAdapter(int layoutId, List<BeansEntity.History> data){
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeansEntity.History item) {
        helper.setText(R.id.b2n, item.getDesc());
        helper.setText(R.id.aya, item.getNumber());
        // `* 1000L` does the seconds-to-milliseconds step in `long`. A seconds value near
        // 2,000,000,000 times 1000 would overflow `int`.
        helper.setText(R.id.bf9, DateUtils.getFormatTime4(item.getTime() * 1000L));
        helper.getView(R.id.bf9).setVisibility(View.VISIBLE);
    }

    public String getSectionForPosition(int position) {
        // Uses the same conversion and formatter as `convert`, so its results match the time shown
        // in the row.
        return DateUtils.getFormatTime4(mData.get(position).getTime() * 1000L);
    }

    /**
     * Linear scan that returns the first row whose formatted time equals `section`, or -1 when
     * none does or the list is empty.
     */
    public int getPositionForSection(String section) {
        for (int i = 0; i < mData.size(); i++) {
            String sortStr = DateUtils.getFormatTime4(mData.get(i).getTime() * 1000L);
            if (sortStr.equals(section)) {
                return i;
            }
        }
        return -1;
    }
}
