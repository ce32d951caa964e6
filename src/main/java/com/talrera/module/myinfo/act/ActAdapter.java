/*
 * Binds each ActInfo to a list row: loads its image into R.id.zo and styles the status label
 * R.id.ax2 from its expire flag.
 */
package com.talrera.module.myinfo.act;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.ActInfo;
import com.talrera.util.image.ImageUtil;

import java.util.List;

public class ActAdapter extends BaseQuickAdapter<ActInfo, BaseViewHolder> {

    public ActAdapter(int layoutResId, @Nullable List<ActInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActInfo item) {
        ImageUtil.loadImg((ImageView) helper.getView(R.id.zo), item.getImage());

        TextView textView = helper.getView(R.id.ax2);
        // Only expire == 1 counts as expired: the label is disabled, reads expired and uses
        // drawable yf. Any other value, 0 included, gives an enabled in-progress label with yg.
        textView.setEnabled(!(item.getExpire() == 1));
        textView.setText(item.getExpire() == 1 ? "活动已过期" : "活动进行中");
        textView.setBackgroundResource(item.getExpire() == 1 ? R.drawable.yf : R.drawable.yg);
    }
}
