/*
 * Binds each MainDolls item to one grid cell: convert sizes the cell, then fillItem fills in the
 * image, title, badges, price lines and a sale-status area. Every time check uses one "now" in
 * seconds, taken from the Date set through setmDate or else from the device clock. The price block
 * chooses a struck-out special, virtual or hidden original price, then shows at most one discount
 * label. The status block first resets the shared views and cancels any CountDownTimer left in the
 * time view's tag, because holders are recycled. themeType and showMiaoshaEnd, set from outside,
 * change the title source and the ended-offer display.
 */
package com.talrera.module.main;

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
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RMBTextView;

import java.util.Date;
import java.util.List;

public class SaleTopicAdapter extends BaseQuickAdapter<MainDolls, BaseViewHolder> {

    private Context context;
    /**
     * When set, this replaces the device clock as the current time for every comparison in
     * fillItem. It is read only while binding, so a new value affects only cells bound afterwards.
     */
    private Date date;
    /**
     * Only the value 1 makes an ended special offer show its sold-out text; any other value leaves
     * the status area as it was reset.
     */
    private int showMiaoshaEnd;
    /**
     * A value of 1 shows the goods name as the title; every other value, including the default 0,
     * shows the series name.
     */
    private int themeType;
    public SaleTopicAdapter(Context context, int layoutResId, @Nullable List<MainDolls> data) {
        super(layoutResId, data);
        this.context = context;
    }

