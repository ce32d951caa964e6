/*
 * Renders each zero-cost lottery item in the main list: product picture, optional icon, pre-sale
 * badge, name, draw condition with card cost, struck-through price, and a status button with a
 * sign-up line. The button and sign-up text are decided by isStart first, then isLottery, then
 * isJoin, with participateNum choosing the sign-up line. Item times are in seconds and are
 * multiplied by 1000 before going to the date formatters.
 */
package com.talrera.module.zerolottery;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.ZeroLotteryListBean;
import com.talrera.util.FormatUtils;
import com.talrera.util.image.ImageUtil;

import java.util.List;

/**
 * 0元抽奖活动列表 adapter
 */

public class ZeroLotteryRvAdapter extends BaseQuickAdapter<ZeroLotteryListBean.Data.LotteryList, BaseViewHolder> {

    /**
     * Used only to resolve the status button's text colors.
     */
    private Context context;

    public ZeroLotteryRvAdapter(Context context, int layoutResId, List<ZeroLotteryListBean.Data.LotteryList> items) {
        super(layoutResId, items);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZeroLotteryListBean.Data.LotteryList item) {
        ImageView ivProduct = helper.getView(R.id.a4h);
        ImageUtil.loadImg(ivProduct, item.getPic());

        if (!TextUtils.isEmpty(item.getIcon())) {
            ImageView iv_icon = helper.getView(R.id.a3y);
            ImageUtil.loadImg(iv_icon, item.getIcon());
        } else {
            // Clears the icon when there is none, so a recycled row does not keep the previous
            // item's icon.
            ImageView iv_icon = helper.getView(R.id.a3y);
            iv_icon.setImageDrawable(null);
        }

        // Badge visibility is set in both branches for the same recycling reason.
        if (item.getPreSale() == 1) {
            helper.setVisible(R.id.aap, true);
            helper.setText(R.id.bc2, "预售");
        } else {
            helper.setVisible(R.id.aap, false);
        }

        //商品名称
        helper.setText(R.id.b8_, item.getSeriesName());

        //消耗抽奖卡数量
        String lotteryCard = "消耗抽奖卡 × " + item.getLotteryCardNum();

        //开奖条件
        if (item.getLotteryType() == 0) {
            //0 定时开奖
            String time = FormatUtils.transformToDateMDHMWord(item.getLotteryCondition() * 1000L);
            // Type 0 treats lotteryCondition as a draw time in seconds, so 1000 becomes 1000000
            // ms; any other type treats it as a head count, as in "满50人自动开奖".
            helper.setText(R.id.b9c, time + "自动开奖" + " | " + lotteryCard);
        } else {
            //1 满人开奖
            helper.setText(R.id.b9c, "满" + item.getLotteryCondition() + "人自动开奖" + " | " + lotteryCard);
        }
        TextView tvPriceLine = helper.getView(R.id.b7y);
        tvPriceLine.setText("¥" + item.getPrice());
        //中间横线
        tvPriceLine.getPaint().setFlags(tvPriceLine.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Not started: the button reads "未开始" and the line shows the date sign-up opens.
        if (item.getIsStart() == 0) {
            //活动未开始
            helper.setBackgroundRes(R.id.azn, R.drawable.gw);
            helper.setText(R.id.azn, "未开始");
            helper.setTextColor(R.id.azn, context.getResources().getColor(R.color.q2));
            String time = FormatUtils.transformToDateYMD(item.getActivityTime() * 1000L);
            helper.setText(R.id.ay7, time + "开始报名");
        } else {
            if (item.getIsLottery() == 0) {
                //未抽奖
                helper.setBackgroundRes(R.id.azn, R.drawable.jp);
                helper.setText(R.id.azn, "我要抽奖");
                helper.setTextColor(R.id.azn, context.getResources().getColor(R.color.q2));
                //是否报名
                if (item.getIsJoin() == 1) {
                    helper.setBackgroundRes(R.id.azn, R.drawable.h1);
                    helper.setText(R.id.azn, "已报名");
                    helper.setTextColor(R.id.azn, context.getResources().getColor(R.color.q2));
                }
            } else {
                //已抽奖
                helper.setBackgroundRes(R.id.azn, R.drawable.ne);
                helper.setText(R.id.azn, "中奖名单");
                helper.setTextColor(R.id.azn, context.getResources().getColor(R.color.b5));
            }
            //报名进度
            if (item.getParticipateNum() > 0) {
                // With no participants yet, the sign-up start date is shown instead of a count of
                // 0.
                helper.setText(R.id.ay7, "已报名 " + item.getParticipateNum() + "人");
            } else {
                String time = FormatUtils.transformToDateYMD(item.getActivityTime() * 1000L);
                helper.setText(R.id.ay7, time + "开始报名");
            }
        }
    }
}
