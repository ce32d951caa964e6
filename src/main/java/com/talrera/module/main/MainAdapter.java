/*
 * Binds MainDolls entries into grid or list cells for BaseQuickAdapter. convert first sizes the
 * cell according to spanCount. bindItem then resets every badge, label and countdown row before
 * choosing among sold-out, upcoming-sale, flash-sale and normal states, comparing item times in
 * seconds against the date given to setDate or the device clock. A running flash-sale countdown is
 * a CountDownTimer stored as the tag of the countdown row, and it is cancelled whenever the cell
 * is rebound or recycled, so each row holds at most one. The main price, the struck-through price
 * and the bottom promotion line are chosen last, and form and groupType change which badges and
 * prices appear.
 */
package com.talrera.module.main;

import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RMBTextView;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainAdapter extends BaseQuickAdapter<MainDolls, BaseViewHolder> {

    private Context context;

    private int groupType;
    /**
     * Rank badge drawables: adapter positions 0 through 3 select entries 0 through 3.
     */
    private int[] imageResIds = {R.drawable.aak, R.drawable.aal, R.drawable.aam, R.drawable.aan};
    /**
     * Checked in bindItem: 3 enables rank badges, 1 forces the regular price with no
     * struck-through price, and any value other than 1 or 2 hides the countdown row when no
     * flash-sale state applies.
     */
    private int form;

    /**
     * Optional reference time; when null, bindItem uses the device clock.
     */
    private Date date;

    public MainAdapter(Context context, int layoutResId, @Nullable List<MainDolls> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        // IDs are just positions, so they identify slots rather than items and change when the
        // data shifts.
        return position;
    }

    public int getForm() {
        return form;
    }

    public void setForm(int form) {
        this.form = form;
    }

    /**
     * Defaults to 2; the values 1, 2 and anything else select different cell sizes in convert, and
     * 1 or 3 also shrink some text in bindItem.
     */
    private int spanCount = 2;

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDolls item) {
        // Any exception while sizing or binding is printed and swallowed, leaving the cell in
        // whatever state it reached before the failure.
        try {
            View item1 = helper.getView(R.id.ah3);
            if (spanCount == 2) {
                APPUtils.setPercentSize(item1, 1, 46);
            } else if (spanCount == 1) {
                // In single-column mode the whole item view is resized as well and gets a 9 dp
                // right padding.
                APPUtils.setPercentSize(helper.itemView, 0, 28);
                APPUtils.setPercentSize(item1, 1, 27);
                helper.itemView.setPadding(0, 0, App.dip2px(9), 0);
            } else {
                APPUtils.setPercentSize(item1, 1, 28);
            }
            bindItem(helper, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A cell that leaves the list (a new data set, the other adapter swapped in) stops its
     * countdown; the next bind starts the one its item needs.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        View countdown = holder.getView(R.id.lr);
        if (countdown != null) {
            cancelCountdown(countdown);
        }
    }

    /**
     * Cancels the countdown kept on the cell's countdown row, if any, and clears the tag.
     */
    private static void cancelCountdown(View rl_countdwon) {
        Object oldTimer = rl_countdwon.getTag();
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
            rl_countdwon.setTag(null);
        }
    }

    /**
     * 绑定单个商品的图片、标签、价格与倒计时
     */
    private void bindItem(BaseViewHolder helper, MainDolls item) {
        // Appends query parameters carrying the pixel size of 165 dp as both width and height; if
        // dip2px(165) is 495, the URL ends with ?imageView2/1/w/495/h/495.
        String pic = String.format(Locale.US, "%s?imageView2/1/w/%d/h/%d", item.getPic(), App.dip2px(165), App.dip2px(165));
        ImageUtil.loadImg((ImageView) helper.getView(R.id.yy), pic);

        View view_sale = helper.getView(R.id.nv);
        View rl_countdwon = helper.getView(R.id.lr);

        TextView tv_sale = helper.getView(R.id.bdq);
        TextView tv_countdown = helper.getView(R.id.azv);
        TextView tv_status = helper.getView(R.id.b_t);
        TextView sell_out = helper.getView(R.id.bdm);
        TextView isDeposit = helper.getView(R.id.bfy);
        ImageView rank = helper.getView(R.id.a4b);

        // Set only when a rank badge is shown; a ranked cell then skips both flash-sale countdown
        // states.
        boolean rankShow = false;
        // Each bind first hides badges and rows and cancels any timer left on this reused cell, so
        // a previous item's state cannot show through.
        helper.setGone(R.id.a27, false);
        sell_out.setVisibility(View.GONE);
        view_sale.setVisibility(View.GONE);
        rl_countdwon.setVisibility(View.GONE);
        cancelCountdown(rl_countdwon);

        // 定金
        if (item.getIsDeposit() == 1) {
            isDeposit.setVisibility(View.VISIBLE);
            isDeposit.setTextColor(Color.WHITE);
            isDeposit.setBackgroundResource(R.drawable.a0a);
            isDeposit.setText("定金");
        } else {
            isDeposit.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item.getSeriesName())) {
            helper.setText(R.id.azg, item.getGoodsName());
        } else {
            helper.setText(R.id.azg, item.getSeriesName());
        }
        if (!TextUtils.isEmpty(item.getIcon())) {
            helper.setGone(R.id.a3y, true);
            ImageUtil.loadImg((ImageView) helper.getView(R.id.a3y), item.getIcon());
        } else {
            helper.setGone(R.id.a3y, false);
        }

        // 排名角标只在前四项显示
        if (form == 3) {
            // Only in form 3 with group type 0 do positions 0 through 3 each get their own badge
            // and later positions hide it; in other forms the badge's visibility is left as it
            // was.
            if (groupType == 0 && helper.getAdapterPosition() <= 3) {
                rankShow = true;
                rank.setVisibility(View.VISIBLE);
                rank.setImageResource(imageResIds[helper.getAdapterPosition()]);
            } else {
                rank.setVisibility(View.GONE);
            }
        }

        // 预售

        helper.setVisible(R.id.aap, false);
        // Deposit wins over presale for the badge; when neither flag is set the badge is hidden.
        if (item.getIsDeposit() == 1) {
            isDeposit.setVisibility(View.VISIBLE);
            isDeposit.setTextColor(Color.WHITE);
            isDeposit.setBackgroundResource(R.drawable.a0a);
            isDeposit.setText("定金");
        } else if (item.getPreSale() == 1) {
            isDeposit.setVisibility(View.VISIBLE);
            isDeposit.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5));
            isDeposit.setBackgroundResource(R.drawable.ak5);
            isDeposit.setText("预售");
        } else {
            helper.setVisible(R.id.bfy, false);
        }

        // 当前时间与预售时间比较

        long currTime = 0;
        // Comparisons are in whole seconds, matching the item's sale and special times, which are
        // multiplied by 1000 only for formatting.
        if (date != null) {
            currTime = date.getTime() / 1000;
        } else {
            currTime = System.currentTimeMillis() / 1000;
        }

        // Branches in priority order: sold out, then not yet on sale, then the flash-sale states,
        // so a sold-out item never shows a countdown.
        if (item.getIsSoldOut() == 1) {  // 售罄
            helper.setGone(R.id.o2, true);
            sell_out.setVisibility(View.VISIBLE);
        } else if (currTime < item.getSaleTime()) {
            // 即将开售
            helper.setGone(R.id.o2, false);
            view_sale.setVisibility(View.VISIBLE);
            rl_countdwon.setVisibility(View.GONE);
            helper.setText(R.id.bdp, "即将开售");
            tv_sale.setText(context.getString(R.string.qg, FormatUtils.transformToDateMDHM(item.getSaleTime() * 1000L), "开售"));
            if (spanCount == 1 || spanCount == 3) {
                TextView textView = helper.getView(R.id.bdp);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dip2px(8));
                tv_sale.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dip2px(10));
            }
        } else {
            if (TextUtils.equals("1", item.getIsSpecialOffer())) {
                // Both values are seconds from now: with currTime 1000, start 1600 and end 5200,
                // specialStart is 600 and the upcoming branch shows the start time; once the start
                // has passed but the end is ahead, the countdown branch runs.
                long specialEnd = item.getSpecialEndTime() - currTime;
                long specialStart = item.getSpecialStartTime() - currTime;
                if (specialStart > 0 && !rankShow) {
                    rl_countdwon.setVisibility(View.VISIBLE);
                    helper.setGone(R.id.nv, false);
                    tv_status.setText("即将秒杀");
                    tv_status.setBackgroundResource(R.drawable.ku);
                    tv_countdown.setText(context.getString(R.string.qi, FormatUtils.transformToDateMDHM(item.getSpecialStartTime() * 1000L)));
                } else if (specialEnd > 0 && !rankShow) {
                    helper.setGone(R.id.o2, false);
                    view_sale.setVisibility(View.GONE);
                    rl_countdwon.setVisibility(View.VISIBLE);
                    tv_status.setText("抢购中");
                    tv_status.setBackgroundResource(0);
                    // A timer still tagged on the row is cancelled before a new one replaces the
                    // tag.
                    CountDownTimer countDownTimers = null;
                    Object tag = rl_countdwon.getTag();
                    if (tag instanceof CountDownTimer) {
                        countDownTimers = (CountDownTimer) tag;
                    }
                    if (countDownTimers != null) {
                        countDownTimers.cancel();
                    }
                    if (specialEnd > 0) {
                        CountDownTimer countDownTimer = new CountDownTimer(specialEnd * 1000L, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // A closed page's countdown stops here, so it no longer holds the
                                // page and its views.
                                if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                                    cancel();
                                    return;
                                }
                                // Splits the remainder: 3725000 ms gives 3725 s, that is 1 hour, 2
                                // minutes and 5 seconds, shown as 01:02:05; hours are not capped
                                // at 24.
                                long sec = millisUntilFinished / 1000;
                                long hour = sec / 3600;
                                long min = sec % 3600 / 60;
                                long s = sec % 3600 % 60 % 60;
                                tv_countdown.setText(context.getString(R.string.qg, String.format("%02d:%02d:%02d", hour, min, s), "结束"));
                            }

                            @Override
                            public void onFinish() {
                                // When the sale ends only the row is hidden; the prices stay as
                                // bound until the next bind.
                                rl_countdwon.setVisibility(View.GONE);
                            }
                        };
                        countDownTimer.start();
                        // onViewRecycled and the next bind read this tag to find and cancel the
                        // timer.
                        rl_countdwon.setTag(countDownTimer);
                    } else {
                        LogUtil.i("列表倒计时：" + specialEnd);
                    }
                } else if (form != 1 && form != 2) {
                    // Reached when neither countdown state applies, including when a rank badge is
                    // showing.
                    helper.setVisible(R.id.lr, false);
                }
            } else {
                view_sale.setVisibility(View.GONE);
                rl_countdwon.setVisibility(View.GONE);
            }
        }
        // 原价历史价格
        TextView price_oldprice = (TextView) helper.getView(R.id.b_y);
        long startTime = item.getSpecialStartTime();
        long endTime = item.getSpecialEndTime();
        String oldPrice;
        double price;
        // While a flash sale has not ended, the special price becomes the main price and the
        // regular price is struck through. Otherwise the regular price is the main price, and a
        // virtual price that is present and not "0" is struck through. oldPrice carries the main
        // price.
        if (TextUtils.equals("1", item.getIsSpecialOffer()) && currTime < endTime) {
            price_oldprice.setVisibility(View.VISIBLE);
            price_oldprice.setText(context.getString(R.string.mt, APPUtils.keepTwoDecimal(item.getPrice())));
            price_oldprice.getPaint().setAntiAlias(true);
            price_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            oldPrice = APPUtils.keepTwoDecimal(item.getSpecialPrice());
            price = Double.parseDouble(item.getSpecialPrice());
        } else {
            oldPrice = APPUtils.keepTwoDecimal(item.getPrice());
            price_oldprice.setVisibility(View.GONE);
            price = Double.parseDouble(item.getPrice());
            if (!TextUtils.isEmpty(item.getVirtualPrice()) && !TextUtils.equals(item.getVirtualPrice(), "0")) {
                String p = FormatUtils.getTwoDecimal(Double.parseDouble(item.getVirtualPrice()));
                price_oldprice.setText(context.getString(R.string.mt, APPUtils.keepTwoDecimal(p)));
                price_oldprice.getPaint().setAntiAlias(true);
                price_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                price_oldprice.setVisibility(View.VISIBLE);
            }
        }

        // Form 1 overrides the choice above: the regular price is shown with no struck-through
        // price.
        if (form == 1) {
            oldPrice = APPUtils.keepTwoDecimal(item.getPrice());
            price_oldprice.setVisibility(View.GONE);
        }

        // 首次减入款项
        TextView bottom_line = helper.getView(R.id.b2d);
        if (spanCount == 3) {
            bottom_line.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dip2px(8));
        }
        // Only one promotion line is shown, in this order: first discount, bargain, cut amount;
        // first discount and cut amount also hide the struck-through price.
        if (item.getFirstDiscount() != 0) {
            helper.setGone(R.id.e3, false);
            helper.setGone(R.id.e4, false);
            bottom_line.setVisibility(View.VISIBLE);
            // In three-column mode only a short label fits; otherwise the discount amount is
            // formatted into the resource string.
            bottom_line.setText(spanCount == 3 ? "立减" : context.getString(R.string.fg, APPUtils.splitPointString(FormatUtils.getTwoDecimal(item.getFirstDiscount()))));
            price_oldprice.setVisibility(View.GONE);
        } else if (item.bargainPrice > 0) {
            bottom_line.setVisibility(View.GONE);
            helper.setGone(R.id.e4, true);
            // Status "2" shows the floor price, price minus the bargain amount: a price of 59.9
            // with bargainPrice 10 gives 49.9 before two-decimal formatting. Here price is the
            // special or regular price parsed above, even when form 1 shows the regular one. Other
            // statuses show the cut amount itself.
            if (item.bargainStatus.equals("2")) {
                helper.setText(R.id.e4, String.format("底价 %s元", FormatUtils.getTwoDecimal(price - item.bargainPrice)));
            } else {
                String cb = "-" + item.bargainPrice + "元";
                SpannableString spannableString = new SpannableString(cb);
                spannableString.setSpan(new AbsoluteSizeSpan(8, true), cb.length() - 1, cb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.e4, String.format("砍 -%s元", APPUtils.keepTwoDecimal(String.valueOf(item.bargainPrice))));
            }
        } else if (item.getCutRmb() != 0) {
            helper.setGone(R.id.e4, false);
            bottom_line.setVisibility(View.VISIBLE);
            bottom_line.setText(String.format("端盒减%s元", APPUtils.splitPointString(String.valueOf(item.getCutRmb()))));
            price_oldprice.setVisibility(View.GONE);

        } else {
            helper.setGone(R.id.e4, false);
            helper.setGone(R.id.e3, false);
            bottom_line.setVisibility(View.GONE);
        }
        // The main price view receives the chosen price, formatted through the currency string
        // resource.
        String price_yxb = context.getString(R.string.mt, APPUtils.keepTwoDecimal(oldPrice));
        RMBTextView doll_price = (RMBTextView) helper.getView(R.id.b_w);
        doll_price.setCustomizeText(price_yxb);
    }
}