    private void fillItem(final BaseViewHolder holder, MainDolls item) {
        // Item times are stored in seconds, so the milliseconds are divided down here and
        // multiplied back by 1000 only for formatting; for example, 90,500 ms gives now = 90.
        long now = date != null ? date.getTime() / 1000 : System.currentTimeMillis() / 1000;

        ImageUtil.loadImg(((ImageView) holder.getView(R.id.yy)), item.getPic());
        if (themeType ==1){
            holder.setText(R.id.azg, item.getGoodsName());
        }else {
            holder.setText(R.id.azg, item.getSeriesName());
        }
        // In this adapter library setGone(id, true) makes the view visible and false makes it
        // GONE, so the icon only takes space when it has a URL.
        if (!TextUtils.isEmpty(item.getIcon())) {
            holder.setGone(R.id.a3y, true);

            ImageUtil.loadImg(((ImageView) holder.getView(R.id.a3y)), item.getIcon());
        } else {
            holder.setGone(R.id.a3y, false);
        }

        // 根据预售状态，判断是否显示预售标签
        if (item.getPreSale() == 1) {
            // setVisible hides with INVISIBLE, so the presale badge keeps its space and the layout
            // does not shift between cells.
            holder.setVisible(R.id.aap, true);
            holder.setText(R.id.bc2, "预售");
        }else{
            holder.setVisible(R.id.aap, false);
        }

        TextView firstPricePrice = holder.getView(R.id.b_y);
        double specialPrice;//特价
        // 根据是否在特价时间段内，并且时间段在当前时间之后，才显示，否则不显示特价
        item.getSpecialStartTime();
        long specialEndTime = item.getSpecialEndTime();
        // Only the end time is checked here, so an offer whose start is still ahead already shows
        // its special price. A price string that is empty or not numeric makes parseDouble throw,
        // and the bind fails.
        if (TextUtils.equals("1", item.getIsSpecialOffer()) && now < specialEndTime) {
            // 在原价基础上删除线显示
            firstPricePrice.setVisibility(View.VISIBLE);
            firstPricePrice.setText(context.getString(R.string.mt, FormatUtils.getTwoDecimal(Double.parseDouble(item.getPrice()))));

            firstPricePrice.getPaint().setAntiAlias(true);
            // setFlags replaces every paint flag on this recycled view, so anti-aliasing must be
            // passed again together with the strike-through flag.
            firstPricePrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

            specialPrice = Double.parseDouble(item.getSpecialPrice());
            specialPrice = Double.parseDouble(item.getSpecialPrice());
        } else {
            // 隐藏删除线原价
            firstPricePrice.setVisibility(View.GONE);
            specialPrice = Double.parseDouble(item.getPrice());
            specialPrice = Double.parseDouble(item.getPrice());
            // 虚拟价格
            boolean vp = TextUtils.isEmpty(item.getVirtualPrice()) || TextUtils.equals("0", item.getVirtualPrice());
            if (!vp){
                double virtualPrice = Double.parseDouble(item.getVirtualPrice());
                firstPricePrice.setText(context.getString(R.string.mt, FormatUtils.getTwoDecimal(virtualPrice)));
                firstPricePrice.getPaint().setAntiAlias(true);
                firstPricePrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                firstPricePrice.setVisibility(View.VISIBLE);
            }
        }
        // 商品价格取两位小数
        String price = FormatUtils.getTwoDecimal(specialPrice);

        // The shown price uses the same R.string.mt format as the struck-out price, so both lines
        // look alike.
        String priceStr = context.getString(R.string.mt, price);
        ((RMBTextView) holder.getView(R.id.b_w)).setCustomizeText(priceStr);

        TextView update = holder.getView(R.id.b2d);
        // 商品优惠折扣
        if (item.getFirstDiscount() != 0) {
            holder.setGone(R.id.e3, false);
            holder.setGone(R.id.e4, false);
            update.setVisibility(View.VISIBLE);
            update.setText(context.getString(R.string.fg, String.valueOf(item.getFirstDiscount())));
            // 隐藏删除线原价
            firstPricePrice.setVisibility(View.GONE);
        } else if (item.bargainPrice > 0) {
            update.setVisibility(View.GONE);
            holder.setGone(R.id.e4, true);
            // For status "2" the floor price is the shown price minus the bargain; for example,
            // 59.90 - 10.0 gives "底价 49.90元". A null bargainStatus would throw here.
            if (item.bargainStatus.equals("2")) {
                holder.setText(R.id.e4, String.format("底价 %s元", FormatUtils.getTwoDecimal(specialPrice - item.bargainPrice)));
            } else {
                String text = "-" + item.bargainPrice + "元";
                Spannable priceSpan = new SpannableString(text);
                AbsoluteSizeSpan parityDateSpan = new AbsoluteSizeSpan(8, true);
                priceSpan.setSpan(parityDateSpan, text.length() - 1, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.e4, String.format("砍 -%s元", APPUtils.subZeroAndDot(String.valueOf(item.bargainPrice))));
            }
        } else if (item.getCutRmb() != 0) {
            holder.setGone(R.id.e4, false);
            update.setVisibility(View.VISIBLE);
            update.setText(String.format("端盒立减%s元", APPUtils.splitPointString(String.valueOf(item.getCutRmb()))));
            // 隐藏删除线原价
            firstPricePrice.setVisibility(View.GONE);
        } else {
            holder.setGone(R.id.e4, false);
            holder.setGone(R.id.e3, false);
            update.setVisibility(View.GONE);
        }

        TextView size = holder.getView(R.id.bdp);
        TextView roomStatus = holder.getView(R.id.b_t);
        TextView time = holder.getView(R.id.azv);

        // The shared status views are reset before any branch runs, so a recycled holder never
        // keeps another item's drawable, labels or background.
        size.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // 售罄状态优先于预售显示
        holder.setVisible(R.id.lr, false);
        holder.setGone(R.id.nv, false);
        holder.setGone(R.id.a27, false);
        holder.setGone(R.id.bdm, false);
        // onFinish can overwrite this label with its own text, so the sold-out text is restored on
        // every bind.
        holder.setText(R.id.bdm, R.string.label_sell_out);
        roomStatus.setText("");
        roomStatus.setBackgroundResource(0);
        // A timer from an earlier bind of this holder would keep writing into it for a different
        // item. It is cancelled and the tag cleared before the new state is chosen.
        CountDownTimer runningTimer = (CountDownTimer) time.getTag();
        if (runningTimer != null) {
            runningTimer.cancel();
            time.setTag(null);
        }
        // Status priority: sold out, then not yet on sale with the sale time still ahead, then
        // special offer; anything else hides the status rows.
        if (item.getIsSoldOut() == 1) {
            holder.setGone(R.id.o2, true);
            holder.setGone(R.id.bdm, true);
        } else if (item.getIsSale() == 0 && now < item.getSaleTime()) {
            holder.setGone(R.id.o2, false);
            holder.setGone(R.id.nv, true);
            holder.setText(R.id.bdp, "- 即将开售 -");
            holder.setText(R.id.bdq, context.getString(R.string.p6, FormatUtils.transformToDateMDHM(item.getSaleTime() * 1000)));
        }
        // 判断是否为特价商品，显示特价商品结束时间
        else if (TextUtils.equals("1", item.getIsSpecialOffer())) {
            holder.setGone(R.id.o2, false);
            // startDvalue is the seconds until the offer ends and dvalue the seconds until it
            // starts. Example with start 160 and end 400: at now = 100, dvalue is 60, so the offer
            // is upcoming; at now = 200 it is running; at now = 500 both are negative, so it has
            // ended.
            long startDvalue = item.getSpecialEndTime() - now;
            long dvalue = item.getSpecialStartTime()- now;
            if(dvalue>0){
                holder.setGone(R.id.nv, false);
                holder.setVisible(R.id.lr, true);
                roomStatus.setText("即将秒杀");
                roomStatus.setBackgroundResource(R.drawable.ku);
                time.setText(context.getString(R.string.qi, FormatUtils.transformToDateMDHM(item.getSpecialStartTime() * 1000)));
            }else if(startDvalue > 0){
                holder.setVisible(R.id.lr, true);
                holder.setText(R.id.azv, context.getString(R.string.qh, FormatUtils.transformToDateMDHM(item.specialEndTime * 1000)));
                // dvalue is reused as the milliseconds left for the timer; for example, end 400
                // and now 200 give 200,000 ms.
                dvalue = item.getSpecialEndTime() * 1000 - now*1000;
                CountDownTimer oldTime = (CountDownTimer) holder.getView(R.id.azv).getTag();
                if (oldTime != null) {
                    oldTime.cancel();
                }

                CountDownTimer downTimer = new CountDownTimer(dvalue, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Hours are not wrapped at 24, so 90,061,000 ms shows as 25:01:01.
                        long seconds = (millisUntilFinished / 1000) % 60; // 秒
                        long minutes = (millisUntilFinished / 1000) / 60 % 60; // 分钟
                        long hours = (millisUntilFinished / 1000) / 3600; // 小时
                        seconds %= 60;
                        holder.setText(R.id.azv, context.getString(R.string.qg, String
                                .format("%02d:%02d:%02d",  hours, minutes, seconds),"结束"));
                    }

                    @Override
                    public void onFinish() {
                        // When the timer runs out, the cell switches to the ended state in place,
                        // without waiting for a rebind.
                        holder.setVisible(R.id.lr, false);
                        holder.setGone(R.id.o2, true);
                        holder.setGone(R.id.bdm, true);
                        holder.setText(R.id.bdm, "已结束");
                    }
                };
                downTimer.start();
                // The timer is kept in the view's tag so the next bind of this holder can find it
                // and cancel it.
                holder.getView(R.id.azv).setTag(downTimer);

            }else {
                if(showMiaoshaEnd==1){
                    holder.setVisible(R.id.lr, true);
                    holder.setGone(R.id.o2, false);
                    holder.setText(R.id.b_t, "已抢光");
                    roomStatus.setBackgroundResource(R.drawable.kv);
                    holder.setText(R.id.azv, "可按原价购买");
                }

            }
        }
        else {
            holder.setGone(R.id.nv, false);
            holder.setGone(R.id.o2, false);
        }



    }


    @Override
    protected void convert(BaseViewHolder helper, MainDolls item) {
        final int index = helper.getLayoutPosition();
        // 按比例设置条目尺寸
        APPUtils.setPercentSize(helper.getView(R.id.ah3), 1, (float) 46.0);
        //item的内容
        fillItem(helper, item);


    }

    public int getShowMiaoshaEnd() {
        return showMiaoshaEnd;
    }

    public void setShowMiaoshaEnd(int showMiaoshaEnd) {
        this.showMiaoshaEnd = showMiaoshaEnd;
    }

    public Date getmDate() {
        return date;
    }

    public void setmDate(Date mDate) {
        this.date = mDate;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    /**
     * Ids equal adapter positions, so stable-id handling follows positions, not item identity.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
