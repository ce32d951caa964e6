/*
 * Fills each cell of a two-column search result grid with one series or goods entry: image, name,
 * label, price, discount tip and a sale-state block. Each bind takes "now" in seconds, from the
 * optional date field or else the device clock. It compares that with the item's sale time and
 * flash-sale window to show an upcoming-sale notice, an upcoming flash-sale notice or a running
 * countdown. A running countdown is a CountDownTimer stored on the cell's countdown view tag, so a
 * recycled cell can cancel it, and in a list the owning screen reads through getCountDownTimers.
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

public class SeriesAdapter extends BaseQuickAdapter<SearchData.SearchSeriesListBean, BaseViewHolder> {

    /**
     * When set, used as "now" instead of the device clock.
     */
    public Date date;

    /**
     * The running flash-sale timers, so the screen can cancel them when it is left.
     */
    private final List<CountDownTimer> countDownTimers = new ArrayList<>();

    /**
     * Affects only cells bound after the call; timers already running keep the duration computed
     * at their own bind.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public List<CountDownTimer> getCountDownTimers() {
        return countDownTimers;
    }

    public SeriesAdapter(int layoutResId, @Nullable List<SearchData.SearchSeriesListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchData.SearchSeriesListBean helper) {
        long currentTime;

        if (date != null) {
            // Example: a date of 1,700,000,000,500 ms gives currentTime 1,700,000,000, matching
            // the second-based sale and offer times compared below.
            currentTime = date.getTime() / 1000L;
        } else {
            currentTime = System.currentTimeMillis() / 1000L;
        }

        // Even positions get the wide padding on the left and odd ones on the right, giving 18dp
        // outer margins and a 6dp plus 6dp gap between columns; this relies on items falling into
        // two columns by position.
        if (holder.getAdapterPosition() % 2 == 0) {
            holder.itemView.setPadding(App.dip2px(18), App.dip2px(20), App.dip2px(6),
                    0);

        } else {
            holder.itemView.setPadding(App.dip2px(6), App.dip2px(20), App.dip2px(18),
                    0);
        }
        holder.setGone(R.id.bfy, true);
        // The label depends only on whether goodsId is empty.
        holder.setText(R.id.bfy, !TextUtils.isEmpty(helper.getGoodsId()) ? "直购" : "抽盒");
        View lineView = holder.getView(R.id.le);
        lineView.setVisibility(View.VISIBLE);
        ImageUtil.loadImg((ImageView) holder.getView(R.id.yy), helper.getPic());//主图
        // Falls back to the goods name when the series name is empty.
        holder.setText(R.id.azg, TextUtils.isEmpty(helper.getSeriesName()) ? helper.getGoodsName() : helper.getSeriesName());//商品名称
        if (!TextUtils.isEmpty(helper.getIcon())) {
            holder.setGone(R.id.a3y, true);
            ImageUtil.loadImg((ImageView) holder.getView(R.id.a3y), helper.getIcon());//图标
        } else {
            holder.setGone(R.id.a3y, false);
        }
        // Only a preSale value of exactly 1 shows the marker.
        if (helper.getPreSale() == 1) {
            holder.setVisible(R.id.aap, true);
            holder.setText(R.id.bc2,"预售");
        }else {
            holder.setVisible(R.id.aap, false);
        }

        TextView tvRealPrice = holder.getView(R.id.b_y);//实际价格
        long startTime = helper.getSpecialStartTime();
        long endTime = helper.getSpecialEndTime();
        String show_price = null;
        // A special offer counts until its end time, including before its start time; then the
        // normal price is struck through and the special price shown. Prices go through
        // Double.parseDouble, so a null or non-numeric price string throws here.
        if (TextUtils.equals("1", helper.getIsSpecialOffer())) {
            if (currentTime < endTime) {
                tvRealPrice.setVisibility(View.VISIBLE);
                tvRealPrice.setText(mContext.getString(R.string.mt, helper.getPrice()));
                tvRealPrice.getPaint().setAntiAlias(true);//抗锯齿
                // Setting the flags outright leaves the strike-through on this view after
                // recycling; the other branches hide the view instead of clearing it.
                tvRealPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                show_price = FormatUtils.getTwoDecimal(Double.parseDouble(helper.getSpecialPrice()));
            } else {
                tvRealPrice.setVisibility(View.GONE);
                show_price = FormatUtils.getTwoDecimal(Double.parseDouble(helper.getPrice()));
            }
        } else {
            tvRealPrice.setVisibility(View.GONE);
            show_price = FormatUtils.getTwoDecimal(Double.parseDouble(helper.getPrice()));
        }
        // All branches end up formatted through the same string resource as the struck price.
        show_price = mContext.getString(R.string.mt, show_price);
        RMBTextView rmbRealPrice = (holder.getView(R.id.b_w));
        rmbRealPrice.setCustomizeText(show_price);
        TextView tvTips = (holder.getView(R.id.b2d));
        holder.setGone(R.id.e4, true);
        // A nonzero cutRmb takes priority over firstDiscount; either tip hides the struck price,
        // so a cell shows at most one of a tip and the original price.
        if (helper.getCutRmb() != 0) {
            holder.setGone(R.id.e4, false);
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(String.format("端盒立减%s元", APPUtils.splitPointString(String.valueOf(helper.getCutRmb()))));
            tvRealPrice.setVisibility(View.GONE);
        } else if (helper.getFirstDiscount() == 0) {
            tvTips.setVisibility(View.GONE);
            holder.setGone(R.id.b2d, false);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(mContext.getString(R.string.fg, String.valueOf(helper.getFirstDiscount())));
            tvRealPrice.setVisibility(View.GONE);
        }
        //开售倒计时
        View consCountDown = holder.getView(R.id.nv);
        //秒杀倒计时
        View countDownV = holder.getView(R.id.lr);
        TextView tvCountDownTimer = (TextView) holder.getView(R.id.bdq);
        TextView tvTimer = (TextView) holder.getView(R.id.azv);
        TextView tvRobTime = (TextView) holder.getView(R.id.b_t);//抢购中、即将秒杀
        //不管三七二十一先隐藏掉
        consCountDown.setVisibility(View.GONE);
        countDownV.setVisibility(View.GONE);
        tvRobTime.setPadding(App.dip2px(13), 0, App.dip2px(13), 0);
        // A recycled cell may still carry the timer started for its previous item; cancelling it
        // and dropping it from the list keeps that timer from writing into this cell.
        if (countDownV.getTag() instanceof CountDownTimer) {
            ((CountDownTimer) countDownV.getTag()).cancel();
            countDownTimers.remove(countDownV.getTag());
        }
        // Sold-out items show the sold-out view and none of the countdown views.
        if (helper.getIsSoldOut() == 1) {
            holder.setGone(R.id.o2, true);
        } else {
            holder.setGone(R.id.o2, false);
            // Before the sale time, the sale-start notice is shown regardless of any flash-sale
            // window.
            if (currentTime < helper.getSaleTime()) {//倒计时未开售
                holder.setGone(R.id.o2, false);
                consCountDown.setVisibility(View.VISIBLE);
                countDownV.setVisibility(View.GONE);
                holder.setText(R.id.bdp, "即将开售");
                // Item times are in seconds, so they are multiplied by 1000 for the millisecond
                // formatter.
                tvCountDownTimer.setText(mContext.getString(R.string.qg, FormatUtils.transformToDateMDHM(helper.getSaleTime() * 1000L), "开售"));
            } else {//是否进入倒计时
                //是否是秒杀商品
                if (TextUtils.equals("1", helper.getIsSpecialOffer())) {
                    // Overrides the tip chosen in the price block: for a flash-sale item a
                    // first-discount tip is hidden and only a cut amount stays visible.
                    if(helper.getCutRmb() != 0){
                        tvTips.setVisibility(View.VISIBLE);
                    }else {
                        tvTips.setVisibility(View.GONE);
                    }
                    lineView.setVisibility(View.GONE);
                    long duration = helper.getSpecialEndTime() - currentTime;
                    long startDuration = helper.getSpecialStartTime() - currentTime;
                    // startDuration above zero means the flash sale has not begun; otherwise a
                    // positive duration means it is running, and if neither holds the window has
                    // passed and the countdown is hidden.
                    if(startDuration > 0){
                        countDownV.setVisibility(View.VISIBLE);
                        holder.setGone(R.id.nv, false);
                        tvRobTime.setText("即将秒杀");
                        tvRobTime.setBackgroundResource(R.drawable.ku);
                        tvRobTime.setPadding(App.dip2px(5), 0, App.dip2px(5), 0);
                        tvTimer.setText(mContext.getString(R.string.qi, FormatUtils.transformToDateMDHM(helper.getSpecialStartTime() * 1000L)));
                    }else if(duration > 0){
                        holder.setGone(R.id.o2, false);
                        consCountDown.setVisibility(View.GONE);
                        countDownV.setVisibility(View.VISIBLE);
                        tvRobTime.setText("抢购中");
                        tvRobTime.setBackgroundResource(0);
                        Object obj = countDownV.getTag();
                        CountDownTimer timer = null;
                        if (!(obj instanceof CountDownTimer)) {
                            timer = null;
                        } else {
                            timer = (CountDownTimer) obj;
                        }
                        if (timer != null) {
                            timer.cancel();
                        }
                        final long durationCount = helper.getSpecialEndTime() - currentTime;
                        if(durationCount > 0){
                            // Ticks once per second over the remaining whole seconds and writes
                            // only into this cell's views, until it finishes or is cancelled when
                            // the cell is rebound.
                            CountDownTimer countDownTimer = new CountDownTimer(durationCount * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // remaining seconds split into hours, minutes and seconds
                                    millisUntilFinished = millisUntilFinished / 1000L;
                                    // Example: 3,725,000 ms left becomes 3,725 s, giving hour 1,
                                    // then 125 s leaves minute 2 and second 5, shown as 01:02:05.
                                    // Hours are not capped at 23, so a 30-hour window shows 30.
                                    long hour = millisUntilFinished / 3600L;
                                    millisUntilFinished = millisUntilFinished % 3600L;
                                    long minute = millisUntilFinished / 60L;
                                    long second = millisUntilFinished % 60L % 60L;
                                    tvTimer.setText(mContext.getString(R.string.qg,String.format("%02d:%02d:%02d",hour,minute,second),"结束"));
                                }

                                @Override
                                public void onFinish() {
                                    // Only hides the countdown; the timer stays in countDownTimers
                                    // and on the view tag until the cell is rebound.
                                    countDownV.setVisibility(View.GONE);
                                }
                            };
                            countDownTimer.start();
                            countDownTimers.add(countDownTimer);
                            // Tagging the view lets the next bind of this cell find and cancel
                            // this timer.
                            countDownV.setTag(countDownTimer);
                        }else {
                            LogUtil.i("搜索倒计时：" + durationCount);
                        }
                    }else {
                        // The flash-sale window has ended.
                        holder.setGone(R.id.lr, false);
                    }
                }else {
                    //倒计时隐藏
                    consCountDown.setVisibility(View.GONE);
                    countDownV.setVisibility(View.GONE);
                }
            }
        }
    }
}
