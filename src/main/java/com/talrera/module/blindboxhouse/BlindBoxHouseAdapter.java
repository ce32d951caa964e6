/*
 * Adapter for the list-mode grid of collected series. Each cell shows the series picture, name,
 * "collected/total" count and a progress bar, with one of three backgrounds picked by column.
 * Blank padding beans are drawn as invisible cells with no click handler. Tapping a real cell
 * reopens BlindBoxEmbassyActivity in series mode for that series.
 */
package com.talrera.module.blindboxhouse;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BoxHouseEntity;
import com.talrera.util.image.ImageUtil;

import java.util.List;

public class BlindBoxHouseAdapter extends BaseQuickAdapter<BoxHouseEntity.ListBean, BaseViewHolder> {

    /**
     * Used only to start the series screen on click.
     */
    private Context context;

    public BlindBoxHouseAdapter(@LayoutRes int layoutResId, @Nullable List data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, BoxHouseEntity.ListBean item) {
        ImageView background = helper.getView(R.id.a13);
        ProgressBar pb = helper.getView(R.id.aho);
        ImageView headImg = helper.getView(R.id.dm);
        // The overlay is always removed in series cards; only the item grid in series mode uses
        // it.
        helper.setGone(R.id.a4s, false);
        // Example: positions 0, 3, 6 get the first drawable, 1, 4, 7 the second, and 2, 5, 8 the
        // third, so each column keeps one look.
        if (helper.getAdapterPosition() % 3 == 0) {
            background.setBackgroundResource(R.drawable.y4);
        } else if (helper.getAdapterPosition() % 3 == 1) {
            background.setBackgroundResource(R.drawable.y2);
        } else if (helper.getAdapterPosition() % 3 == 2) {
            background.setBackgroundResource(R.drawable.y3);
        }
        // Padding beans have neither a picture nor a name. The listener is cleared because
        // recycled holders may still carry one from a real cell.
        if (TextUtils.isEmpty(item.getSeriesPic()) && TextUtils.isEmpty(item.getSeriesName())) {
            pb.setVisibility(View.INVISIBLE);
            headImg.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.af4, false);
            helper.setVisible(R.id.afk, false);
            helper.itemView.setOnClickListener(null);
        } else {
            headImg.setVisibility(View.VISIBLE);
            // In BaseQuickAdapter setGone(id, true) makes the view visible; this undoes the hiding
            // a recycled padding cell may have applied.
            helper.setGone(R.id.af4, true);
            helper.setGone(R.id.afk, true);
            pb.setVisibility(View.VISIBLE);
            ImageUtil.loadImg(headImg, item.getSeriesPic());
            helper.setText(R.id.af4, item.getSeriesName()).setText(R.id.afk, item.getCollectNum() + "/" + item.getGoodsNum());
            // Example: goodsNum 10 and collectNum 3 show "3/10" with the bar 30% full.
            pb.setMax(item.getGoodsNum());
            pb.setProgress(item.getCollectNum());

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BlindBoxEmbassyActivity.start(context, true, item);
                }
            });
        }

    }
}
