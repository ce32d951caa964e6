/*
 * Binds one ranking row per entry: a rank marker, avatar, nickname, formatted count and an
 * optional head-wear image. convert sets the rank marker from the row's adapter position first,
 * then fills the rest. Each branch sets both the shown and hidden states, so recycled rows keep
 * nothing from an earlier bind.
 */
package com.talrera.module.rankings;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.LastRankingsEntity;
import com.talrera.module.app.App;
import com.talrera.util.image.ImageUtil;

import java.util.List;

public class LastRankingsListAdapter extends BaseQuickAdapter<LastRankingsEntity.Rankings, BaseViewHolder> {

    /**
     * Takes a raw List, so the element type is not checked at compile time.
     */
    public LastRankingsListAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LastRankingsEntity.Rankings item) {
        // Rank comes from the row's position in the adapter, not from any field of the item.
        updateRankIcon(helper, helper.getAdapterPosition(), item);
        // TextUtils.isEmpty covers both null and "", and both fall back to the drawable ad1.
        if (!TextUtils.isEmpty(item.avatar)){
            ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.zi), item.avatar);
        }else{
            ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.zi), R.drawable.ad1);
        }
        helper.setText(R.id.b6w, item.nick);
        // The count is formatted through string resource dc with item.count as its argument.
        helper.setText(R.id.az4, App.mContext.getString(R.string.dc, item.count));
        // Only null hides the head-wear view; an empty string still shows it and is passed to the
        // loader.
        if (item.headWearImage != null) {
            helper.setVisible(R.id.zm, true);
            ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.zm), item.headWearImage);
        } else {
            helper.setVisible(R.id.zm, false);
        }
    }


    /**
     * The first three places show an icon, the rest show their rank number.
     */
    private void updateRankIcon(BaseViewHolder helper, int position, LastRankingsEntity.Rankings rankings) {
        switch (position) {
            // Each case sets both views, so a recycled row that showed a number now shows only the
            // icon.
            case 0:
                helper.setVisible(R.id.b9h, false);
                helper.setVisible(R.id.b9j, true);
                helper.setImageResource(R.id.b9j, R.drawable.anl);
                break;
            case 1:
                helper.setImageResource(R.id.b9j, R.drawable.anm);
                helper.setVisible(R.id.b9j, true);
                helper.setVisible(R.id.b9h, false);
                break;
            case 2:
                helper.setImageResource(R.id.b9j, R.drawable.ann);
                helper.setVisible(R.id.b9j, true);
                helper.setVisible(R.id.b9h, false);
                break;
            default:
                // position + 1 is added before concatenation, so position 3 shows "4" rather than
                // "31".
                helper.setText(R.id.b9h, position + 1 + "");
                helper.setVisible(R.id.b9j, false);
                helper.setVisible(R.id.b9h, true);
                break;
        }
    }

}
