/*
 * Renders grid cards, each holding a small grid of commodities, and routes a tap on a card to a
 * screen chosen by its grid type. convert picks the card's gradient from group, calls bindGrid
 * with two spans for view type 0 or four for type 3, then installs the click handler. bindGrid
 * trims the commodity list, builds a fresh GridLayoutManager and inner adapter, and fills the
 * header. For grid type 2 the header shows a live countdown. One CountDownTimer and the TextView
 * it writes into are shared by all cards, so at most one countdown runs at a time. It is cancelled
 * on detach or when its own status view is rebound.
 */
package com.talrera.module.main;

import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.NewJiuGongGeEntity;
import com.talrera.constant.MyConstants;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.bargain.BargainingActivity;
import com.talrera.module.spike.SpikeActivity;
import com.talrera.module.zerolottery.ZeroLotteryActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RMBTextView;
import com.talrera.view.RoundTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewJiuGongGeAdapter extends BaseMultiItemQuickAdapter<NewJiuGongGeEntity.GridListBean, BaseViewHolder> {

    /**
     * When non-null, its time in seconds replaces the current time in bindGrid's start/end checks
     * and countdown length; the click handler still reads the system clock.
     */
    private Date referenceTime;
    /**
     * Only one timer exists for the whole adapter, so starting a countdown for another card
     * cancels the previous one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Status view that the running countdown writes into.
     */
    private TextView countDownView;
    /**
     * Set by setGroup. With 2, each card keeps at most two commodities and the gradient depends on
     * position. With 1, four or more commodities are cut to four with four spans. Any other value
     * relies only on the final four-item cap.
     */
    private int group = 1;

    public void setGroup(int pagerId) {
        group = pagerId;
    }

    public NewJiuGongGeAdapter(List<NewJiuGongGeEntity.GridListBean> list, Date referenceTime) {
        super(list);
        // Both item types inflate the same layout and differ only in the span count that convert
        // passes to bindGrid.
        addItemType(0, R.layout.no);
        addItemType(3, R.layout.no);
        this.referenceTime = referenceTime;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cancelling stops ticks from writing into views after detach. Clearing countDownView
        // keeps the detached view from matching a later bind.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownView = null;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewJiuGongGeEntity.GridListBean grid) {

        // The card at adapter position 0 in group 2, and every card in other groups, get the same
        // gradient; later positions in group 2 get a second set of colors.
        if (group == 2) {
            if (holder.getAdapterPosition() == 0) {
                ((RoundTextView) holder.getView(R.id.b57)).setGradient(0xffffa1c2, 0, 0xffb388ff);
            } else {
                ((RoundTextView) holder.getView(R.id.b57)).setGradient(0xff7bffb5, 0xff61cdee, 0xffd0a0ff);
            }
        } else {
            ((RoundTextView) holder.getView(R.id.b57)).setGradient(0xffffa1c2, 0, 0xffb388ff);
        }
        int layoutPosition = holder.getItemViewType();
        switch (layoutPosition) {
            case 0:
                bindGrid(holder, grid, 2);
                break;
            case 3:
                bindGrid(holder, grid, 4);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Grid type chooses the target: 1 passes a miniApp URL to APPUtils.dealUrl after a
                // delay, 2 opens the spike screen, 0 the zero-lottery screen, 5 a specialTopic
                // URL, 3 the bargaining screen, and anything else SaleTopicActivity. Every branch
                // except 5 sends a click report and stores the same label in
                // Advertising_Statistice_mark.
                if (grid.getGridType() == 1) {
                    // In guest mode, types 1 and 0 post the integer 2035 on the EventBus and
                    // return before any toast, launch or report.
                    if (GuestHelper.isGuestMode()) {
                        EventBus.getDefault()
                                .post(Integer.valueOf(2035));
                        return;
                    }

                    ToastUtil.showToast(mContext, "即将打开微信小程序...");

                    // The row stays disabled for the 1000 ms delay so repeated taps cannot queue
                    // several launches; the runnable re-enables it before handling the URL.
                    holder.itemView.setEnabled(false);
                    holder.itemView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //跳转微信小程序
                            holder.itemView.setEnabled(true);
                            APPUtils.dealUrl(mContext, "app://miniApp?path=/pages/fineLottery/main");
                        }
                    }, 1000);

                    APPUtils.userClickReport("九宫格专区_精品抽选");
                    MyConstants.Advertising_Statistice_mark = "九宫格专区_精品抽选";
                } else if (grid.getGridType() == 2) {
                    // Now, in seconds, is compared with getStartTime and getEndTime. inSpike is
                    // false when now lies inside that inclusive window and true outside it.
                    long time = System.currentTimeMillis() / 1000;
                    boolean inSpike = false;
                    if (time >= grid.getStartTime() && time <= grid.getEndTime()) {
                        inSpike = false;
                    } else {
                        inSpike = true;
                    }
                    SpikeActivity.start(mContext, inSpike);

                    APPUtils.userClickReport("九宫格专区_秒杀特价");
                    MyConstants.Advertising_Statistice_mark = "九宫格专区_秒杀特价";
                } else if (grid.getGridType() == 0) {
                    //0元抽奖活动
                    if (GuestHelper.isGuestMode()) {
                        EventBus.getDefault()
                                .post(Integer.valueOf(2035));
                        return;
                    }

                    ZeroLotteryActivity.start(mContext);
                    APPUtils.userClickReport("九宫格专区_0元抽奖");

                    MyConstants.Advertising_Statistice_mark = "九宫格专区_0元抽奖";
                } else if (grid.getGridType() == 5) {
                    APPUtils.dealUrl(App.mContext, "app://specialTopic?specialTopicId=" + grid.getTopicId());
                } else if (grid.getGridType() == 3) {
                    //砍价
                    if (GuestHelper.interceptClick(mContext)) {
                        // A true result from interceptClick ends the click with no launch or
                        // report.
                        return;
                    }

                    BargainingActivity.start(mContext, grid.getTopicId());
                    APPUtils.userClickReport("九宫格专区_砍价专题");

                    MyConstants.Advertising_Statistice_mark = "九宫格专区_砍价专题";
                } else {
                    SaleTopicActivity.start(mContext, grid.getTopicId(), 0);
                    APPUtils.userClickReport("九宫格专区_售卖专题");

                    MyConstants.Advertising_Statistice_mark = "九宫格专区_售卖专题";
                }
            }
        });
    }

    private void bindGrid(BaseViewHolder helper, NewJiuGongGeEntity.GridListBean grid, int spanCount) {
        // A null list is treated as empty, so the later size checks and subList calls always work
        // on a non-null list.
        List<NewJiuGongGeEntity.GridListBean.CommodityListBean> commodityList = grid.getCommodityList();
        if (commodityList == null) {
            commodityList = new ArrayList<>();
        }
        long today;
        if (referenceTime != null) {
            today = referenceTime.getTime() / 1000;
        } else {
            today = System.currentTimeMillis() / 1000;
        }

        // For example, group 2 with five commodities keeps the first two, and group 1 with six
        // keeps four and forces four spans. Group 1 with three keeps all three and the span from
        // convert.
        if (group == 2 && commodityList.size() > 2) {
            commodityList = commodityList.subList(0, 2);
        } else {
            if (group == 1 && commodityList.size() >= 4) {
                commodityList = commodityList.subList(0, 4);
                spanCount = 4;
            }
        }

        TextView tvTitle = helper.getView(R.id.b7u);
        tvTitle.getPaint().setFakeBoldText(true);
        TextView tvStatus = helper.getView(R.id.b7t);
        ImageView ivBg = helper.getView(R.id.a69);

        RecyclerView rv = helper.getView(R.id.aob);
        GridLayoutManager lm =
                new GridLayoutManager(mContext, spanCount);
        rv.setLayoutManager(lm);
        BaseQuickAdapter<NewJiuGongGeEntity.GridListBean.CommodityListBean, BaseViewHolder> ada = new BaseQuickAdapter<NewJiuGongGeEntity.GridListBean.CommodityListBean, BaseViewHolder>(R.layout.nj,
                commodityList) {
            @Override
            protected void convert(BaseViewHolder helper1, NewJiuGongGeEntity.GridListBean.CommodityListBean item) {
                ImageView iv = helper1.getView(R.id.a40);
                TextView tvFirst = helper1.getView(R.id.b2d);
                // These resets run before the type checks so a recycled cell does not keep another
                // grid type's first-order label, awo text, price size or a69 overlay.
                tvFirst.setVisibility(View.GONE);
                ImageUtil.loadImg(iv, item.getImage());
                RMBTextView tvPrice = helper1.getView(R.id.b7w);
                tvPrice.setText(App.mContext.getString(R.string.mt, APPUtils.keepTwoDecimal(item.getPrice())));
                TextView tvOldPrice = helper1.getView(R.id.b7v);
                helper1.setGone(R.id.awo, false);
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dip2px(16));
                helper1.setVisible(R.id.a69, false);
                // Types 1 and 0 reuse the price view for the activity name in smaller 10dp text
                // and hide the old price.
                if (grid.getGridType() == 1 || grid.getGridType() == 0) { //纯文字
                    tvOldPrice.setVisibility(View.GONE);
                    tvPrice.setText(item.getActName());
                    tvPrice.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5));
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dip2px(10));
                } else if (grid.getGridType() == 2) { //秒杀特价
                    tvPrice.setTextColor(ContextCompat.getColor(App.mContext, R.color.ee));
                    tvOldPrice.setVisibility(View.VISIBLE);
                    tvOldPrice.setText(App.mContext.getString(R.string.mt, APPUtils.keepTwoDecimal(item.getOriginalPrice())));
                    tvOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (grid.getGridType() == 3) { //砍价特价
                    // Type 3 shows the price through string i7 in awo and puts the original price
                    // in the main price view.
                    helper1.setGone(R.id.awo, true);
                    helper1.setText(R.id.awo, App.mContext.getString(R.string.i7, APPUtils.keepTwoDecimal(item.getPrice())));
                    tvOldPrice.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText(App.mContext.getString(R.string.mt, APPUtils.keepTwoDecimal(item.getOriginalPrice())));
                } else {
                    tvOldPrice.setVisibility(View.GONE);
                    tvPrice.setTextColor(ContextCompat.getColor(App.mContext, R.color.ee));

                    // A positive first discount takes priority over a positive cut amount; at most
                    // one of the two labels is shown.
                    if (item.getFirstDiscount() > 0) {
                        tvFirst.setVisibility(View.VISIBLE);
                        tvFirst.setText(String.format("首单立减%s元", APPUtils.splitPointString(FormatUtils.getTwoDecimal(item.getFirstDiscount()))));
                    } else if (item.getCutRmb() > 0) {
                        tvFirst.setVisibility(View.VISIBLE);
                        tvFirst.setText(String.format("端盒立减%s元", APPUtils.splitPointString(FormatUtils.getTwoDecimal(item.getCutRmb()))));
                    } else {
                        tvFirst.setVisibility(View.GONE);
                    }
                }

                // Status overlays apply only to types other than 1 and 0. Status 1 shows drawable
                // aii for type 2 only, and status 2 shows ak4 for every such type. Other statuses
                // leave a69 hidden from the reset above.
                if (grid.getGridType() != 1 && grid.getGridType() != 0) {
                    int status = item.getStatus();
                    switch (status) {
                        case 1:
                            if (grid.getGridType() == 2) {
                                helper1.setVisible(R.id.a69, true);
                                helper1.setImageDrawable(R.id.a69, ContextCompat.getDrawable(App.mContext, R.drawable.aii));
                            }
                            break;
                        case 2:
                            helper1.setVisible(R.id.a69, true);
                            helper1.setImageDrawable(R.id.a69, ContextCompat.getDrawable(App.mContext, R.drawable.ak4));
                            break;
                    }
                }
            }
        };
        rv.setAdapter(ada);
        // The list is capped again at four items, which matters for groups other than 1 and 2; for
        // example, group 3 with six commodities shows four.
        ada.setNewData(commodityList.subList(0, Math.min(4, commodityList.size())));

        // When a recycled holder's status view is the one the running timer writes into, that
        // timer is cancelled first, so it cannot overwrite the new card's status.
        if (countDownTimer != null && countDownView == tvStatus) {
            countDownTimer.cancel();
            countDownTimer = null;
            countDownView = null;
        }

        if (grid.getGridType() == 2) { // 秒杀特价
            helper.setVisible(R.id.a41, true);
            tvTitle.setText("");
            long showTime = (grid.getEndTime() - today) * 1000;
            if (ivBg != null) {
                ivBg.setVisibility(View.VISIBLE);
            }
            // Before the start or after the end, only a fixed status text is shown and no timer
            // runs.
            if (today < grid.getStartTime()) {
                tvStatus.setText("即将开始");
                ivBg.setVisibility(View.GONE);
            } else if (today > grid.getEndTime()) {
                tvStatus.setText("已结束");
                ivBg.setVisibility(View.GONE);
            } else {
                if (ivBg != null) {
                    ivBg.setVisibility(View.GONE);
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                countDownTimer = new CountDownTimer(showTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits whole seconds into hours, minutes and seconds. For example, 3725
                        // s gives 3725/3600 = 1 and remainder 125, then 125/60 = 2 and 125%60 = 5,
                        // shown as 01:02:05; hours are not capped at 24.
                        long time = millisUntilFinished / 1000;
                        long hour1 = time / 3600;
                        long hour2 = time % 3600;
                        long minute1 = hour2 / 60;
                        long minute2 = hour2 % 60;
                        long second = minute2 % 60;
                        tvStatus.setText(String.format("%02d:%02d:%02d", hour1, minute1, second));

                    }

                    // When time runs out, the status text is cleared and ivBg shows drawable abl;
                    // the card keeps that look until its next bind.
                    @Override
                    public void onFinish() {
                        tvStatus.setText("");
                        if (ivBg != null) {
                            ivBg.setVisibility(View.VISIBLE);
                            ivBg.setImageResource(R.drawable.abl);
                        }
                    }
                };
                // Recording the target view lets the check above find and cancel this timer when
                // the same holder is rebound.
                countDownView = tvStatus;
                countDownTimer.start();
            }
        } else {
            // Cards that are not type 2 show the grid title and load the grid icon into ivBg only
            // when the icon is non-empty.
            helper.setVisible(R.id.a41, false);
            tvTitle.setText(grid.getTitle());
            tvStatus.setText("");
            if (!TextUtils.isEmpty(grid.getIcon())) {
                ImageUtil.loadImg(ivBg, grid.getIcon());
            }
        }
    }
}
