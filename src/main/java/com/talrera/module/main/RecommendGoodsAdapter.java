/*
 * Fills grid cells with recommended goods. convert sets side margins by column parity, then
 * bindItem sets the image, name, icon, price texts, discount label and a sale-state area. When a
 * special offer is running, bindItem starts a CountDownTimer that rewrites a text view every
 * second. Each timer is kept both as the count-down view's tag and in a shared list, so a recycled
 * cell cancels its old timer before rebinding, and callers can reach the timers through
 * getCountDownTimers.
 */
package com.talrera.module.main;

import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.RecommendGoodsEntity;
import com.talrera.module.app.App;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RMBTextView;

import java.util.ArrayList;
import java.util.List;

public class RecommendGoodsAdapter extends BaseQuickAdapter<RecommendGoodsEntity, BaseViewHolder> {

    /**
     * Timers started by bindItem; an entry leaves the list only when the cell holding it is
     * rebound, so finished timers stay until then.
     */
    private ArrayList<CountDownTimer> countDownTimers = new ArrayList<>();

    public RecommendGoodsAdapter(int layoutResId, @Nullable List<RecommendGoodsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendGoodsEntity item) {
        helper.getLayoutPosition();

        ConstraintLayout cl = helper.getView(R.id.hn);
        // Margins are changed on a new ConstraintLayout.LayoutParams copied from the current ones,
        // then applied back to the cell.
        ConstraintLayout.LayoutParams clParam = new ConstraintLayout.LayoutParams(cl.getLayoutParams());
        // Odd positions get 6dp left and 12dp right, even positions the reverse, so in two columns
        // the outer edges get 12dp and the gap between cells is 6+6=12dp; every cell gets a 15dp
        // bottom margin.
        if (helper.getLayoutPosition() % 2 == 1) {
            clParam.setMargins(ALDisplayMetricsManager.dip2px(App.mContext, 6), 0, ALDisplayMetricsManager.dip2px(App.mContext, 12), ALDisplayMetricsManager.dip2px(App.mContext, 15));
        } else {
            clParam.setMargins(ALDisplayMetricsManager.dip2px(App.mContext, 12), 0, ALDisplayMetricsManager.dip2px(App.mContext, 6), ALDisplayMetricsManager.dip2px(App.mContext, 15));
        }
        cl.setLayoutParams(clParam);

        APPUtils.setPercentSize(helper.getView(R.id.ah3), 1, 46);

        bindItem(helper, item);
    }

