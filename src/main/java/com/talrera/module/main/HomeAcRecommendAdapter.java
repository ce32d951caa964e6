/*
 * Binds lottery-style activity cards in a horizontal list, each showing an image, a series name
 * and, for lotteryType 0 cards that draw within a day, a live countdown measured against a server
 * time. setServerDate must be called before any such card is bound, because convert reads
 * serverDate without a null check. Each running CountDownTimer is kept in the countdown view's
 * tag, so a recycled holder cancels its previous timer before starting another.
 */
package com.talrera.module.main;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.module.zerolottery.LotteryDetailActivity;
import com.talrera.util.image.ImageUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/*首页市场活动：开奖福利Adapter*/
public class HomeAcRecommendAdapter extends BaseQuickAdapter<MainDolls, BaseViewHolder> {
    /**
     * Used for string resources, for the lifecycle check inside each timer tick and as the start
     * context for the detail screen.
     */
    private final Activity activity;
    private Date serverDate;

    public HomeAcRecommendAdapter(Activity activity, int layoutResId, @Nullable List<MainDolls> data) {
        super(layoutResId, data);
        this.activity = activity;
        // Formatting in GMT makes a millisecond count print as a plain duration, so 3661000 ms
        // prints as "01:01:01" with no local offset added.
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
    }

    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    @Override
    protected void convert(BaseViewHolder holder, MainDolls mainDolls) {
        // Only the first item gets 12dp of left padding. The else branch resets recycled holders
        // that were once at position 0.
        if (holder.getAdapterPosition() == 0) {
            holder.itemView.setPadding(App.dip2px(12), 0, 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        ImageUtil.loadImg((ImageView) holder.getView(R.id.zp), mainDolls.getPic());
        holder.setText(R.id.ax_, mainDolls.getSeriesName());
        // Cancels the timer left on a recycled view so two countdowns never write into the same
        // TextView.
        CountDownTimer oldTimer = (CountDownTimer) holder.getView(R.id.bdq).getTag();
        if (oldTimer != null) {
            oldTimer.cancel();
            holder.getView(R.id.bdq).setTag(null);
        }
        if (mainDolls.getLotteryType() == 0) {//抽奖
            holder.setGone(R.id.nv, true);
            TextView countText = holder.getView(R.id.bdq);
            // lotteryCondition is treated as epoch seconds and serverDate as milliseconds; for
            // example, a draw 2 hours after server time gives 7,200,000 ms, which is under a day
            // and starts a countdown.
            long diffTime = mainDolls.getLotteryCondition() * 1000L - serverDate.getTime();
            if (diffTime < 86400L * 1000) {
                CountDownTimer timer = (CountDownTimer) holder.getView(R.id.bdq).getTag();
                if (timer != null) {
                    timer.cancel();
                }
                timer = new CountDownTimer(diffTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Stops ticking once the host activity is finishing or destroyed, because
                        // countText belongs to that activity.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            cancel();
                            return;
                        }
                        String startTime = timeFormat.format(millisUntilFinished);
                        countText.setText(activity.getString(R.string.jh, startTime));
                    }

                    @Override
                    public void onFinish() {
                        holder.setGone(R.id.nv, false);
                    }
                };
                timer.start();
                holder.getView(R.id.bdq).setTag(timer);
            } else {
                // Draws more than a day away, and every non-zero lotteryType, keep nv hidden and
                // show no countdown.
                holder.setGone(R.id.nv, false);
            }
        } else {
            holder.setGone(R.id.nv, false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LotteryDetailActivity.start(activity, mainDolls.id, null);
            }
        });
    }

    public void setServerDate(Date serverDate) {
        this.serverDate = serverDate;
    }
}
