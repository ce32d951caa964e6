/*
 * Binds one play record per list row: it loads the doll icon and name, formats the start time, and
 * picks a status label, its color and the appeal control's visibility from the numeric result and
 * appeal state. The label comes from the appeal-state table when an appeal exists, otherwise from
 * the grab-result table, with both indexes clamped to the table end.
 */
package com.talrera.module.customerService.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.customerService.bean.DollsRecordEntity;
import com.talrera.util.image.ImageUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DollsRecordAdapter extends BaseQuickAdapter<DollsRecordEntity.PlayListBean, BaseViewHolder> {
    public static final String UNGRASP = "0";
    public static final String GRASP = "1";

    private String[] grabResultTexts = {"未抓中", "成功抓中", "保夹获赠"};
    private String[] appealStateTexts = {"未抓中", "已申诉", "已驳回", "已补币", "已补娃娃", "已申诉"};
    private Context context;

    public DollsRecordAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<DollsRecordEntity.PlayListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DollsRecordEntity.PlayListBean item) {
        ImageUtil.loadImg((ImageView) helper.getView(R.id.pr), item.getIcon());
        helper.setText(R.id.b8_, item.getDollname());
        // start_time is epoch seconds held as a numeric string, scaled here to milliseconds; a
        // non-numeric value throws NumberFormatException.
        Date startTime = new Date(Long.parseLong(item.getStart_time())*1000);
        helper.setText(R.id.b2_,new SimpleDateFormat("yyyy.MM.dd HH:mm").format(startTime));
        // A negative result is clamped to 0 only where it indexes grabResultTexts; -1 still marks
        // a record that is processing.
        int result = Integer.parseInt(item.getResult());
        int appeal_state = item.getAppeal_state();
        String text = "";
        if (item.getAppeal_state() > 0) {
            // Example: appeal state 3 picks index 3, while a state of 9 is clamped to the last
            // index, 5.
            text = appealStateTexts[Math.min(appealStateTexts.length - 1, item.getAppeal_state())];
        } else {
            text = grabResultTexts[Math.min(grabResultTexts.length - 1, Math.max(0, result))];
        }
        helper.setText(R.id.bdt, text);
        boolean canAppeal = false;
        int color = ContextCompat.getColor(context, R.color.e0);
        // Rows are recycled, so the time view is made visible again before the -1 branch may hide
        // it.
        helper.getView(R.id.b2_).setVisibility(View.VISIBLE);
        if (result > 0) {
            color = ContextCompat.getColor(context, R.color.h5);
        } else if(result==-1){
            helper.getView(R.id.b2_).setVisibility(View.GONE);
            helper.setText(R.id.bdt, "处理中");
        }else if (appeal_state == 0) {
            canAppeal = true;
        }
        helper.setTextColor(R.id.bdt, color);
        // The appeal control is shown only for a non-positive result other than -1 with no appeal
        // yet.
        helper.setGone(R.id.a06, canAppeal);
    }

}
