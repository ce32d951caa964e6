/*
 * Binds each catch record to a list row, showing the avatar (or a bundled drawable when the avatar
 * URL is empty), the record's time as a distance from now, and the nickname.
 */
package com.talrera.module.dolls.dollscatchrecord;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;

import java.util.List;

public class DollsCatchRecordAdpater extends BaseQuickAdapter<DollsCatchRecordEntity.CatchRecords, BaseViewHolder> {

    private TransitionTime transitionTime;

    public DollsCatchRecordAdpater(@LayoutRes int layoutResId, @Nullable List<DollsCatchRecordEntity.CatchRecords> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DollsCatchRecordEntity.CatchRecords item) {
        // 显示头像
        if (!TextUtils.isEmpty(item.avatar)) {
            ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.a07), item.avatar);
        } else {
            ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.a07), R.drawable.adr);
        }

        // A new TransitionTime is built for every row so the distance is measured from the moment
        // that row binds; the field only keeps the most recent instance.
        transitionTime = new TransitionTime(System.currentTimeMillis());
        String timeStr = transitionTime.twoDateDistanceOfDay(item.time);
        // 显示时间
        helper.setText(R.id.b0d, timeStr);

        // 显示用户名
        helper.setText(R.id.b8j, item.nick);
    }
}
