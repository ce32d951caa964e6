/*
 * Binds product rows. Each row shows a picture, a name (the goods name when shopType is "mall",
 * otherwise the series name), an optional icon, a pre-sale tag and a price. During an active
 * special-offer window, the special price is shown and the original price is struck through. One
 * status is then chosen, in priority order: sold out, upcoming sale, upcoming flash sale, live
 * countdown, ended. Item times are epoch seconds, compared against the date field or, when it is
 * null, the current time. Each row's running CountDownTimer is kept in the tag of view azv so a
 * later bind can cancel it.
 */
package com.talrera.module.zerolottery;

import android.content.Context;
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
import com.talrera.module.app.App;
import com.talrera.module.main.MainDolls;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RMBTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LotterySaleTopicAdapter extends BaseQuickAdapter<MainDolls, BaseViewHolder> {

    private Context context;
    private Date date;

    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    private String shopType;

    public LotterySaleTopicAdapter(Context context, int layoutResId, @Nullable List<MainDolls> data, String shopType) {
        super(layoutResId, data);
        this.context = context;
        this.shopType = shopType;
    }

    private void fillItem(final BaseViewHolder holder, MainDolls item) {

        // Falls back to the current time when no date is held.
        Date date = this.date;
        if (date == null) date = new Date();

        // Converted to seconds to match the item's sale and special times, which are multiplied by
        // 1000 wherever milliseconds are needed.
        long nowTime = date.getTime() / 1000;

        ImageUtil.loadImg((ImageView) holder.getView(R.id.yy), item.getPic());
        if (TextUtils.equals(shopType, "mall")) {
            holder.setText(R.id.azg, item.getGoodsName());
        } else {
            holder.setText(R.id.azg, item.getSeriesName());
        }
        if (!TextUtils.isEmpty(item.getIcon())) {
            holder.setGone(R.id.a3y, true);
            ImageUtil.loadImg((ImageView) holder.getView(R.id.a3y), item.getIcon());
        } else {
            holder.setGone(R.id.a3y, false);
        }
        int preSale = item.getPreSale();
        if (preSale == 1) {
            holder.setVisible(R.id.aap, true);
            holder.setText(R.id.bc2, "预售");
        } else {
            holder.setVisible(R.id.aap, false);
        }

        View specialOfferLayout = holder.getView(R.id.a6d);
        TextView roomPriceText = (TextView) holder.getView(R.id.b_y);

        long startTime = item.getSpecialStartTime();
        long endTime = item.getSpecialEndTime();

        final String realPrice;
        // Both bounds are strict. With start 100 and end 200, a nowTime of 150 shows the special
        // price, while exactly 100 or 200 shows the normal price.
        if (TextUtils.equals("1", item.getIsSpecialOffer()) && nowTime > startTime && nowTime < endTime) {

            specialOfferLayout.setVisibility(View.VISIBLE);
            roomPriceText.setVisibility(View.VISIBLE);
            roomPriceText.setText(context.getString(R.string.mt, item.getPrice()));
            roomPriceText.getPaint().setAntiAlias(true);
            roomPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // parseDouble needs a numeric string and throws NumberFormatException otherwise.
            realPrice = FormatUtils.getTwoDecimal(Double.parseDouble(item.getSpecialPrice()));

        } else {
            specialOfferLayout.setVisibility(View.GONE);
            roomPriceText.setVisibility(View.GONE);

            realPrice = FormatUtils.getTwoDecimal(Double.parseDouble(item.getPrice()));
        }
        String mDlutin = context.getString(R.string.mt, realPrice);
        ((RMBTextView) holder.getView(R.id.b_w)).setCustomizeText(mDlutin);

        TextView bdpTextView = holder.getView(R.id.bdp);
        // Clears any drawables left on bdp, because holders are reused across items.
        bdpTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        // Every status view is reset before one branch turns its own views back on, so a recycled
        // holder shows none of its previous item's state. setVisible(false) keeps the view's
        // space, while setGone(false) removes it.
        holder.setVisible(R.id.lr, false);
        holder.setGone(R.id.nv, false);
        holder.setGone(R.id.o2, false);
        holder.setGone(R.id.a27, false);
        holder.setGone(R.id.bdm, false);
        // The running timer lives in azv's tag. A recycled holder's old timer is cancelled
        // whatever the new item's state, or it would keep writing into these views.
        CountDownTimer oldTimer = (CountDownTimer) holder.getView(R.id.azv).getTag();
        if (oldTimer != null) {
            oldTimer.cancel();
            holder.getView(R.id.azv).setTag(null);
        }

        // Sold out wins over every other state, even for an item inside an active special-offer
        // window.
        if (item.getIsSoldOut() == 1) { //已售罄
            holder.setGone(R.id.o2, true);
            holder.setGone(R.id.bdm, true);
            holder.setText(R.id.bdm, "已售罄");
        } else if (item.getIsSale() == 0 && nowTime < item.getSaleTime()) {  //预售
            holder.setGone(R.id.o2, false);
            holder.setGone(R.id.nv, true);
            holder.setText(R.id.bdp, "- 即将开售 -");
            holder.setText(R.id.bdq, context.getString(R.string.p6, FormatUtils.transformToDateMDHM(item.getSaleTime() * 1000L)));
        } else if (TextUtils.equals("1", item.getIsSpecialOffer())) { //限时秒抢

            holder.setGone(R.id.o2, false);

            // Both differences are in seconds. A positive startLeftTime means the window has not
            // opened yet.
            long specialOfferLeftTime = item.getSpecialEndTime() - nowTime;
            long startLeftTime = item.getSpecialStartTime() - nowTime;

            if (startLeftTime > 0) {
                holder.setGone(R.id.nv, true);
                holder.setText(R.id.bdp, "- 即将秒杀 -");
                holder.setText(R.id.bdq, context.getString(R.string.qi, FormatUtils.transformToDateMDHM(item.getSpecialStartTime() * 1000L)));
            } else if (specialOfferLeftTime > 0) {
                holder.setVisible(R.id.lr, true);
                String date1 = FormatUtils.transformToDateMDHM(item.specialEndTime * 1000L);
                holder.setText(R.id.azv, context.getString(R.string.qh, date1));

                // Converted to milliseconds for CountDownTimer. For example, an end of 1000 s with
                // now at 400 s gives 600000 ms, ticking once per second.
                long countDownTime = item.getSpecialEndTime() * 1000L - nowTime * 1000L;

                CountDownTimer timer = new CountDownTimer(countDownTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        // Hours are not wrapped at 24. For example, 3725000 ms is 3725 s, which
                        // gives 1 h, 2 min and 5 s, shown as "01:02:05". The chained % 60 terms
                        // leave sec % 60 unchanged.
                        long sec = millisUntilFinished / 1000;
                        long hour = sec / 3600;
                        long minutes = sec % 3600 / 60;
                        long securitys = sec % 3600 % 60 % 60;

                        String countdownStr = String.format("%02d:%02d:%02d", hour, minutes, securitys);
                        holder.setText(R.id.azv, context.getString(R.string.qg, countdownStr, "结束"));
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown runs out, the row switches to the same ended state as
                        // the window-passed branch below.
                        holder.setVisible(R.id.lr, false);
                        holder.setGone(R.id.o2, true);
                        holder.setGone(R.id.bdm, true);
                        holder.setText(R.id.bdm, "已结束");
                    }
                };
                timer.start();
                // Stored so the next bind of this holder can cancel this timer.
                holder.getView(R.id.azv).setTag(timer);

            } else {
                // The special-offer window has already closed.
                holder.setVisible(R.id.lr, false);
                holder.setGone(R.id.o2, true);
                holder.setGone(R.id.bdm, true);
                holder.setText(R.id.bdm, "已结束");
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDolls item) {

        //设置宽度
        helper.getLayoutPosition();
        View itemView = helper.getView(R.id.ah3);
        APPUtils.setPercentSize(itemView, 1, 46);

        fillItem(helper, item);
        // The first item gets 15dp padding on both sides and later items get only right padding.
        // This keeps a 15dp gap between items and at both outer edges.
        if(helper.getAdapterPosition() ==0) {
            helper.itemView.setPadding(App.dip2px(15),0,App.dip2px(15),0);
        }else{
            helper.itemView.setPadding(0,0,App.dip2px(15),0);
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the adapter positions, so an id follows the position rather than the item.
        return position;
    }

    public void setDate(Date date) {
    }

    public Date getDate() {
        return this.date;
    }
}
