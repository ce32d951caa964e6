/*
 * Binds a list of grid sections to four row layouts and routes taps on each row to the matching
 * screen or in-app URL. convert picks a binder by view type: the spike row, the bargain row, the
 * two-image row or the three-image row. Each binder fills titles, icons, up to a few product
 * images and prices from the section's commodity list. The spike row hosts its own nested
 * two-column grid and one shared CountDownTimer. Its clock comes from the server time given at
 * construction plus the elapsed time since then. After each bind, convert sets the divider for
 * that row from its position in the whole list.
 */
package com.talrera.module.main;

import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.SystemClock;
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
import com.talrera.bean.JiuGongGeEntity.GridListBean;
import com.talrera.bean.JiuGongGeEntity.GridListBean.CommodityListBean;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.bargain.BargainingActivity;
import com.talrera.module.spike.SpikeActivity;
import com.talrera.module.zerolottery.ZeroLotteryActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RMBTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Multi-type adapter whose view types come from each GridListBean; types 1 and 2 share one layout
 * but are bound and clicked differently.
 */
public class JiuGongGeAdapter extends BaseMultiItemQuickAdapter<GridListBean, BaseViewHolder> {

    /**
     * Single countdown for the spike row; a new bind cancels the old timer before starting
     * another, so at most one runs from this adapter.
     */
    private CountDownTimer countDownTimer;
    /**
     * Server clock reading supplied by the caller; may be null, in which case spike rows fall back
     * to the device clock.
     */
    private Date serverTime;
    /**
     * Monotonic timestamp taken with serverTime, so the server clock can be advanced by real
     * elapsed time without depending on device wall-clock changes.
     */
    private final long createdElapsed = SystemClock.elapsedRealtime();

    /**
     * Registers the layout for each view type: 0 spike, 1 bargain, 2 double grid, 3 triple grid;
     * items with any other type have no layout registered here.
     */
    public JiuGongGeAdapter(List<GridListBean> data, Date serverTime) {
        super(data);
        addItemType(0, R.layout.n4);
        addItemType(1, R.layout.n3);
        addItemType(2, R.layout.n3);
        addItemType(3, R.layout.n2);
        this.serverTime = serverTime;
    }

