/*
 * Binds one prize grade per row. Each row gets a nested grid of that grade's winners, built with a
 * new LotteryMdChildAdapter that is given the grade. The grid has between 1 and 5 columns
 * depending on the winner count. A TextView shows a prize-rank label followed by the grade's
 * description. View bjf is shown on every row except the last.
 */
package com.talrera.module.zerolottery;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.LotteryDetailDataBean;
import com.talrera.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LotteryMdContentAdapter extends BaseQuickAdapter<LotteryDetailDataBean.Data.PrizeUser,BaseViewHolder> {


    private Context context;
    public LotteryMdContentAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<LotteryDetailDataBean.Data.PrizeUser> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryDetailDataBean.Data.PrizeUser item) {
        RecyclerView recyclerView = helper.getView(R.id.aj0);
        // The cast requires getUserInfo to return an ArrayList, and the list is also read for its
        // size below.
        ArrayList<LotteryDetailDataBean.Data.PrizeUser.UserInfo> allGradeList = (ArrayList<LotteryDetailDataBean.Data.PrizeUser.UserInfo>) item.getUserInfo();
        LotteryMdChildAdapter lotteryMdChildAdapter = new LotteryMdChildAdapter(context,item.getGrade(),R.layout.nb, allGradeList);

        int size = allGradeList.size();
        // The column count is capped at 5: 8 winners give 5 columns over 2 rows, 3 winners give 3
        // columns. An empty list still gets 1 column, because GridLayoutManager rejects a count of
        // 0.
        int min = Math.max(1, Math.min(5, size));

        LogUtil.i(String.format("名称：%s，min：%d",item.getDesc(),min));

        recyclerView.setLayoutManager(new GridLayoutManager(context, min));
        recyclerView.setAdapter(lotteryMdChildAdapter);

        TextView gradeLotteryName = helper.getView(R.id.ayi);

        String grade = "";
        // Only grades 1 to 5 get a label. For example, grade 2 with description "X" shows the
        // second-prize prefix followed by "X". Any other grade leaves the text empty.
        switch (item.getGrade()){
            case 1:
                grade = "一等奖："+item.getDesc();
                break;
            case 2:
                grade = "二等奖："+item.getDesc();
                break;
            case 3:
                grade = "三等奖："+item.getDesc();
                break;
            case 4:
                grade = "四等奖："+item.getDesc();
                break;
            case 5:
                grade = "五等奖："+item.getDesc();
                break;
        }

        gradeLotteryName.setText(grade);

        // setGone(id, false) hides the view. With 3 rows, only position 2 hides bjf.
        if(helper.getAdapterPosition()==(getData().size()-1)){
            helper.setGone(R.id.bjf, false);
        }else {
            helper.setGone(R.id.bjf, true);
        }
    }
}
