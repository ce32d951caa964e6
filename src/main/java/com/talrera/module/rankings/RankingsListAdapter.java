/*
 * Binds ranking rows with a rank number, avatar, nickname and formatted count. The rank text is
 * the row's adapter position plus three, and a null or empty avatar URL falls back to the drawable
 * ad1.
 */
package com.talrera.module.rankings;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.RankingsEntity;
import com.talrera.module.app.App;
import com.talrera.util.image.ImageUtil;

import java.util.List;

public class RankingsListAdapter extends BaseQuickAdapter<RankingsEntity.Rankings, BaseViewHolder> {

    public RankingsListAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingsEntity.Rankings item) {
        helper.getLayoutPosition();
        updateRank(helper, helper.getAdapterPosition(), item);
        if (!TextUtils.isEmpty(item.avatar)){
            ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.zi), item.avatar);
        }else{
            ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.zi), R.drawable.ad1);
        }
        helper.setText(R.id.b6w, item.nick);
        helper.setText(R.id.az4, App.mContext.getString(R.string.dc, item.count));
    }


    private void updateRank(BaseViewHolder helper, int position, RankingsEntity.Rankings rankings) {
        // Addition runs before concatenation, so position 0 shows "3" and position 5 shows "8".
        helper.setText(R.id.b9h, position + 3 + "");
        // a3y is hidden and b9h shown on every row, so each row uses the text rank.
        helper.setVisible(R.id.a3y, false);
        helper.setVisible(R.id.b9h, true);
    }

}
