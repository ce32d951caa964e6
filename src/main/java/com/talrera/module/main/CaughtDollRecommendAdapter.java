/*
 * Binds each recommended box item in a grid to price, sale state, flash-sale countdown and
 * discount badges. The host configures colors, column count and the reference time through setters
 * before data is shown. convert() adjusts item margins and size for the column layout and then
 * hands off to bindItem. bindItem chooses one sale-state branch and one discount branch per item.
 * Countdown timers are attached to each holder's countdown view as a tag and collected in a list,
 * so recycled holders cancel their old timer and the host can cancel all of them through
 * getCountDownTimers.
 */
package com.talrera.module.main;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.RecommendBoxBean;
import com.talrera.module.app.App;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RMBTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CaughtDollRecommendAdapter extends BaseQuickAdapter<RecommendBoxBean.BoxList, BaseViewHolder> {
    /**
     * Reference "now" used for every sale-time comparison. When it is null, the system clock is
     * used instead, in both cases reduced to whole seconds.
     */
    private Date date;

    /**
     * 是否搜索列表
     */
    private boolean search = false;
    /**
     * Column count. Default is 2. A value of 3 shrinks text, skips the margin adjustment and
     * replaces badge text with short labels. A value of 1 shrinks only the coming-soon texts.
     */
    private int spanCount = 2;
    /**
     * A value of 0 for priceColor or color means the layout's own text color is kept.
     */
    private int priceColor;
    private int color;

    /**
     * Every countdown timer currently running for bound items. A timer is removed when its holder
     * is rebound.
     */
    private ArrayList<CountDownTimer> countDownTimers = new ArrayList<>();
    private Context context;

    public CaughtDollRecommendAdapter(Context context, int layoutResId, @Nullable List<RecommendBoxBean.BoxList> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Fills one item view. The sale-state branch sets the countdown and coupon areas, then the
     * discount branch may hide the struck-through old price that was shown earlier.
     */
    private void bindItem(BaseViewHolder helper, RecommendBoxBean.BoxList item) {
        // Item times are compared in seconds. For example, a date of 1,700,000,000,500 ms gives a
        // curTime of 1,700,000,000.
        long curTime = date != null ? date.getTime() / 1000 : System.currentTimeMillis() / 1000;
        Glide.with(context).load(APPUtils.getImgUrl(item.getPic())).into((ImageView) helper.getView(R.id.yy));
        // In BaseViewHolder, setGone(id, true) shows the view and setGone(id, false) collapses it.
        // The icon view is shown only when an icon URL exists.
        if (!TextUtils.isEmpty(item.getIcon())) {
            helper.setGone(R.id.a3y, true);
            ImageUtil.loadImg(((ImageView) helper.getView(R.id.a3y)), item.getIcon());
        } else {
            helper.setGone(R.id.a3y, false);
        }
        helper.setText(R.id.azg, item.getSeriesName());
        if (color != 0) {
            helper.setTextColor(R.id.azg, color);
        }

        RMBTextView priceTV = helper.getView(R.id.b_w);
        if (priceColor != 0) {
            priceTV.setTextColor(priceColor);
            priceTV.set$SizeColor(ContextCompat.getColor(App.mContext, R.color.q2));
        }

        // This first price text is replaced below once the special-offer check has picked the
        // effective price.
        priceTV.setCustomizeText(context.getString(R.string.mt, APPUtils.keepTwoDecimal(item.getPrice())));

        if (item.getPreSale() == 1) {
            helper.setVisible(R.id.aap, true);
            helper.setText(R.id.bc2, "预售");
        } else {
            helper.setVisible(R.id.aap, false);
        }

        TextView tvOldPrice = helper.getView(R.id.b_y);
        if (color != 0) {
            tvOldPrice.setTextColor(color);
        }
        String tvPrice;
        double price;

        final long startTime;
        final long countTime;
        // 原价显示
        // 判断是否是限时优惠
        startTime = item.getSpecialStartTime();
        countTime = item.getSpecialEndTime();

        // The struck-through original price appears only while a special offer of "1" has not yet
        // passed its end time. Otherwise the regular price is shown alone.
        if (TextUtils.equals("1", item.getIsSpecialOffer()) && curTime < countTime) {
            // 是
            tvOldPrice.setVisibility(View.VISIBLE);
            tvOldPrice.setText(context.getString(R.string.mt, item.getPrice()));
            tvOldPrice.getPaint().setAntiAlias(true);
            tvOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

            tvPrice = APPUtils.keepTwoDecimal(item.getSpecialPrice());
            // The price strings must parse as numbers. Null or non-numeric text throws here and
            // stops the bind.
            price = Double.parseDouble(item.getSpecialPrice());
        } else {
            // 否
            tvOldPrice.setVisibility(View.GONE);
            tvPrice = APPUtils.keepTwoDecimal(item.getPrice());
            price = Double.parseDouble(item.getPrice());
        }

        ((RMBTextView) helper.getView(R.id.b_w)).setCustomizeText(context.getString(R.string.mt, tvPrice));

        // When getIsSale is 0, the sale-time area is shown, with the sale time converted from
        // seconds to milliseconds for formatting.
        if (item.getIsSale() == 0) {
            helper.setGone(R.id.nv, true);
            helper.setText(R.id.bdq, context.getString(R.string.p6, FormatUtils.transformToDateMDHM(item.getSaleTime() * 1000L)));
        } else {
            helper.setGone(R.id.nv, false);
        }

        View ll_coupon = helper.getView(R.id.nv);
        View ll_count_down = helper.getView(R.id.lr);
        TextView tv_total = helper.getView(R.id.bdq);

        TextView tvCountDown = helper.getView(R.id.azv);//秒杀倒计时
        TextView tvTimeStatus = helper.getView(R.id.b_t);//秒杀状态
        if (spanCount == 3) {
            tvCountDown.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dip2px(8));
            tvTimeStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dip2px(8));

        }
        // A recycled holder may still carry the timer of its previous item. Cancelling it prevents
        // two timers from writing into the same text view.
        Object oldTimer = ll_count_down.getTag();
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
            countDownTimers.remove(oldTimer);
            ll_count_down.setTag(null);
        }
        // Reset before branching, because recycled holders keep the visibility left by their
        // previous item.
        helper.setGone(R.id.o2, false);
        // Branch order matters. Sold out wins over everything else, then "not yet on sale" by sale
        // time, then the flash-sale states, and all other items hide both the coupon and countdown
        // areas.
        if (item.getIsSoldOut() == 1) {
            helper.setGone(R.id.o2, true);
        } else if (curTime < item.getSaleTime()) {//即将开售的时间
            helper.setGone(R.id.o2, false);
            ll_coupon.setVisibility(View.VISIBLE);
            ll_count_down.setVisibility(View.GONE);

            helper.setText(R.id.bdp, "即将开售");
            tv_total.setText(context.getString(R.string.qg, FormatUtils.transformToDateMDHM(item.getSaleTime() * 1000L), "开售"));

            if (spanCount == 1 || spanCount == 3) {
                ((TextView) helper.getView(R.id.bdp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dip2px(8));
                tv_total.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dip2px(10));
            }
        } else if (TextUtils.equals("1", item.getIsSpecialOffer())) {
            //秒杀
            long diff2 = (countTime) - curTime;
            // Offer start and end are measured against curTime in seconds. A positive diff3 means
            // the offer has not started. Otherwise a positive diff2 means it is running.
            final long diff3 = startTime - curTime;
            if (diff3 > 0) {
                //秒杀没开启 显示即将开启

                ll_count_down.setVisibility(View.VISIBLE);
                helper.setGone(R.id.nv, false);

                tvTimeStatus.setText("即将秒杀");
                tvTimeStatus.setBackgroundResource(R.drawable.ku);
                tvTimeStatus.setPadding(App.dip2px(5), 0, App.dip2px(5), 0);
                tvCountDown.setText(context.getString(R.string.qi, FormatUtils.transformToDateMDHM(item.getSpecialStartTime() * 1000L)));


            } else if (diff2 > 0) {
                helper.setGone(R.id.o2, false);
                ll_coupon.setVisibility(View.GONE);
                ll_count_down.setVisibility(View.VISIBLE);
                tvTimeStatus.setText("抢购中");
                tvTimeStatus.setBackgroundResource(0);
                CountDownTimer timer = null;
                Object tag = ll_count_down.getTag();
                if (tag instanceof CountDownTimer) {
                    timer = (CountDownTimer) tag;
                }
                if (timer != null) {
                    timer.cancel();
                    countDownTimers.remove(timer);
                }
                // Remaining seconds of the running offer. For example, an end time 3,725 seconds
                // after curTime gives a 3,725,000 ms timer that ticks every second.
                long diff = (item.getSpecialEndTime()) - curTime;

                if (diff > 0) {
                    timer = new CountDownTimer(diff * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // A tick with 3,725,000 ms left gives 3,725 s, which is hour 1, minute
                            // 2 and second 5, shown as "01:02:05" followed by the end label.
                            long second = millisUntilFinished / 1000;
                            long hour = second / 3600;
                            long minute = (second % 3600) / 60;
                            second = second % 3600 % 60;
                            tvCountDown.setText(context.getString(R.string.qg,
                                    String.format("%02d:%02d:%02d", hour, minute, second),
                                    "结束"));
                        }

                        @Override
                        public void onFinish() {
                            ll_count_down.setVisibility(View.GONE);
                        }
                    };
                    timer.start();
                    countDownTimers.add(timer);
                    // The tag ties the timer to this holder's view, so the next bind of the holder
                    // can find and cancel it.
                    ll_count_down.setTag(timer);
                } else {
                    LogUtil.i("列表倒计时：" + diff);
                }
            } else {
                // The offer has ended, so the countdown area is hidden.
                helper.setVisible(R.id.lr, false);
            }


        } else {

            ll_coupon.setVisibility(View.GONE);
            ll_count_down.setVisibility(View.GONE);
        }

        TextView tvDiscount = helper.getView(R.id.b2d);//折扣金额
        // Only one discount badge is shown. A first discount wins over a bargain price, which wins
        // over a box cut. Both the first-discount and box-cut badges hide the old price.
        if (item.getFirstDiscount() != 0) {
            helper.setGone(R.id.e3, false);
            helper.setGone(R.id.e4, false);
            tvDiscount.setVisibility(View.VISIBLE);
            String discount = FormatUtils.getTwoDecimal(item.getFirstDiscount());
            tvDiscount.setText(spanCount == 3 ? "立减" : context.getString(R.string.fg, APPUtils.splitPointString(discount)));

            tvOldPrice.setVisibility(View.GONE);//如果有优惠卷则不能显示原价
        } else if (item.bargainPrice > 0) {
            //如果砍价后的金额
            tvDiscount.setVisibility(View.GONE);
            helper.setGone(R.id.e4, true);
            // Bargain status "2" shows the effective price minus the bargain amount. For example,
            // 59.9 minus 20 gives 39.9 in the "底价" label.
            if ("2".equals(item.bargainStatus)) {

                double discount = price - item.bargainPrice;
                String fee = FormatUtils.getTwoDecimal(discount);
                helper.setText(R.id.e4, spanCount == 3 ? "底价" : String.format("底价 %s元", fee));
            } else {
                // This SpannableString is built but not set. The label comes from the
                // String.format call below.
                String fee = "-" + item.bargainPrice + "元";
                SpannableString spannableString = new SpannableString(fee);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(8, true);
                spannableString.setSpan(sizeSpan, fee.length() - 1, fee.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.e4, spanCount == 3 ? "砍价" : String.format("砍 -%s元", APPUtils.keepTwoDecimal(String.valueOf(item.bargainPrice))));
            }
        } else if (item.getCutRmb() != 0) {
            helper.setGone(R.id.e4, false);
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(String.format("端盒减%s元", APPUtils.splitPointString(String.valueOf(item.getCutRmb()))));
            tvOldPrice.setVisibility(View.GONE);
        } else {
            helper.setGone(R.id.e4, false);
            helper.setGone(R.id.e3, false);
            tvDiscount.setVisibility(View.GONE);
        }


    }


    /**
     * Items in odd layout positions get 6dp left and 18dp right margins, and even positions get
     * the mirror, which suits a two-column grid. All get a 15dp bottom margin. With 3 columns, the
     * margins are left as they are and a different percent size is applied.
     */
    @Override
    protected void convert(BaseViewHolder holder, RecommendBoxBean.BoxList item) {
        holder.getLayoutPosition();
        ConstraintLayout cl = holder.getView(R.id.hn);
        if (spanCount != 3) {
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(cl.getLayoutParams());
            if (holder.getLayoutPosition() % 2 == 1) {
                lp.setMargins(ALDisplayMetricsManager.dip2px(context, 6), 0, ALDisplayMetricsManager.dip2px(context, 18), ALDisplayMetricsManager.dip2px(context, 15));
            } else {
                lp.setMargins(ALDisplayMetricsManager.dip2px(context, 18), 0, ALDisplayMetricsManager.dip2px(context, 6), ALDisplayMetricsManager.dip2px(context, 15));
            }
            cl.setLayoutParams(lp);
            APPUtils.setPercentSize(holder.getView(R.id.ah3), 1, 46);
        } else {
            APPUtils.setPercentSize(holder.getView(R.id.ah3), 1, 28);
        }
        bindItem(holder, item);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPriceColor(int priceColor) {
        this.priceColor = priceColor;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }

    public void setSpanCount(int count) {
        this.spanCount = count;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Lets the host cancel every running countdown, for example when the list is torn down.
     */
    public ArrayList<CountDownTimer> getCountDownTimers() {
        return countDownTimers == null ? new ArrayList<>() : countDownTimers;
    }

    /**
     * The position is used as the stable id, so an id follows the slot rather than the item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
