/*
 * Binds each goods search result into a two-column grid cell, showing its image, name, tag icon,
 * price, struck-through price, discount label and sale status. Time checks compare seconds taken
 * from date when it is set, or from the device clock, with the item's sale and special-offer
 * times. While a special offer is running, the cell gets a CountDownTimer that ticks once a
 * second. The timer is kept both as the sale view's tag and in countDownTimers, and it is
 * cancelled when that cell is rebound, so a recycled cell never runs two timers.
 */
package com.talrera.module.search;

import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.SearchData;
import com.talrera.module.app.App;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RMBTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<SearchData.SearchSeriesListBean, BaseViewHolder> {


    /**
     * Reference time for the sale checks; when it is null, each bind falls back to the device
     * clock.
     */
    public Date date;

    /**
     * The running flash-sale timers, so the screen can cancel them when it is left.
     */
    private final List<CountDownTimer> countDownTimers = new ArrayList<>();

    /**
     * Only cells bound after this call use the new time; cells already on screen keep their state
     * until rebound.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Returns the live list itself, so cancelling through it reaches the same timers the adapter
     * tracks.
     */
    public List<CountDownTimer> getCountDownTimers() {
        return countDownTimers;
    }

    public GoodsAdapter(int layoutResId, @Nullable List<SearchData.SearchSeriesListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchData.SearchSeriesListBean item) {
        // Item times are in seconds, as the later *1000L conversions show, so now is truncated to
        // seconds as well.
        long now = 0L;
        if (date != null) {
            now = date.getTime() / 1000;
        } else {
            now = System.currentTimeMillis() / 1000;
        }
        // Even adapter positions are treated as the left column, with 18dp outside and 6dp inside;
        // odd positions mirror this. For example, position 3 gets 6dp left and 18dp right.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.itemView.setPadding(App.dip2px(18), App.dip2px(20), App.dip2px(6), 0);
        } else {
            helper.itemView.setPadding(App.dip2px(6), App.dip2px(20), App.dip2px(18), 0);
        }
        ImageUtil.loadImg((ImageView) helper.getView(R.id.yy), item.getPic());
        helper.setText(R.id.azg, item.getGoodsName());
        //设置标签
        if (!TextUtils.isEmpty(item.getIcon())) {
            // In BaseViewHolder, setGone with true makes the view visible and false makes it GONE.
            helper.setGone(R.id.a3y, true);
            ImageUtil.loadImg((ImageView) helper.getView(R.id.a3y), item.getIcon());
        } else {
            helper.setGone(R.id.a3y, false);
        }
        // Holders are recycled, so these views are reset to their defaults before the branches
        // below may change them.
        View view = helper.getView(R.id.le);
        view.setVisibility(View.VISIBLE);
        helper.setVisible(R.id.aap, false);
        TextView price = helper.getView(R.id.b_y);
        item.getSpecialStartTime();
        long endTime = item.getSpecialEndTime();
        String str;
        // 判断是否有商品特价金额
        if (TextUtils.equals("1", item.getIsSpecialOffer()) && now < endTime) {
            price.setVisibility(View.VISIBLE);
            price.setText(mContext.getString(R.string.mt, item.getPrice()));
            price.getPaint().setAntiAlias(true);
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            //特价后 购买金额
            str = FormatUtils.getTwoDecimal(Double.parseDouble(item.getSpecialPrice()));
        } else {
            price.setVisibility(View.GONE);
            //商品金额
            str = FormatUtils.getTwoDecimal(Double.parseDouble(item.getPrice()));
            // The virtual price is shown struck through unless it is empty or exactly "0"; a value
            // such as "0.00" still shows.
            if (!TextUtils.isEmpty(item.getVirtualPrice()) && !TextUtils.equals("0", item.getVirtualPrice())) {
                String v = FormatUtils.getTwoDecimal(Double.parseDouble(item.getVirtualPrice()));
                price.setText(App.mContext.getString(R.string.mt, v));
                price.getPaint().setAntiAlias(true);
                price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                price.setVisibility(View.VISIBLE);
            }
        }

        String strText = mContext.getString(R.string.mt, str);

        RMBTextView bw = helper.getView(R.id.b_w);
        bw.setCustomizeText(strText);

        final TextView discount = helper.getView(R.id.b2d);
        // e4 starts visible and is hidden only when there is a cut amount.
        helper.setGone(R.id.e4, true);
        // A cut amount takes priority over a first-purchase discount, and either one hides the
        // struck-through price.
        if (item.getCutRmb() != 0) {
            helper.setGone(R.id.e4, false);
            discount.setVisibility(View.VISIBLE);
            discount.setText(String.format("端盒立减%s元", APPUtils.splitPointString(String.valueOf(item.getCutRmb()))));
            price.setVisibility(View.GONE);
        } else if (item.getFirstDiscount() == 0) {
            discount.setVisibility(View.GONE);
            helper.setGone(R.id.b2d, false);
        } else {
            discount.setVisibility(View.VISIBLE);
            discount.setText(mContext.getString(R.string.fg, String.valueOf(item.getFirstDiscount())));
            price.setVisibility(View.GONE);
        }

        final View countDown = helper.getView(R.id.nv);
        final View sale = helper.getView(R.id.lr);
        final TextView newOpen = helper.getView(R.id.bdq);
        final TextView tvTime = helper.getView(R.id.azv);
        //设置状态
        final TextView btnStatus = helper.getView(R.id.b_t);

        countDown.setVisibility(View.GONE);
        sale.setVisibility(View.GONE);
        btnStatus.setPadding(App.dip2px(13), 0, App.dip2px(13), 0);
        helper.setGone(R.id.o2, false);
        // Any timer left from this cell's previous item is cancelled before branching, so a cell
        // reused for a non-sale item stops ticking.
        Object oldTimer = sale.getTag();
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
            countDownTimers.remove(oldTimer);
        }
        // The checks run in order: sold out first, then not yet on sale, then special offer, else
        // a plain item.
        if (item.getIsSoldOut() == 1) {
            helper.setGone(R.id.o2, true);
        } else if (now < item.getSaleTime()) {
            helper.setGone(R.id.o2, false);
            countDown.setVisibility(View.VISIBLE);
            sale.setVisibility(View.GONE);
            helper.setText(R.id.bdp, "即将开售");
            newOpen.setText(mContext.getString(R.string.qg, FormatUtils.transformToDateMDHM(item.getSaleTime() * 1000L), "开售"));
        } else if (TextUtils.equals("1", item.getIsSpecialOffer())) {
            discount.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            // Both values are seconds relative to now. A start 60s ahead shows the
            // upcoming-flash-sale state; a past start with the end 3725s ahead starts the
            // countdown.
            long endTime1 = item.getSpecialEndTime() - now;//秒
            long starTime = item.getSpecialStartTime() - now;
            if (starTime > 0) {
                sale.setVisibility(View.VISIBLE);
                helper.setGone(R.id.nv, false);
                btnStatus.setText("即将秒杀");
                btnStatus.setBackgroundResource(R.drawable.ku);
                btnStatus.setPadding(App.dip2px(5), 0, App.dip2px(5), 0);
                tvTime.setText(mContext.getString(R.string.qi, FormatUtils.transformToDateMDHM(item.getSpecialStartTime() * 1000L)));
            } else if (endTime1 > 0) {
                helper.setGone(R.id.o2, false);
                countDown.setVisibility(View.GONE);
                sale.setVisibility(View.VISIBLE);
                btnStatus.setText("抢购中");
                btnStatus.setBackgroundResource(0);
                CountDownTimer countDownTimer = null;
                Object tag = sale.getTag();
                if (tag instanceof CountDownTimer) {
                    countDownTimer = (CountDownTimer) tag;
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                final long timeLeft = item.getSpecialEndTime() - now;//秒
                if (timeLeft > 0) {
                    // Runs for timeLeft seconds and ticks every 1000ms, writing the remaining time
                    // into tvTime.
                    countDownTimer = new CountDownTimer(timeLeft * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            String desc;
                            // Splits the remaining seconds into h:m:s, for example 3725s gives 1h,
                            // then 125s gives 2min, then 5s, shown as "01:02:05"; hours are not
                            // wrapped at 24.
                            long totalSeconds = millisUntilFinished / 1000; //秒
                            long hour = totalSeconds / 3600;
                            totalSeconds = totalSeconds % 3600;
                            long minute = totalSeconds / 60;
                            totalSeconds = totalSeconds % 60;
                            long second = totalSeconds % 60;
                            desc = mContext.getString(R.string.qg, String
                                            .format("%02d:%02d:%02d", hour, minute, second),
                                    "结束");
                            tvTime.setText(desc);
                        }

                        @Override
                        public void onFinish() {
                            // Only the sale area is hidden; the prices stay as they are until the
                            // cell is bound again.
                            sale.setVisibility(View.GONE);
                        }
                    };
                    countDownTimer.start();
                    countDownTimers.add(countDownTimer);

                    // Stored on the view so that the next bind of this cell can find and cancel
                    // it.
                    sale.setTag(countDownTimer);
                } else {
                    LogUtil.i("搜索倒计时：" + timeLeft);
                }
            } else {
                // setVisible with false makes the view INVISIBLE, so it keeps its space in the
                // layout.
                helper.setVisible(R.id.lr, false);
            }
        } else {
            countDown.setVisibility(View.GONE);
            sale.setVisibility(View.GONE);
        }
    }
}
