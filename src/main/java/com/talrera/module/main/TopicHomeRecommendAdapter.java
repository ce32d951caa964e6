/*
 * Fills list cells for recommended boxes. Each bind shows the image, name, price and optional
 * icon, then picks a sale state and a promotion label from the item's flags and the current time
 * in seconds. That time comes from setDate when given, otherwise from the device clock. Rows with
 * a running flash sale get a one-second CountDownTimer, stored both as the limit-time view's tag
 * and in a shared list. Rebinding that view cancels the old timer. The setters only affect rows
 * bound after the call.
 */
package com.talrera.module.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RMBTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TopicHomeRecommendAdapter extends BaseQuickAdapter<RecommendBoxBean.BoxList, BaseViewHolder> {

    /**
     * Value for setFrom that makes rows with usable beans above zero show the bean-credit label
     * instead of other promotions.
     */
    public static final int FROM_CHECK_IN = 1;

    private Context context;
    private Date date;
    private boolean search = false;
    /**
     * A value of 3 shrinks several texts and swaps long promotion labels for short words. A value
     * of 1 or 3 shrinks the upcoming-sale texts.
     */
    private int spanCount = 2;
    /**
     * Timers are added when started and removed when their row is bound again;
     * getCountDownTimers exposes this list for cancelling.
     */
    private ArrayList<CountDownTimer> countDownTimers;

    /**
     * Zero means unset for both colors, so rows keep the layout's own text colors until a non-zero
     * value is given.
     */
    private int color;
    private int priceColor;
    /**
     * Defaults to 0, which matches no constant, so the check-in label appears only after
     * setFrom(FROM_CHECK_IN).
     */
    private int from;

    public TopicHomeRecommendAdapter(Context context, int layoutResId, @Nullable List<RecommendBoxBean.BoxList> data) {
        super(layoutResId, data);
        this.countDownTimers = new ArrayList<>();
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendBoxBean.BoxList item) {
        ConstraintLayout cons = holder.getView(R.id.hn);

        APPUtils.setPercentSize(holder.getView(R.id.ah3), 1, 28);


        bindItemView(holder, item);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void bindItemView(BaseViewHolder h, RecommendBoxBean.BoxList item) {
        long curTime;
        // Bean times are compared in seconds, so milliseconds are divided by 1000. For example, a
        // date of 1,700,000,000,500 ms gives curTime 1,700,000,000. Every time check below uses
        // this one value.
        if (date != null) {
            curTime = date.getTime() / 1000;

        } else {
            curTime = System.currentTimeMillis() / 1000;
        }
        //图片
        Glide.with(context).load(APPUtils.getImgUrl(item.getPic())).into((ImageView) h.getView(R.id.yy));
        if (!TextUtils.isEmpty(item.getIcon())) {
            h.setGone(R.id.a3y, true);
            ImageUtil.loadImg((ImageView) h.getView(R.id.a3y), item.getIcon());
        } else {
            h.setGone(R.id.a3y, false);
        }
        //名字
        h.setText(R.id.azg, item.getSeriesName());
        if (color != 0) {
            h.setTextColor(R.id.azg, color);
        }
        RMBTextView rmbTextView = h.getView(R.id.b_w);
        if (priceColor != 0) {
            rmbTextView.setTextColor(priceColor);
            rmbTextView.set$SizeColor(ContextCompat.getColor(App.mContext, R.color.q2));
        }
        String price = APPUtils.keepTwoDecimal(item.getPrice());
        rmbTextView.setCustomizeText(context.getString(R.string.mt, price));

        if (item.getPreSale() == 1) {
            h.setVisible(R.id.aap, true);
            h.setText(R.id.bc2, "预售");
        } else {
            h.setVisible(R.id.aap, false);
        }
        //原价
        TextView tv2 = h.getView(R.id.b_y);
        if (color != 0) {
            tv2.setTextColor(color);
        }
        String curPrice;
        double curPriceDouble;

        long specialStartTime = item.getSpecialStartTime();
        long specialEndTime = item.getSpecialEndTime();
        //特惠状态
        if (TextUtils.equals("1", item.getIsSpecialOffer()) && curTime < specialEndTime) {
            tv2.setVisibility(View.VISIBLE);
            tv2.setText(context.getString(R.string.mt, item.getPrice()));
            tv2.getPaint().setAntiAlias(true);
            tv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            curPrice = APPUtils.keepTwoDecimal(item.getSpecialPrice());
            // curPriceDouble feeds the bargain floor below. parseDouble throws on a null or
            // non-numeric price, which aborts binding of this row.
            curPriceDouble = Double.parseDouble(item.getSpecialPrice());
        } else {
            tv2.setVisibility(View.GONE);
            curPrice = APPUtils.keepTwoDecimal(item.getPrice());
            curPriceDouble = Double.parseDouble(item.getPrice());
        }
        RMBTextView rmbTextView2 = h.getView(R.id.b_w);
        rmbTextView2.setCustomizeText(context.getString(R.string.mt, curPrice));

        if (item.getIsSale() == 0) {
            h.setGone(R.id.nv, true);
            h.setText(R.id.bdq, context.getString(R.string.p6, FormatUtils.transformToDateMDHM(item.getSaleTime() * 1000L)));
        } else {
            h.setGone(R.id.nv, false);
        }
        View view_state = h.getView(R.id.nv);
        View view_limit_time = h.getView(R.id.lr);
        TextView tv = h.getView(R.id.bdq);
        TextView tv1 = h.getView(R.id.azv);
        TextView tv3 = h.getView(R.id.b_t);
        if (spanCount == 3) {
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dip2px(8));
            tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dip2px(8));
        }

        // A recycled view can carry a timer started for another item. Cancelling it and removing
        // it from the list stops it from writing its countdown into this row.
        Object oldTag = view_limit_time.getTag();
        if (oldTag instanceof CountDownTimer) {
            ((CountDownTimer) oldTag).cancel();
            countDownTimers.remove(oldTag);
            view_limit_time.setTag(null);
        }
        if (item.getIsSoldOut() == 1) {
            h.setGone(R.id.o2, true);
        } else {
            h.setGone(R.id.o2, false);
            // A sale that has not started takes priority over any offer: the state panel shows the
            // start time and the countdown stays hidden.
            if (curTime < item.getSaleTime()) {
                h.setGone(R.id.o2, false);
                view_state.setVisibility(View.VISIBLE);
                view_limit_time.setVisibility(View.GONE);
                h.setText(R.id.bdp, "即将开售");
                tv.setText(context.getString(R.string.qg, FormatUtils.transformToDateMDHM(item.getSaleTime() * 1000L), "开售"));
                if (spanCount == 1 || spanCount == 3) {
                    TextView tv_ = h.getView(R.id.bdp);
                    tv_.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dip2px(8));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dip2px(9));
                }
            } else if (TextUtils.equals("1", item.getIsSpecialOffer())) {
                // Both offsets are seconds from curTime. A positive start offset means the offer
                // is upcoming; otherwise a positive end offset means it is running. With start
                // 1200, end 5000 and curTime 1000, the offsets are 200 and 4000, the upcoming
                // case. With curTime 1300 they are -100 and 3700, the running case.
                long specialEnd = item.getSpecialEndTime() - curTime;
                long specialStart = item.getSpecialStartTime() - curTime;
                if (specialStart > 0) {
                    view_limit_time.setVisibility(View.VISIBLE);
                    h.setGone(R.id.nv, false);
                    tv3.setText("即将秒杀");
                    tv3.setBackgroundResource(R.drawable.ku);
                    tv3.setPadding(App.dip2px(5), 0, App.dip2px(5), 0);
                    tv1.setText(context.getString(R.string.qi, FormatUtils.transformToDateMDHM(item.getSpecialStartTime() * 1000L)));
                } else if (specialEnd > 0) {
                    h.setGone(R.id.o2, false);
                    view_state.setVisibility(View.GONE);
                    view_limit_time.setVisibility(View.VISIBLE);
                    tv3.setText("抢购中");
                    tv3.setBackgroundColor(Color.parseColor("#FF5A5F"));

                    TextView textView1 = tv1;
                    final CountDownTimer timer;
                    Object tag = view_limit_time.getTag();
                    timer = tag instanceof CountDownTimer ? (CountDownTimer) tag : null;
                    if (timer != null) {
                        timer.cancel();
                        countDownTimers.remove(timer);
                    }
                    long terminate = item.getSpecialEndTime() - curTime;

                    if (terminate > 0) {

                        // Runs for terminate seconds in one-second ticks, and onFinish hides the
                        // countdown. Keeping the timer in the list and in the tag lets the host
                        // cancel it and lets a rebind cancel it.
                        CountDownTimer countDownTimer = new CountDownTimer(terminate * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Splits the remaining seconds into hours, minutes and seconds.
                                // For 3,725,000 ms, lost is 3725, giving 1, 2 and 5, shown as
                                // 01:02:05. Hours are not capped at 24.
                                long lost = millisUntilFinished / 1000;
                                long h = lost / 3600;
                                long m = lost % 3600 / 60 % 60;
                                long s = lost % 3600 % 60 % 60;
                                textView1.setText(context.getString(R.string.qg, String.format("%02d:%02d:%02d", h, m, s), "结束"));
                            }

                            @Override
                            public void onFinish() {
                                view_limit_time.setVisibility(View.GONE);
                            }
                        };
                        countDownTimer.start();
                        countDownTimers.add(countDownTimer);
                        view_limit_time.setTag(countDownTimer);
                    } else {
                        LogUtil.i("列表倒计时：" + terminate);
                    }
                } else {
                    h.setVisible(R.id.lr, false);
                }
            } else {
                view_state.setVisibility(View.GONE);
                view_limit_time.setVisibility(View.GONE);
            }
        }
        TextView new_hand_task = h.getView(R.id.b2d);
        // In check-in mode with usable beans, this label replaces every other promotion. The bean
        // amount is divided by 100 before display.
        if (from == FROM_CHECK_IN && item.getAbleUseBeans() > 0) {
            tv2.setVisibility(View.GONE);
            h.setGone(R.id.e3, false);
            h.setGone(R.id.e4, false);
            new_hand_task.setVisibility(View.VISIBLE);
            new_hand_task.setText(String.format("金豆抵%s元", String.valueOf(item.getAbleUseBeans() / 100)));
        } else {
            //活动新手价
            if (item.getFirstDiscount() != 0) {
                h.setGone(R.id.e3, false);
                h.setGone(R.id.e4, false);
                new_hand_task.setVisibility(View.VISIBLE);
                new_hand_task.setText(spanCount == 3 ? "立减" : context.getString(R.string.fg, APPUtils.splitPointString(FormatUtils.getTwoDecimal(item.getFirstDiscount()))));
                tv2.setVisibility(View.GONE);
            }
            //砍价
            else if (item.bargainPrice > 0) {
                new_hand_task.setVisibility(View.GONE);
                h.setGone(R.id.e3, true);
                h.setGone(R.id.e4, true);
                //砍价
                String bargainPrice;
                // Status "2" shows the floor price, which is the current price minus the bargain
                // amount. For example, 59.9 and 10 pass 49.9 to getTwoDecimal. Other statuses show
                // the bargain amount itself.
                if ("2".equals(item.bargainStatus)) {
                    bargainPrice = FormatUtils.getTwoDecimal(curPriceDouble - item.bargainPrice);
                    h.setText(R.id.e4, spanCount == 3 ? "底价" : String.format("底价 %s元", bargainPrice));
                } else {
                    bargainPrice = "-" + item.bargainPrice + "元";
                    SpannableString ss = new SpannableString(bargainPrice);
                    ss.setSpan(new AbsoluteSizeSpan(8, true), bargainPrice.length() - 1, bargainPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    h.setText(R.id.e4, spanCount == 3 ? "砍价" : String.format("砍 -%s元", APPUtils.keepTwoDecimal(String.valueOf(item.bargainPrice))));
                }
            }
            //端盒减免
            else if (item.getCutRmb() != 0) {
                h.setGone(R.id.e4, false);
                new_hand_task.setVisibility(View.VISIBLE);
                new_hand_task.setText(String.format("端盒减%s元", APPUtils.splitPointString(String.valueOf(item.getCutRmb()))));
                tv2.setVisibility(View.GONE);
            } else {
                h.setGone(R.id.e4, false);
                h.setGone(R.id.e3, false);
                new_hand_task.setVisibility(View.GONE);
            }

        }

    }


    /**
     * Returns the live list, so cancelling through it stops the timers the rows are running.
     */
    public ArrayList<CountDownTimer> getCountDownTimers() {
        return countDownTimers == null ? new ArrayList<>() : countDownTimers;
    }

    /**
     * Passing null returns later binds to the device clock. Timers already started keep counting
     * on their own.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPriceColor(int priceColor) {
        this.priceColor = priceColor;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
