/*
 * Binds one row of the user's bargain history for each HistoryBargain entry. Each row shows the
 * product image, name and status badge, and a progress bar of the amount bargained against the
 * bargain total. It also shows the remaining price, the original price struck through, and an
 * action button whose label and target depend on status 1, 2 or 3. Rows not in status 3 run a live
 * countdown. The timer is stored as a tag on the countdown view, so a recycled view cancels the
 * old timer when it is bound again. setActivity must be called before binding, because navigation,
 * toasts and the countdown's finishing check all use that activity.
 */
package com.talrera.module.coupon.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.bargain.BargainingDetailsActivity;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.net.HistoryBargain;
import com.talrera.util.FormatUtils;
import com.talrera.util.ShareMiniProgramUtitls;
import com.talrera.util.image.ImageUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class MyBargainingAdapter extends BaseQuickAdapter<HistoryBargain.Data.BargainList, BaseViewHolder> {


    private Activity activity;
    SimpleDateFormat timeFormat;

    private int uiType;

    public MyBargainingAdapter(int layoutResId, @Nullable List<HistoryBargain.Data.BargainList> data) {
        super(layoutResId, data);
        // The pattern is used to format a duration, not a clock time, so GMT keeps any local
        // offset out; for example, 3,725,000 ms formats as 01:02:05. Because HH is the hour of
        // day, a duration of 24 hours or more wraps back to 00.
        timeFormat = new SimpleDateFormat("HH:mm:ss");
        // Set the time zone to GMT+00:00
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
    }


    @Override
    protected void convert(BaseViewHolder helper, HistoryBargain.Data.BargainList item) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row opens the bargain details screen with the row id as a string.
                BargainingDetailsActivity.start(activity, item.id + "", false, "0");
            }
        });

        ImageUtil.loadImg((ImageView) helper.getView(R.id.yy), item.pic);
        helper.setText(R.id.af4, item.serialName);
        helper.setBackgroundRes(R.id.bkr, item.getStatusPic());
        helper.setText(R.id.bkr, item.getStatusTxt());
        ProgressBar progressBar = helper.getView(R.id.ahp);
        TextView textView = helper.getView(R.id.ahq);
        // Prices are scaled by 1000 to ints so the bar keeps fractional yuan; for example, a total
        // of 10.0 and a bargained amount of 2.5 give max 10000 and progress 2500.
        progressBar.setMax((int) (item.bargainTotalPrice * 1000));
        progressBar.setProgress((int) (item.bargainPrice * 1000));
        // The bargained amount shown is capped at the total, so the label never reads more than
        // the total.
        textView.setText(FormatUtils.getTwoDecimal(BargainingDetailsActivity.min(item.bargainPrice, item.bargainTotalPrice)) + "元/" + FormatUtils.getTwoDecimal(item.bargainTotalPrice) + "元");
        TextView countdownText = helper.getView(R.id.tb);
        if (item.status != 3) {
            countdownText.setVisibility(View.VISIBLE);
            // The tag set at the end of the previous bind of this view lets the old row's timer be
            // stopped before a new one starts.
            CountDownTimer oldTimer = (CountDownTimer) helper.getView(R.id.tb).getTag();
            if (oldTimer != null) {
                oldTimer.cancel();
            }
            // remainingTime is treated as seconds and converted to milliseconds, with one tick per
            // second.
            CountDownTimer cTimer = new CountDownTimer(item.remainingTime * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Once the screen is finishing, the row is gone, so the countdown stops here.
                    if (activity != null && activity.isFinishing()) {
                        cancel();
                        return;
                    }
                    // Format the time as "HH:mm:ss"
                    String time = timeFormat.format(millisUntilFinished);
                    countdownText.setText(time + " 后过期");
                }

                public void onFinish() {
                    // The button click handler below checks for this all-zero text to detect that
                    // the bargain has expired.
                    countdownText.setText("00:00:00 后过期");
                }
            };
            cTimer.start();
            // The timer is stored so that the next convert on this view can cancel it.
            helper.setTag(R.id.tb, cTimer);
        } else {
            // Status 3 rows hide the countdown, which also turns off the expiry check in the
            // button handler.
            countdownText.setVisibility(View.GONE);
        }

        // The price left to pay is the original price minus the bargained total, floored at zero;
        // for example, a price of 59.9 and a total of 60 show ¥0.00.
        helper.setText(R.id.pl, "¥" + FormatUtils.getTwoDecimal(BargainingDetailsActivity.max(0.0, item.price - item.bargainTotalPrice)));
        ((TextView) helper.getView(R.id.ard)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ((TextView) helper.getView(R.id.ard)).setText("¥" + FormatUtils.getTwoDecimal(item.price));
        TextView button = helper.getView(R.id.vm);
        if (item.status == 1) {
            button.setText("继续砍价");
        } else if (item.status == 2) {
            button.setText("去购买");
        } else if (item.status == 3) {
            button.setText("直接购买");
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The expiry check reads the countdown text, so it applies only while the
                // countdown is visible and shows zeros.
                if (countdownText.getVisibility() == View.VISIBLE && countdownText.getText().toString().contains("00:00:00")) {
                    Toast.makeText(activity, "砍价已过期", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (item.status == 1) {
                    // Status 1 shares the bargain so others can help, which needs the activity to
                    // be a BaseActivity for this cast.
                    ShareMiniProgramUtitls.bargainingShare((BaseActivity) activity, item.serialId, item.id + "", item.pic, item.serialName);
                } else if (item.status == 2) {
                    // Statuses 2 and 3 both open the series' box room with the same arguments.
                    BlindBoxRoomActivity.start(activity, item.serialId, "0");
                } else if (item.status == 3) {
                    BlindBoxRoomActivity.start(activity, item.serialId, "0");
                }
            }
        });
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTypeUI(int uiType) {
        this.uiType = uiType;
    }
}
