/*
 * Binds one appeal record per row: the icon, the doll name, the start time and a status label
 * chosen from appeal_state.
 */
package com.talrera.module.appeal;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.util.image.ImageUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AppealRecordAdapter extends BaseQuickAdapter<AppealRecordEntity.AppealRecord, BaseViewHolder> {
    private String[] statusTexts = {"已申诉", "已驳回", "已补币", "已补娃娃", "补币审核中", "补娃娃审核中"};

    public AppealRecordAdapter(int layoutResId, @Nullable List<AppealRecordEntity.AppealRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppealRecordEntity.AppealRecord item) {
        ImageUtil.loadOverShapeImg(((ImageView) helper.getView(R.id.pr)), item.icon);
        if (!TextUtils.isEmpty(item.dollName)) {
            helper.setText(R.id.b8_, item.dollName);
        }
        // start holds seconds since the epoch as a string and is scaled to milliseconds, e.g. "60"
        // becomes 60000. A non-numeric value throws NumberFormatException, and the pattern below
        // formats in the device's default time zone.
        Date date = new Date(Long.parseLong(item.start) * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        String timeFormat = sdf.format(date);
        helper.setText(R.id.b2_, timeFormat);
        // appeal_state 1 picks index 0 and 6 picks the last entry; larger states clamp to the
        // last, e.g. 9 gives min(5, 8) = 5.
        helper.setText(R.id.bdt, statusTexts[Math.min(statusTexts.length - 1, item.appeal_state - 1)]);
        if (helper.getLayoutPosition() == getData().size()) {
            helper.setGone(R.id.bj_, false);
        }
    }
}
