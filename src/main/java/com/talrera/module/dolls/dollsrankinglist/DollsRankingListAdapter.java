/*
 * Binds each below-podium ranking row: a place number, a round avatar, the nickname and a
 * formatted count. It is built by the ranking fragment, which gives it one header view for the top
 * three and appends later pages to its data list.
 */
package com.talrera.module.dolls.dollsrankinglist;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.util.image.ImageUtil;

import java.util.List;

public class DollsRankingListAdapter extends BaseQuickAdapter<DollsRankingListEntity.Ranking, BaseViewHolder> {

    public DollsRankingListAdapter(@LayoutRes int layoutResId, @Nullable List<DollsRankingListEntity.Ranking> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DollsRankingListEntity.Ranking item) {
        helper.getLayoutPosition();
        // The number shown comes from the adapter position, which counts the fragment's single
        // header, plus three. The first data row sits at adapter position 1, so it shows 4, after
        // the three places in the header.
        bindRankNumber(helper, helper.getAdapterPosition(), item);
        // An empty or null avatar URL falls back to a bundled drawable, so a reused row never
        // keeps the previous user's picture.
        if (!TextUtils.isEmpty(item.avatar)) {
            ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.a07), item.avatar);
        } else {
            ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.a07), R.drawable.adr);
        }
        helper.setText(R.id.b8j, item.nick);
        // The count is not shown raw; it is substituted into a string resource.
        helper.setText(R.id.b09, App.mContext.getString(R.string.ce, item.count));
    }

    /**
     * 显示名次
     */
    private void bindRankNumber(BaseViewHolder helper, int rankingNumber, DollsRankingListEntity.Ranking item) {

        //从第四个开始
        helper.setText(R.id.baj, rankingNumber + 3 + "");
        // Every row takes the text branch, hiding the other rank view and showing the number.
        helper.setVisible(R.id.a4v, false);
        helper.setVisible(R.id.baj, true);
    }

}