    private void bindItem(BaseViewHolder helper, RecommendGoodsEntity item) {

        Glide.with(App.mContext).load(APPUtils.getImgUrl(item.getPic())).into((ImageView) helper.getView(R.id.yy));

        helper.setText(R.id.azg, item.getGoodsName());

        // In BaseViewHolder the boolean of setGone means visible, so the icon is shown and loaded
        // only for a non-empty icon string and removed otherwise.
        if (!TextUtils.isEmpty(item.getIcon())) {
            helper.setGone(R.id.a3y, true);
            ImageUtil.loadImg((ImageView) helper.getView(R.id.a3y), item.getIcon());
        } else {
            helper.setGone(R.id.a3y, false);
        }

        ((RMBTextView) helper.getView(R.id.b_w)).setCustomizeText(App.mContext.getString(R.string.mt, item.getPrice()));
        helper.setVisible(R.id.aap, false);
        TextView tvMarketPrice = (TextView) helper.getView(R.id.b_y);
        String price;
        // Both prices are parsed before any branch, so a null or non-numeric special price throws
        // here even when the item has no special offer.
        double specialPrice = Double.parseDouble(item.getSpecialPrice());
        double marketPrice = Double.parseDouble(item.getPrice());
        // The struck-through original price appears only when the offer flag is "1" and the
        // special price is lower; for example, special 9.9 against 19.9 shows 19.9 struck and
        // sells at "9.90". An equal special price falls through to the regular branch.
        if (TextUtils.equals("1", item.getIsSpecialOffer()) && specialPrice < marketPrice) {
            tvMarketPrice.setVisibility(View.VISIBLE);
            tvMarketPrice.setText(App.mContext.getString(R.string.mt, item.getPrice()));
            tvMarketPrice.getPaint().setAntiAlias(true);//抗锯齿
            tvMarketPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            price = FormatUtils.getTwoDecimal(Double.parseDouble(item.getSpecialPrice()));
        } else {
            tvMarketPrice.setVisibility(View.GONE);
            price = FormatUtils.getTwoDecimal(Double.parseDouble(item.getPrice()));
            // Without an active offer, a virtual price that is non-empty and not the literal
            // string "0" is shown struck through as a reference price.
            if (!TextUtils.isEmpty(item.getVirtualPrice()) && !TextUtils.equals("0", item.getVirtualPrice())) {
                String virtualPrice = FormatUtils.getTwoDecimal(Double.parseDouble(item.getVirtualPrice()));
                tvMarketPrice.setText(App.mContext.getString(R.string.mt, virtualPrice));
                tvMarketPrice.getPaint().setAntiAlias(true);//抗锯齿
                tvMarketPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                tvMarketPrice.setVisibility(View.VISIBLE);
            }
        }

        TextView tvDiscount = (TextView) helper.getView(R.id.b2d);
        // The first discount takes precedence over the cut amount. Either one hides the struck
        // price text. A first discount also hides e3 as well as e4, while a cut hides only e4.
        if (item.getFirstDiscount() != 0) {
            helper.setGone(R.id.e3, false);
            helper.setGone(R.id.e4, false);
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(App.mContext.getString(R.string.fg, String.valueOf(item.getFirstDiscount())));
            tvMarketPrice.setVisibility(View.GONE);
        } else if (item.getCutRmb() != 0) {
            helper.setGone(R.id.e4, false);
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(String.format("端盒立减%s元", APPUtils.splitPointString(String.valueOf(item.getCutRmb()))));
            tvMarketPrice.setVisibility(View.GONE);
        } else {
            tvDiscount.setVisibility(View.GONE);
        }

        // Replaces the price text set earlier in bindItem with the chosen special or regular
        // price, formatted to two decimals.
        helper.setText(R.id.b_w, App.mContext.getString(R.string.mt, price));

        /* 倒计时 */
        long time = System.currentTimeMillis() / 1000;
        View viewUmberWord = helper.getView(R.id.nv);
        View viewCountDown = helper.getView(R.id.lr);
        TextView tvTime = helper.getView(R.id.bdq);
        TextView tvTomorrowSale = helper.getView(R.id.azv);
        TextView tvTag = helper.getView(R.id.b_t);
        // Before choosing a sale state, any timer left on this recycled cell is cancelled and
        // dropped from the list, so a previous item's timer cannot keep writing into this cell.
        Object oldTimer = viewCountDown.getTag();
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
            countDownTimers.remove(oldTimer);
            viewCountDown.setTag(null);
        }
        // States are checked in order: sold out, not yet on sale, special offer, then none. The
        // times are seconds since the epoch and are compared with the current time divided by
        // 1000; they are multiplied by 1000 only for formatting.
        if (item.getIsSoldOut() == 1) {
            helper.setGone(R.id.o2, true);
        } else if (time < item.getSaleTime()) {
            helper.setGone(R.id.o2, false);
            viewUmberWord.setVisibility(View.VISIBLE);
            viewCountDown.setVisibility(View.GONE);
            helper.setText(R.id.bdp, "即将开售");
            tvTime.setText(App.mContext.getString(R.string.qg, FormatUtils.transformToDateMDHM(item.getSaleTime() * 1000L), "开售"));
        } else if (TextUtils.equals("1", item.getIsSpecialOffer())) {
            long stopTime = item.getSpecialEndTime() - time;
            long startTime = item.getSpecialStartTime() - time;
            // An offer that has not started shows the count-down area with a start-time label. No
            // timer is started in this case.
            if (startTime > 0) {
                viewCountDown.setVisibility(View.VISIBLE);
                helper.setGone(R.id.nv, false);
                tvTag.setText("即将秒杀");
                tvTag.setBackgroundResource(R.drawable.ku);
                tvTag.setPadding(App.dip2px(5), 0, App.dip2px(5), 0);
                tvTomorrowSale.setText(App.mContext.getString(R.string.qi, FormatUtils.transformToDateMDHM(item.getSpecialStartTime() * 1000L)));
            } else if (stopTime > 0) {
                helper.setGone(R.id.o2, false);
                viewUmberWord.setVisibility(View.GONE);
                viewCountDown.setVisibility(View.VISIBLE);
                tvTag.setText("抢购中");
                tvTag.setBackgroundResource(0);

                CountDownTimer countDownTimer = null;

                Object tag = viewCountDown.getTag();
                if (tag instanceof CountDownTimer) {
                    countDownTimer = (CountDownTimer) tag;
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimers.remove(countDownTimer);
                }

                long restTime = item.getSpecialEndTime() - time;
                if (restTime > 0) {
                    // The timer runs for the remaining seconds times 1000 ms and ticks once per
                    // second.
                    countDownTimer = new CountDownTimer(restTime * 1000, 1000) {
                        @Override
                        public void onTick(long mills) {
                            // Example: 3725000 ms becomes 3725 s, giving hour 1 and restHour 125,
                            // so min is 2 and s is 5, which is shown as "01:02:05".
                            mills = mills / 1000;
                            long hour = mills / 3600;
                            long restHour = mills % 3600;
                            long min = restHour / 60;
                            long s = (restHour % 60) % 60;
                            tvTomorrowSale.setText(App.mContext.getString(R.string.qg, String.format("%02d:%02d:%02d", hour, min, s), "结束"));
                        }

                        @Override
                        public void onFinish() {
                            // On finish only the view is hidden; the timer stays as the tag and in
                            // the list until the cell is rebound.
                            viewCountDown.setVisibility(View.GONE);
                        }
                    };
                    countDownTimer.start();
                    countDownTimers.add(countDownTimer);
                    viewCountDown.setTag(countDownTimer);
                } else {
                    LogUtil.i("列表倒计时：" + restTime);
                }
            } else {
                // Once the offer window is over, setVisible(false) makes the count-down view
                // INVISIBLE, so it still takes up its space.
                helper.setVisible(R.id.lr, false);
            }
        } else {
            viewUmberWord.setVisibility(View.GONE);
            viewCountDown.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made by the caller affect the
     * tracked timers.
     */
    public ArrayList<CountDownTimer> getCountDownTimers() {
        return countDownTimers == null ? new ArrayList<CountDownTimer>() : countDownTimers;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so with stable ids it follows the slot and not the item
        // in it.
        return position;
    }
}
