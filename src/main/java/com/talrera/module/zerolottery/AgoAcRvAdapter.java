/*
 * Fills one row of the past-activities list from a lottery item: image, series name, a draw-rule
 * line, and a status badge with a line below it.
 */
package com.talrera.module.zerolottery;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.ZeroLotteryListBean;
import com.talrera.util.FormatUtils;
import com.talrera.util.image.ImageUtil;

import java.util.List;

public class AgoAcRvAdapter extends BaseQuickAdapter<ZeroLotteryListBean.Data.LotteryList, BaseViewHolder> {

	/**
	 * Used only to resolve colour resources for the badge text.
	 */
	private Context context;

	public AgoAcRvAdapter(Context context, int layoutResId, List<ZeroLotteryListBean.Data.LotteryList> data) {
		super(layoutResId, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, ZeroLotteryListBean.Data.LotteryList item) {
		ImageUtil.loadImg((ImageView) helper.getView(R.id.a4h), item.getPic());
		helper.setText(R.id.b8_, item.getSeriesName());

		// Type 0 treats the condition as a draw time in seconds, scaled to milliseconds for
		// formatting (1000 becomes 1,000,000). Other types treat it as a head count, so 50 gives
		// 满50人自动开奖. Both append the lottery-card cost.
		if (item.getLotteryType() == 0) {
			helper.setText(R.id.b9c, FormatUtils.transformToDateMDHMWord(item.getLotteryCondition() * 1000L) + "自动开奖"
					+ String.format("|消耗抽奖卡×%d", item.getLotteryCardNum()));
		} else {
			helper.setText(R.id.b9c, "满" + item.getLotteryCondition() + "人自动开奖"
					+ String.format("|消耗抽奖卡×%d", item.getLotteryCardNum()));
		}

		// Not started: the 未开始 badge plus the date sign-up opens.
		if (item.getIsStart() == 0) {
			helper.setBackgroundRes(R.id.azn, R.drawable.gw);
			helper.setText(R.id.azn, "未开始");
			helper.setTextColor(R.id.azn, context.getResources().getColor(R.color.q2));
			helper.setText(R.id.ay7, FormatUtils.transformToDateYMD(item.getActivityTime() * 1000L)  + "开始报名");
		} else {
			// Joined items show 已报名; the line below prefers the participant count and falls back
			// to the sign-up date when the count is 0 or less.
			if (item.getIsJoin() == 1) {
				helper.setBackgroundRes(R.id.azn, R.drawable.in);
				helper.setText(R.id.azn, "已报名");
				helper.setTextColor(R.id.azn, context.getResources().getColor(R.color.i_));
				if (item.getParticipateNum() > 0) {
					helper.setText(R.id.ay7, "已报名" + " " + item.getParticipateNum() + "人");
				} else {
					helper.setText(R.id.ay7, FormatUtils.transformToDateYMD(item.getActivityTime() * 1000L)
							+ "开始报名");
				}
			} else {
				// Not joined: 我要抽奖 while the draw is still pending, 中奖名单 once isLottery is
				// non-zero.
				if (item.getIsLottery() == 0) {
					helper.setBackgroundRes(R.id.azn, R.drawable.jp);
					helper.setText(R.id.azn, "我要抽奖");
					helper.setTextColor(R.id.azn, context.getResources().getColor(R.color.q2));

					if (item.getIsJoin() == 1) {
						helper.setBackgroundRes(R.id.azn, R.drawable.h1);
						helper.setText(R.id.azn, "已报名");
						helper.setTextColor(R.id.azn, context.getResources().getColor(R.color.q2));
					}
				} else {
					helper.setBackgroundRes(R.id.azn, R.drawable.ne);
					helper.setText(R.id.azn, "中奖名单");
					helper.setTextColor(R.id.azn, context.getResources().getColor(R.color.b5));
				}

				// Same count-or-date choice as for joined items; for example, 12 participants
				// shows 已报名 12人.
				if (item.getParticipateNum() > 0) {
					helper.setText(R.id.ay7, "已报名" + " " + item.getParticipateNum() + "人");
				} else {
					helper.setText(R.id.ay7, FormatUtils.transformToDateYMD(item.getActivityTime() * 1000L)
							+ "开始报名");

				}
			}

		}

	}
}
