/*
 * Binds MainDolls items to cells for SaleTopicOldActivity. themeType "mall" picks the goods name
 * as the title. The special price is shown only when the offer flag is "1" and the special price
 * is lower than the original price. The status row shows the sale start time before sale, and
 * during an offer its end time, replaced by a live countdown when less than a day remains. Time
 * checks use the device clock, and countdown timers are kept in a view's tag so each rebind
 * cancels the previous one.
 */
package com.talrera.module.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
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
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.image.ImageUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class SaleTopicOldAdapter extends BaseQuickAdapter<MainDolls, BaseViewHolder> {

    private Context context;
    private String themeType;
    /**
     * One formatter is shared by all cells; it is set to GMT before use, so formatting a duration
     * in milliseconds gives hours, minutes and seconds without a local offset. For example,
     * 3,723,000 ms becomes "01:02:03". HH wraps at 24, which is why it is used only under a day.
     */
    SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");

    public SaleTopicOldAdapter(Context context, int layoutResId, @Nullable List<MainDolls> data, String themeType) {
        super(layoutResId, data);
        this.context = context;
        this.themeType = themeType;
    }

    private void fillOldItem(final BaseViewHolder holder, MainDolls item) {
        ImageUtil.loadImg(((ImageView) holder.getView(R.id.yy)), item.getPic());
        if (TextUtils.equals(themeType, "mall")) {
            holder.setText(R.id.azg, item.getGoodsName());
        } else {
            holder.setText(R.id.azg, item.getSeriesName());
        }
        if (!TextUtils.isEmpty(item.getIcon())) {
            holder.setGone(R.id.a3y, true);

            ImageUtil.loadImg(((ImageView) holder.getView(R.id.a3y)), item.getIcon());
        } else {
            holder.setGone(R.id.a3y, false);
        }

        // 根据预售状态，判断是否显示预售标签
        if (item.getPreSale() == 1) {
            holder.setVisible(R.id.aap, true);
            holder.setText(R.id.bc2, "预售");
        }else{
            holder.setVisible(R.id.aap, false);
        }

        View specialImg = holder.getView(R.id.a6d);

        TextView firstPricePrice = holder.getView(R.id.b_y);
        // Both prices are parsed before any branch, so an empty or non-numeric value in either one
        // throws even when no offer applies.
        double specialPrice = Double.parseDouble(item.getSpecialPrice());//特价
        double price = Double.parseDouble(item.getPrice());
        // 特价商品且特价低于原价时才显示特价
        if (TextUtils.equals("1", item.getIsSpecialOffer()) && specialPrice < price) {
            specialImg.setVisibility(View.VISIBLE);
            firstPricePrice.setVisibility(View.VISIBLE);
            firstPricePrice.setText(context.getString(R.string.mt, item.getPrice()));

            firstPricePrice.getPaint().setAntiAlias(true);
            firstPricePrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);


            specialPrice = Double.parseDouble(item.getSpecialPrice());
        } else {
            specialImg.setVisibility(View.GONE);
            firstPricePrice.setVisibility(View.GONE);
            specialPrice = Double.parseDouble(item.getPrice());
        }
        // 商品价格取两位小数
        String price2 = FormatUtils.getTwoDecimal(specialPrice);
        String priceStr = context.getString(R.string.mt, price2);
        Spannable priceSpan = new SpannableString(priceStr);
        // AbsoluteSizeSpan takes pixels here, so 10dp is converted first; only the first character
        // of the price string is resized.
        AbsoluteSizeSpan parityDateSpan = new AbsoluteSizeSpan(App.dip2px(10));
        priceSpan.setSpan(parityDateSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.b_w, priceSpan);

        TextView size = holder.getView(R.id.bdp);
        size.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // The countdown left on the holder by an earlier item is stopped before this item's state
        // is set.
        CountDownTimer runningTimer = (CountDownTimer) holder.getView(R.id.bdq).getTag();
        if (runningTimer != null) {
            runningTimer.cancel();
            holder.getView(R.id.bdq).setTag(null);
        }
        // 未到开售时间，预售
        if (System.currentTimeMillis() / 1000 < item.getSaleTime()) {
            holder.setGone(R.id.nv, true);
            holder.setText(R.id.bdq, context.getString(R.string.p6, FormatUtils.transformToDateMDHM(item.getSaleTime() * 1000)));
        }
        // 特价未结束，显示特价商品结束时间
        else if (System.currentTimeMillis() / 1000 < item.getSpecialEndTime()) {
            holder.setGone(R.id.nv, true);
            holder.setText(R.id.bdq, context.getString(R.string.qh, FormatUtils.transformToDateMDHM(item.specialEndTime * 1000)));
            holder.setText(R.id.bdp, "抢购中");

            Date date = new Date();
            holder.setGone(R.id.nv, true);
            // Milliseconds left until the offer ends, measured against the device clock.
            long dvalue = item.getSpecialEndTime() * 1000 - date.getTime();
            // 不足一天时显示倒计时
            if (dvalue < 24 * 60 * 60 * 1000) {
                CountDownTimer oldTime = (CountDownTimer) holder.getView(R.id.bdq).getTag();
                if (oldTime != null) {
                    oldTime.cancel();
                }
                df.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));

                CountDownTimer downTimer = new CountDownTimer(dvalue, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A closed page's countdown stops here, so it no longer holds the page
                        // and its views.
                        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                            cancel();
                            return;
                        }
                        String txt = df.format(millisUntilFinished);
                        holder.setText(R.id.bdq, txt);
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown reaches zero, the status row is hidden without a
                        // rebind.
                        holder.setGone(R.id.nv, false);
                    }
                };
                downTimer.start();
                holder.getView(R.id.bdq).setTag(downTimer);
            } else {
                holder.setGone(R.id.nv, false);
            }
        } else {
            holder.setGone(R.id.nv, false);
        }


    }


    @Override
    protected void convert(BaseViewHolder helper, MainDolls item) {
        final int index = helper.getLayoutPosition();
        // 按比例设置条目尺寸
        APPUtils.setPercentSize(helper.getView(R.id.ah3), 1, (float) 46.0);
        //item的内容
        fillOldItem(helper, item);


    }

    /**
     * Ids equal positions; the activity turns on stable ids, so ids follow position, not the item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
