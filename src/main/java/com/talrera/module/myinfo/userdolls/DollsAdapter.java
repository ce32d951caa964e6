/*
 * Fills each grid cell of a user's doll list from a UserDollsEntity.Dolls item. convert() is
 * called once per bound row. It sets side padding by position, the name and image, the catch time,
 * and, when state display is on, a status label and a days-left countdown. setStateVisible()
 * switches the optional status section; the flag is read on every bind.
 */
package com.talrera.module.myinfo.userdolls;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.image.ImageUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DollsAdapter extends BaseQuickAdapter<UserDollsEntity.Dolls, BaseViewHolder> {

    public static final int UNSHIPPED = 0;//未发货
    public static final int SHIPPED = 1; //已发货
    private boolean stateVisible; //是否显示状态及过期信息
    /**
     * 16 days in milliseconds: 16 × 24 × 3600 × 1000 = 1,382,400,000. This fits in an int, so the
     * constant expression does not overflow.
     */
    private final long expireMillis = 16 * 24 * 3600 * 1000;
    public DollsAdapter(@Nullable List<UserDollsEntity.Dolls> data) {
        super(R.layout.pb, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDollsEntity.Dolls item) {
        int position = helper.getLayoutPosition();
        RelativeLayout rlItem = helper.getView(R.id.aly);

        // Alternates the inner gap by layout position. Position 1 gives (0)%2 == 0 and takes the
        // else branch (left 9, right 3.5 dp). Position 2 gives 1 and takes the first branch (left
        // 3.5, right 9). Position 0 gives -1 in Java, which is also non-zero and uses the first
        // branch.
        if ((position - 1) % 2 != 0) {
            rlItem.setPadding(ALDisplayMetricsManager.dip2px(mContext, 3.5F),
                    ALDisplayMetricsManager.dip2px(mContext, 0), ALDisplayMetricsManager.dip2px(mContext, 9), ALDisplayMetricsManager.dip2px(mContext, 9));
        } else {
            rlItem.setPadding(ALDisplayMetricsManager.dip2px(mContext, 9),
                    ALDisplayMetricsManager.dip2px(mContext, 0), ALDisplayMetricsManager.dip2px(mContext, 3.5F), ALDisplayMetricsManager.dip2px(mContext, 9));
        }

        helper.setText(R.id.b38, item.dollName);
        //设置娃娃头像
        if (!TextUtils.isEmpty(item.dollImage)) {
            ImageUtil.loadImg(((ImageView) helper.getView(R.id.a22)), item.dollImage);
        } else {
            ImageUtil.loadImg(((ImageView) helper.getView(R.id.a22)), R.drawable.app_launcher);
        }
        //抓取时间
        Date date = new Date(item.catchTime * 1000L);
        // catchTime is in seconds; the 1000L literal makes the multiplication long before it
        // becomes a Date. A new formatter is built on every bind and uses the device's default
        // time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        helper.setText(R.id.b2_, formatter.format(date));
        //决定是否显示状态等的信息
        if (!stateVisible) {
            helper.setVisible(R.id.bcj, stateVisible);
        } else {
            helper.setVisible(R.id.bcj, stateVisible);
            TextView textView = helper.getView(R.id.bcj);
            if (item.finished == 0) {  //未结束
                textView.setText(R.string.ts);
                textView.setBackgroundResource(R.drawable.af6);
            }else {
                textView.setText(UserDollsEntity.getStatusString(item.status));
                textView.setBackgroundResource(UserDollsEntity.getStatusDrawable(item.status));
            }

            //是否过期
            helper.setVisible(R.id.b3k, item.finished == 0 && item.is_expire == 0);
            // The countdown's text is set whenever the item is not expired, but it is shown only
            // if the item is also unfinished, so finished rows carry hidden text.
            if (item.is_expire == 0) {
                long now = System.currentTimeMillis();
                // Remaining time is catch time + 16 days − now, floored at 0 and cut to whole
                // days. For example, 36 hours left gives day 1 and the count text. Anything under
                // 24 hours, including already past, gives day 0 and the fixed day-zero text.
                long diff = Math.max(0L, (item.catchTime * 1000L + expireMillis - now));
                int day = (int)(diff / (3600 * 24 * 1000));
                String dayStr;
                if (day == 0) dayStr = "明天过期";
                else dayStr = day + "天后过期";
                helper.setText(R.id.b3k, dayStr);
            } else {
                // For expired items this runs after the finished/status branch above and replaces
                // whatever label that branch set with the status -1 text and background.
                textView.setText(UserDollsEntity.getStatusString(-1));
                textView.setBackgroundResource(UserDollsEntity.getStatusDrawable(-1));
            }
        }
    }

    /**
     * Read on each convert(), so rows already on screen keep their old state until they are
     * rebound.
     */
    public void setStateVisible(boolean b) {
        stateVisible = b;
    }

}
