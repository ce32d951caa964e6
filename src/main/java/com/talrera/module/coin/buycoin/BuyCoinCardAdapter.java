/*
 * Binds each CardInfo to an item view. It sets side margins by position parity, picks a background
 * by parity, charge type and whether a description exists, and writes the amount and award text,
 * the price and a return-percentage badge. Later steps overwrite earlier ones on the same views,
 * so the order inside convert decides the final look. Charge types 4, 5 and 7 replace the
 * background, text and badge style set by the parity step, and a non-empty icon hides the badge
 * whatever the percentage step chose.
 */
package com.talrera.module.coin.buycoin;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;

import java.math.BigDecimal;
import java.util.List;

public class BuyCoinCardAdapter extends BaseQuickAdapter<CardInfo, BaseViewHolder> {

	public BuyCoinCardAdapter(@LayoutRes int layoutResId, @Nullable List<CardInfo> list) {
		super(layoutResId, list);
	}

	@Override
	protected void convert(BaseViewHolder helper, CardInfo item) {

		// The cast assumes the list is laid out by a GridLayoutManager. Margins are changed on the
		// holder's existing params and written back with setLayoutParams so they take effect.
		GridLayoutManager.LayoutParams paramsLeft = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();

		// Odd layout positions get 5dp on the left and 10dp on the right, and even positions get
		// the reverse; both get a 10dp bottom margin. Background a1k comes from one pair of
		// drawables for odd positions and another for even, using the second of each pair when a
		// description is present.
		if (helper.getLayoutPosition() % 2 != 0) {
			paramsLeft.leftMargin = ALDisplayMetricsManager.dip2px(mContext, 5);
			paramsLeft.rightMargin = ALDisplayMetricsManager.dip2px(mContext, 10);
			paramsLeft.bottomMargin = ALDisplayMetricsManager.dip2px(mContext, 10);

			helper.itemView.setLayoutParams(paramsLeft);

			if (TextUtils.isEmpty(item.getDesc())) {
				helper.setBackgroundRes(R.id.a1k, R.drawable.akh);
			} else {
				helper.setBackgroundRes(R.id.a1k, R.drawable.akl);
				helper.setTextColor(R.id.qi, ContextCompat.getColor(App.mContext, R.color.c9));
			}

		} else {
			paramsLeft.leftMargin = ALDisplayMetricsManager.dip2px(mContext, 10);
			paramsLeft.rightMargin = ALDisplayMetricsManager.dip2px(mContext, 5);
			paramsLeft.bottomMargin = ALDisplayMetricsManager.dip2px(mContext, 10);

			helper.itemView.setLayoutParams(paramsLeft);

			if (TextUtils.isEmpty(item.getDesc())) {
				helper.setBackgroundRes(R.id.a1k, R.drawable.akg);
			} else {
				helper.setBackgroundRes(R.id.a1k, R.drawable.akk);
				helper.setTextColor(R.id.qi, ContextCompat.getColor(App.mContext, R.color.b_));
			}
		}

		String txt = mContext.getString(R.string.cs, item.getAmount());

		// An award of exactly "0" shows only the amount text. Otherwise the award text follows
		// after a space: amount 300 with award 50 gives the cs text for 300, then the fz text for
		// 50.
		helper.setText(R.id.b80, "0".equals(item.getAwardAmount())
				? txt : txt + " " + mContext.getString(R.string.fz, item.getAwardAmount()));

		// The award is shown as 7 times a share found by integer division, so an award of 70 gives
		// "7×10". This text replaces what was just set on b80.
		if (item.getChargeType() == 4) { // 周卡
			String txt1 = mContext.getString(R.string.cs, item.getAmount());
			txt1 = txt1 + " "
					+ mContext.getString(R.string.fz, String.valueOf("7×" + Integer.parseInt(item.getAwardAmount())/7));

			if (TextUtils.isEmpty(item.getDesc())) {
				helper.setBackgroundRes(R.id.a1k, R.drawable.aki);
			} else {
				helper.setBackgroundRes(R.id.a1k, R.drawable.akm);
				helper.setTextColor(R.id.qi, ContextCompat.getColor(App.mContext, R.color.f4));
			}

			helper.setTextColor(R.id.b_e, Color.parseColor("#FF6367"));
			helper.setBackgroundRes(R.id.b_e, R.drawable.a_u);
			helper.setText(R.id.b80, txt1);

			// Every '#' is removed from buyTag before display; with no tag, string v_ is shown.
			if (!TextUtils.isEmpty(item.buyTag)) {
				helper.setText(R.id.bgw, item.buyTag.replace("#", ""));
			} else {
				helper.setText(R.id.bgw, mContext.getString(R.string.v_));
			}
			
		} else if (item.getChargeType() == 5) {// 月卡
			
			// This works the same as type 4 with a divisor of 30, so an award of 300 gives
			// "30×10". A missing buyTag falls back to string kk instead.
			String txt1 = mContext.getString(R.string.cs, item.getAmount());
			txt1 = txt1 + " "
					+ mContext.getString(R.string.fz, String.valueOf("30×" + Integer.parseInt(item.getAwardAmount())/30));
			
			if (TextUtils.isEmpty(item.getDesc())) {
				helper.setBackgroundRes(R.id.a1k, R.drawable.akj);
			} else {
				helper.setBackgroundRes(R.id.a1k, R.drawable.akn);
				helper.setTextColor(R.id.qi, ContextCompat.getColor(App.mContext, R.color.f4));
			}
			
			helper.setTextColor(R.id.b_e, Color.parseColor("#FF6367"));
			helper.setBackgroundRes(R.id.b_e, R.drawable.a_u);
			helper.setText(R.id.b80, txt1);
			
			if (!TextUtils.isEmpty(item.buyTag)) {
				helper.setText(R.id.bgw, item.buyTag.replace("#", ""));
			} else {
				helper.setText(R.id.bgw, mContext.getString(R.string.kk));
			}
			
		} else if (item.getChargeType() == 7) {

			// Type 7 keeps the parity background unless picture is set, in which case the picture
			// is loaded into a1k. The badge gets ar2 with white text, and an empty tag clears bgw.
			if (!TextUtils.isEmpty(item.buyTag)) {
				helper.setText(R.id.bgw, String.valueOf(item.buyTag.replace("#", "")));
			} else {
				helper.setText(R.id.bgw, "");
			}
			
			if (!TextUtils.isEmpty(item.getPicture())) {
				ImageUtil.loadImg((ImageView) helper.getView(R.id.a1k), item.getPicture());
			}

			helper.setTextColor(R.id.b_e, Color.parseColor("#FFFFFF"));
			helper.setBackgroundRes(R.id.b_e, R.drawable.ar2);
		}
		helper.setText(R.id.bbz, mContext.getString(R.string.p4, APPUtils.subZeroAndDot(item.getRmb())));
		// An amount of "0" hides the badge before any division, which keeps BigDecimal.divide from
		// throwing on a zero divisor.
		if (TextUtils.equals(item.getAmount(), "0")) {
			helper.setGone(R.id.b_e, false);
		} else {
			helper.setGone(R.id.b_e, true);
			// 计算返回值单位币的百分比
			BigDecimal b_back = new BigDecimal(item.getAwardAmount()); // 返回值单位币
			BigDecimal b_recharge = new BigDecimal(item.getAmount()); // 充值单位币
			BigDecimal b_100 = new BigDecimal("100");
			// The ratio is rounded half-up to two decimals before scaling. Award 50 on amount 300
			// gives 0.1666…, which rounds to 0.17, then ×100 = 17, shown as "17%". Any ratio under
			// 0.005 rounds to 0 and hides the badge.
			int backNum = b_back.divide(b_recharge, 2, BigDecimal.ROUND_HALF_UP)
					.multiply(b_100).intValue();
			if (backNum != 0) {
				helper.setGone(R.id.b_e, true);
				helper.setText(R.id.b_e, mContext.getString(R.string.g0, backNum + "%"));
			} else {
				helper.setGone(R.id.b_e, false);
			}
		}

		// A non-empty icon shows a2t and always hides the badge. Otherwise a2t is hidden and the
		// badge stays as the percentage step left it.
		if (!TextUtils.isEmpty(item.getIcon())) {
			helper.setGone(R.id.a2t, true);
			helper.setGone(R.id.b_e, false);
			ImageUtil.loadImg((ImageView) helper.getView(R.id.a2t), item.getIcon());
		} else {
			helper.setGone(R.id.a2t, false);
			if (helper.getView(R.id.b_e).getVisibility() != View.GONE) {
				helper.setGone(R.id.b_e, true);
			}
		}

		// The description text is written last, after the branches above may have set its colour.
		helper.setText(R.id.qi, item.getDesc());
	}
}