    /**
     * Binds content first, then sets the click handling for the row's type, then fixes the
     * divider; the listener captures this item, so each rebind replaces the previous one.
     */
    @Override
    protected void convert(BaseViewHolder helper, final GridListBean item) {
        int itemViewType = helper.getItemViewType();
        if (itemViewType == 2) {
            bindDoubleGrid(helper, item);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Grid type 1 opens an in-app URL after a delay, 0 opens the zero-lottery
                    // screen, 5 opens a special topic by topic id, and any other type opens the
                    // sale topic screen; guests get the integer event 2035 on the default EventBus
                    // instead for types 1 and 0.
                    if (item.getGridType() == 1) {
                        if (GuestHelper.isGuestMode()) {
                            EventBus.getDefault().post(2035);
                        } else {
                            ToastUtil.showToast(mContext, "即将打开微信小程序...");
                            // Disabling the row for the 1000 ms delay blocks repeat taps from
                            // queuing several URL opens; the runnable re-enables it just before
                            // dispatching.
                            helper.itemView.setEnabled(false);
                            helper.itemView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    helper.itemView.setEnabled(true);
                                    APPUtils.dealUrl(mContext, "app://miniApp?path=/pages/fineLottery/main");

                                }
                            }, 1000);
                        }
                    } else if (item.getGridType() == 0) {
                        if (GuestHelper.isGuestMode()) {
                            EventBus.getDefault().post(2035);
                        } else {
                            ZeroLotteryActivity.start(mContext);
                        }
                    } else if (item.getGridType() == 5) {
                        APPUtils.dealUrl(mContext, "app://specialTopic?specialTopicId=" + item.getTopicId());
                    } else {
                        SaleTopicActivity.start(mContext, item.getTopicId(), 0);
                    }
                }
            });
        } else if (itemViewType == 1) {
            bindBargainItem(helper, item);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GuestHelper.isGuestMode()) {
                        EventBus.getDefault().post(2035);
                    } else {
                        BargainingActivity.start(mContext, item.getTopicId());
                    }
                }
            });
        } else if (itemViewType == 3) {
            // Same routing as the double-grid row, so a change to the grid-type rules must be made
            // in both listeners.
            bindTripleGrid(helper, item);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getGridType() == 1) {
                        if (GuestHelper.isGuestMode()) {
                            EventBus.getDefault().post(2035);
                        } else {
                            ToastUtil.showToast(mContext, "即将打开微信小程序...");
                            helper.itemView.setEnabled(false);
                            helper.itemView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    helper.itemView.setEnabled(true);
                                    APPUtils.dealUrl(mContext, "app://miniApp?path=/pages/fineLottery/main");

                                }
                            }, 1000);
                        }
                    } else if (item.getGridType() == 0) {
                        if (GuestHelper.isGuestMode()) {
                            EventBus.getDefault().post(2035);
                        } else {
                            ZeroLotteryActivity.start(mContext);
                        }
                    } else if (item.getGridType() == 5) {
                        APPUtils.dealUrl(mContext, "app://specialTopic?specialTopicId=" + item.getTopicId());
                    } else {
                        SaleTopicActivity.start(mContext, item.getTopicId(), 0);
                    }
                }
            });
        } else if (itemViewType == 0) {
            bindSpikeItem(helper, item);
            // Only the view with id gk is clickable here, not the whole row, and the tap time uses
            // the device clock rather than the server-adjusted clock used when binding.
            helper.getView(R.id.gk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long nowTime = System.currentTimeMillis() / 1000;
                    // over is true both before the start and after the end, e.g. start 100, end
                    // 200: now 50 or 250 gives true, now 150 gives false.
                    boolean over = nowTime < item.getStartTime() || nowTime > item.getEndTime();
                    SpikeActivity.start(mContext, over);
                }
            });
        }
        // Divider visibility depends on the item's position in the grid
        View lineView = helper.getView(R.id.a8e);
        // With exactly three rows only the middle one shows a divider; otherwise the last two rows
        // hide it, e.g. with 5 rows positions 3 and 4 hide it and 0 to 2 show it. lineView may be
        // missing from a layout, hence the null checks.
        if (getData().size() == 3) {
            if (helper.getAdapterPosition() == 0) {
                if (lineView != null) {
                    lineView.setVisibility(View.GONE);
                }
            } else if (helper.getAdapterPosition() == 1) {
                if (lineView != null) {
                    lineView.setVisibility(View.VISIBLE);
                }
            } else if (helper.getAdapterPosition() == 2) {
                if (lineView != null) {
                    lineView.setVisibility(View.GONE);
                }
            }
        } else {
            if (helper.getAdapterPosition() == getData().size() - 1 ||
                    helper.getAdapterPosition() == getData().size() - 2) {
                if (lineView != null) {
                    lineView.setVisibility(View.GONE);
                }
            } else {
                if (lineView != null) {
                    lineView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Fills the spike row: a nested grid of up to four products, the title, and either a start/end
     * badge or a live countdown chosen by comparing the current second with the item's start and
     * end seconds.
     */
    private void bindSpikeItem(final BaseViewHolder helper, final GridListBean item) {
        List<CommodityListBean> data = item.getCommodityList();
        // A null list becomes empty so the nested adapter and subList below still work.
        if (data == null) {
            data = new ArrayList<>();
        }
        long nowTime;
        // Prefers the server time passed at construction, advanced by the time elapsed since. The
        // device clock is used only when none was given.
        if (serverTime != null) {
            // Example: serverTime 1,000,000 ms and 30,000 ms elapsed since construction give
            // nowTime 1030 seconds.
            nowTime = (serverTime.getTime() + SystemClock.elapsedRealtime() - createdElapsed) / 1000;
        } else {
            nowTime = System.currentTimeMillis() / 1000;
        }
        TextView timeIconView = helper.getView(R.id.b7u);
        TextView timeView = helper.getView(R.id.b7t);
        final ImageView endView = helper.getView(R.id.a69);
        RecyclerView mRecyclerView = helper.getView(R.id.aob);
        // A fresh layout manager and adapter are created on every bind, since the row view may be
        // recycled from another item.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        BaseQuickAdapter adapter = new BaseQuickAdapter<CommodityListBean, BaseViewHolder>(R.layout.nj, data) {
            @Override
            protected void convert(BaseViewHolder helper, CommodityListBean item) {
                ImageUtil.loadImg((ImageView) helper.getView(R.id.a40), item.getImage());
                RMBTextView price = (RMBTextView) helper.getView(R.id.b7w);
                price.setCustomizeText(App.mContext.getString(R.string.mt,
                        APPUtils.splitPointString(item.getPrice())));
                TextView originalPrice = (TextView) helper.getView(R.id.b7v);
                originalPrice.setText(App.mContext.getString(R.string.mt,
                        APPUtils.splitPointString(item.getOriginalPrice())));
                // setFlags replaces every paint flag with strike-through plus anti-aliasing,
                // drawing the original price crossed out.
                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The badge is reset before the status check because recycled cells keep the
                // previous product's badge; status 1 and 2 show different drawables, any other
                // status leaves it invisible.
                helper.setVisible(R.id.a69, false);
                switch (item.getStatus()) {
                    case 1:
                        helper.setVisible(R.id.a69, true);
                        helper.setImageDrawable(R.id.a69, ContextCompat.getDrawable(App.mContext, R.drawable.aii));
                        break;
                    case 2:
                        helper.setVisible(R.id.a69, true);
                        helper.setImageDrawable(R.id.a69, ContextCompat.getDrawable(App.mContext, R.drawable.ak4));
                        break;
                    default:
                        break;
                }
            }
        };
        mRecyclerView.setAdapter(adapter);
        // Shows at most four products; subList is a view of data, e.g. 6 products show the first 4
        // and 2 show both.
        adapter.setNewData(data.subList(0, Math.min(4, data.size())));
        timeIconView.setText(item.getTitle());
        // Remaining time in milliseconds, e.g. end 5000 s and now 1400 s give 3,600,000 ms; it is
        // only used in the running branch, where it is non-negative.
        long millisInFuture = (item.getEndTime() - nowTime) * 1000;
        endView.setVisibility(View.VISIBLE);
        // Before the start and after the end show different badges with no countdown text; only a
        // time inside the window starts the timer.
        if (nowTime < item.getStartTime()) {
            timeView.setText("");
            endView.setImageResource(R.drawable.abm);
        } else if (nowTime > item.getEndTime()) {
            timeView.setText("");
            endView.setImageResource(R.drawable.abl);
        } else {
            endView.setVisibility(View.GONE);
            // Cancelling first keeps an older timer from continuing to write into views after the
            // row is rebound.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // Ticks every second, counting down to the item's end time.
            countDownTimer = new CountDownTimer(millisInFuture, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    long time = millisUntilFinished / 1000;
                    long hour = time / 3600;
                    long minute = (time % 3600) / 60;
                    // Splits whole seconds into h:m:s, e.g. 3725 s gives 1, 2 and 5 and displays
                    // 01:02:05; the repeated % 60 leaves time % 60 unchanged.
                    long seconds = (time % 3600) % 60 % 60;
                    timeView.setText(String.format("%02d:%02d:%02d", hour, minute, seconds));
                }

                @Override
                public void onFinish() {
                    timeView.setText("");
                    endView.setVisibility(View.VISIBLE);
                    endView.setImageResource(R.drawable.abl);
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Fills the bargain row with the title, icon and up to two products, each with an image, a
     * formatted price and an optional status badge.
     */
    private void bindBargainItem(BaseViewHolder helper, GridListBean item) {
        List<CommodityListBean> list = item.getCommodityList();
        helper.setText(R.id.b8_, item.getTitle());
        ImageUtil.loadImg((ImageView) helper.getView(R.id.a6e), item.getIcon());
        List<ImageView> iconList = new ArrayList<>();
        List<TextView> pricesList = new ArrayList<>();
        iconList.add((ImageView) helper.getView(R.id.zh));
        iconList.add((ImageView) helper.getView(R.id.zj));
        pricesList.add((TextView) helper.getView(R.id.awo));
        pricesList.add((TextView) helper.getView(R.id.awr));
        // setGone with false hides both badges first, so a product whose status is neither 1 nor 2
        // shows none, even on a recycled view.
        helper.setGone(R.id.a6_, false);
        helper.setGone(R.id.a6a, false);
        // Binds only as many products as there are slots, e.g. 1 product fills the first slot and
        // 5 fill both.
        int count = Math.min(iconList.size(), list.size());
        for (int i = 0; i < count; i++) {
            CommodityListBean bean = list.get(i);
            ImageUtil.loadImg(iconList.get(i), bean.getImage());
            pricesList.get(i).setText(App.mContext.getString(R.string.i7,
                    APPUtils.splitPointString(bean.getPrice())));
            // Index 0 uses badge a6_ and index 1 uses a6a, matching the two image slots.
            int viewId = i == 1 ? R.id.a6a : R.id.a6_;
            switch (bean.getStatus()) {
                case 1:
                    helper.setVisible(viewId, true);
                    helper.setImageDrawable(viewId, ContextCompat.getDrawable(App.mContext, R.drawable.aii));
                    break;
                case 2:
                    helper.setVisible(viewId, true);
                    helper.setImageDrawable(viewId, ContextCompat.getDrawable(App.mContext, R.drawable.ak4));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fills the three-image row; prices are shown only for grid type 3 but their text is set for
     * every bound product.
     */
    private void bindTripleGrid(BaseViewHolder helper, GridListBean item) {
        List<CommodityListBean> list = item.getCommodityList();
        helper.setText(R.id.b8_, item.getTitle());
        ImageUtil.loadImg((ImageView) helper.getView(R.id.a6e), item.getIcon());
        List<TextView> pricesList = new ArrayList<>();
        pricesList.add((TextView) helper.getView(R.id.awo));
        pricesList.add((TextView) helper.getView(R.id.awr));
        pricesList.add((TextView) helper.getView(R.id.awt));
        if (item.getGridType() == 3) {
            for (TextView textView : pricesList) {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            for (TextView textView : pricesList) {
                textView.setVisibility(View.GONE);
            }
        }
        List<ImageView> iconList = new ArrayList<>();
        ImageView iconView1 = helper.getView(R.id.zh);
        // All three images start hidden and only those with a product become visible, so a list of
        // 2 leaves the third slot gone.
        iconView1.setVisibility(View.GONE);
        ImageView iconView2 = helper.getView(R.id.zj);
        iconView2.setVisibility(View.GONE);
        ImageView iconView3 = helper.getView(R.id.zl);
        iconView3.setVisibility(View.GONE);
        iconList.add(iconView1);
        iconList.add(iconView2);
        iconList.add(iconView3);
        // Caps at three products, e.g. 4 products bind the first 3; image index i pairs with price
        // index i.
        int count = Math.min(iconList.size(), list.size());
        for (int i = 0; i < count; i++) {
            ImageView iconView = iconList.get(i);
            iconView.setVisibility(View.VISIBLE);
            ImageUtil.loadImg(iconView, list.get(i).getImage());
            pricesList.get(i).setText(App.mContext.getString(R.string.i7,
                    APPUtils.splitPointString(list.get(i).getPrice())));
        }
    }

    /**
     * Fills the two-image row with the title, icon and up to two product images; it hides both
     * price views and sets no price text.
     */
    private void bindDoubleGrid(BaseViewHolder helper, GridListBean item) {
        List<CommodityListBean> list = item.getCommodityList();
        helper.setText(R.id.b8_, item.getTitle());
        ImageUtil.loadImg((ImageView) helper.getView(R.id.a6e), item.getIcon());
        helper.setGone(R.id.awo, false);
        helper.setGone(R.id.awr, false);
        List<ImageView> iconList = new ArrayList<>();
        iconList.add((ImageView) helper.getView(R.id.zh));
        iconList.add((ImageView) helper.getView(R.id.zj));
        // Loads images into min(2, list size) slots, e.g. one product fills only the first image.
        int count = Math.min(iconList.size(), list.size());
        for (int i = 0; i < count; i++) {
            ImageUtil.loadImg(iconList.get(i), list.get(i).getImage());
        }
    }
}
