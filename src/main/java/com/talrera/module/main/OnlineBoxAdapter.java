/*
 * Fills one row of a MainDolls list: picture and series name, a pre-sale marker when getIsSale()
 * is 0, the special or regular price with its first character shrunk, and a countdown row. The
 * countdown text is chosen by comparing a reference time with the item's sale start and special
 * end times. That reference comes from the date field, which setDate can set; otherwise the first
 * bind creates it and every later bind reuses the same instant. Each bind also logs the compared
 * times through LogService.
 */
package com.talrera.module.main;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.service.LogService;
import com.talrera.util.FormatUtils;
import com.talrera.util.image.ImageUtil;

import java.util.Date;
import java.util.List;

public class OnlineBoxAdapter extends BaseQuickAdapter<MainDolls, BaseViewHolder> {

	private Activity activity;
	private Date date;

	public OnlineBoxAdapter(Activity activity, int layoutResId, @Nullable List<MainDolls> data) {
		super(layoutResId, data);
		this.activity = activity;
	}

	@Override
	protected void convert(BaseViewHolder helper, MainDolls item) {
		bindItem(helper, item);
	}

	private void bindItem(BaseViewHolder helper, MainDolls item) {

		// Only adapter position 0 gets the 12dp left inset. Other rows reset their padding because
		// holders are recycled and may still carry that inset.
		if (helper.getAdapterPosition() == 0) {
			helper.itemView.setPadding(App.dip2px(12), 0, 0, 0);
		} else {
			helper.itemView.setPadding(0, 0, 0, 0);
		}

		ImageUtil.loadImg((ImageView) helper.getView(R.id.yy), item.getPic());
		helper.setText(R.id.b8_, item.getSeriesName());

		if (item.getIsSale() == 0) {
			helper.setVisible(R.id.aap, true);
			helper.setText(R.id.bc2, "预售");
		} else {
			helper.setVisible(R.id.aap, false);
		}

		View lable_com = helper.getView(R.id.a6d);

		String special_price = item.getSpecialPrice();
		double specialPriceDouble = Double.parseDouble(special_price);

		String origin_price = item.getPrice();
		double originPriceDouble = Double.parseDouble(origin_price);

		String price_text = null;

		// The special price wins only when the flag is the string "1" and the price is strictly
		// lower, e.g. 9.9 against 19.9. Equal prices fall back to the regular price and hide the
		// label. Both strings must be numeric, or parseDouble throws.
		if (TextUtils.equals("1", item.getIsSpecialOffer()) && specialPriceDouble < originPriceDouble) {
			lable_com.setVisibility(View.VISIBLE);

			price_text = FormatUtils.getTwoDecimal(Double.parseDouble(item.getSpecialPrice()));
		} else {
			lable_com.setVisibility(View.GONE);
			price_text = FormatUtils.getTwoDecimal(Double.parseDouble(item.getPrice()));
		}

		String content = activity.getString(R.string.mt, price_text);

		Spannable spannable = new SpannableString(content);

		spannable.setSpan(new AbsoluteSizeSpan(App.dip2px(10)), 0, 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		helper.setText(R.id.b_w, spannable);

		View re_count_down = helper.getView(R.id.nv);

		if (date == null) {
			date = new Date();
		}

		long currentTime = date.getTime();

		re_count_down.setVisibility(View.VISIBLE);

		TextView tv_count_down = helper.getView(R.id.bdq);

		StringBuffer sbLogNet = new StringBuffer("在线抽个：");
		sbLogNet.append("当前时间-");
		sbLogNet.append(FormatUtils.transformToDateMDHM(currentTime));
		sbLogNet.append("开售时间-");
		sbLogNet.append(FormatUtils.transformToDateMDHM(item.getSaleTime() * 1000L));
		sbLogNet.append("结束时间-");
		sbLogNet.append(FormatUtils.transformToDateMDHM(item.getSpecialEndTime() * 1000L));
		LogService.writeLog(activity, sbLogNet.toString());
		// Sale and end times are in seconds, so the millisecond clock is divided by 1000 first.
		// For example, 1700000000500 ms becomes 1700000000, which is below a sale time of
		// 1700000100, so the not-yet-on-sale text is shown.
		if (currentTime / 1000 < item.getSaleTime()) {
			//未开售
			helper.setText(R.id.bdp, "即将开售");
			tv_count_down.setText(activity.getString(R.string.qg,
					FormatUtils.transformToDateMDHM(item.getSaleTime() * 1000L), "开售"));
		} else if (currentTime / 1000 < item.getSpecialEndTime()) {
			//秒杀中
			helper.setText(R.id.bdp, "抢购中");
			tv_count_down.setText(activity.getString(R.string.qg,
					FormatUtils.transformToDateMDHM(item.getSpecialEndTime() * 1000L), "结束"));
		} else {
			// Past both times the row is hidden. It was made visible above, so a recycled row
			// hidden earlier still shows when its item needs it.
			re_count_down.setVisibility(View.GONE);
		}
	}

	public void setDate(Date date) {
		this.date = date;
	}
}
