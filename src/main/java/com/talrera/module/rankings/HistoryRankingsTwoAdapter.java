/*
 * Renders each ranking period as one row: a date range header plus up to three ranked users, each
 * with avatar, head-wear image, nickname, count and a tap target that opens that user's dolls
 * screen. Rows are recycled, so in convert every slot is either fully filled or fully cleared, and
 * nothing from a previously bound period stays visible. Dates pass through formatDate before
 * display.
 */
package com.talrera.module.rankings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.myinfo.userdolls.UserDollsActivity;
import com.talrera.util.image.ImageUtil;

import java.util.List;

public class HistoryRankingsTwoAdapter extends BaseQuickAdapter<HistoryRankingsTwoBean.HisData, BaseViewHolder> {


    public HistoryRankingsTwoAdapter(int layoutResId,
                                     @Nullable List<HistoryRankingsTwoBean.HisData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HistoryRankingsTwoBean.HisData item) {
        // With a start of "3.01" and an end of "3.07", the header reads "3月01 - 3月07".
        helper.setText(R.id.y8,
                formatDate(item.startDate) + " - " + formatDate(item.endDate));
        // A slot is filled only when the list reaches that index and the entry is non-null.
        // Otherwise that slot's images, texts and click handler are cleared.
        if (item.catchRankList.size() > 0 && item.catchRankList.get(0) != null) {
            // Slot 0 uses views zj, zn, b6x, az5 and w4; slots 1 and 2 repeat the pattern with the
            // next id in each group.
            ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.zj),
                    item.catchRankList.get(0).avatar);
            ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.zn),
                    item.catchRankList.get(0).headWearImage);
            helper.setText(R.id.b6x, item.catchRankList.get(0).nick);
            // The count gets a trailing " 个", so a count of 12 reads "12 个".
            helper.setText(R.id.az5, item.catchRankList.get(0).count + " 个");
            // The handler reads the list again at tap time, taking whatever entry is at index 0
            // then.
            helper.getView(R.id.w4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserDollsActivity.startUserDollsActivity(mContext,
                            item.catchRankList.get(0).username, item.catchRankList.get(0).avatar,
                            item.catchRankList.get(0).nick);
                }
            });
        } else {
            ((ImageView) helper.getView(R.id.zj)).setImageDrawable(null);
            ((ImageView) helper.getView(R.id.zn)).setImageDrawable(null);
            helper.setText(R.id.b6x, "");
            helper.setText(R.id.az5, "");
            // Removing the listener keeps an empty slot from opening a user left over from an
            // earlier bind.
            helper.getView(R.id.w4).setOnClickListener(null);
        }
        // Index 1 needs at least two entries, so a list of one leaves this slot and the third
        // cleared.
        if (item.catchRankList.size() > 1 && item.catchRankList.get(1) != null) {
            ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.zk),
                    item.catchRankList.get(1).avatar);
            ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.zo),
                    item.catchRankList.get(1).headWearImage);
            helper.setText(R.id.b6y, item.catchRankList.get(1).nick);
            helper.setText(R.id.az6, item.catchRankList.get(1).count + " 个");
            helper.getView(R.id.w5).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserDollsActivity.startUserDollsActivity(mContext,
                            item.catchRankList.get(1).username, item.catchRankList.get(1).avatar,
                            item.catchRankList.get(1).nick);
                }
            });
        } else {
            ((ImageView) helper.getView(R.id.zk)).setImageDrawable(null);
            ((ImageView) helper.getView(R.id.zo)).setImageDrawable(null);
            helper.setText(R.id.b6y, "");
            helper.setText(R.id.az6, "");
            helper.getView(R.id.w5).setOnClickListener(null);
        }
        // Entries past index 2 are never shown.
        if (item.catchRankList.size() > 2 && item.catchRankList.get(2) != null) {
            ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.zl),
                    item.catchRankList.get(2).avatar);
            ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.zp),
                    item.catchRankList.get(2).headWearImage);
            helper.setText(R.id.b6z, item.catchRankList.get(2).nick);
            helper.setText(R.id.az7, item.catchRankList.get(2).count + " 个");
            helper.getView(R.id.w6).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserDollsActivity.startUserDollsActivity(mContext,
                            item.catchRankList.get(2).username, item.catchRankList.get(2).avatar,
                            item.catchRankList.get(2).nick);
                }
            });
        } else {
            ((ImageView) helper.getView(R.id.zl)).setImageDrawable(null);
            ((ImageView) helper.getView(R.id.zp)).setImageDrawable(null);
            helper.setText(R.id.b6z, "");
            helper.setText(R.id.az7, "");
            helper.getView(R.id.w6).setOnClickListener(null);
        }
    }

    /**
     * 替换“.”为“月”
     *
     * @param string 待替换的字符串
     * @return 返回替换后的新字符串
     */
    private static String formatDate(String string) {
        // replaceAll takes a regular expression, so the dot is escaped; an unescaped dot would
        // match every character and replace the whole string.
        return string.replaceAll("\\.", "月");
    }
}
