/*
 * Draws a row of overlapping participant avatars from a list of image URLs. Each item after the
 * first is pulled left by 8 dp so it overlaps the one before, and an empty URL leaves its slot
 * blank instead of showing a placeholder.
 */
package com.talrera.module.zerolottery;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.util.image.ImageUtil;

import java.util.List;

/**
 * @description：0元购 头像显示页
 *
 */
public class LotteryJoinHeadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LotteryJoinHeadAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The margin is set on both branches because a recycled holder may have held another
        // position.
        if(holder.getAdapterPosition() == 0){
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            lp.leftMargin = 0;
            holder.itemView.setLayoutParams(lp);
        } else {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            lp.leftMargin = App.dip2px(-8);
            holder.itemView.setLayoutParams(lp);
        }
        ImageView ivHead = holder.getView(R.id.a2o);
        // An empty entry still gets its margin above and a cleared image, since holders are recycled.
        if(TextUtils.isEmpty(item)) {
            ivHead.setImageDrawable(null);
            return;
        }
        // Passes the raw item string to ImageUtil with no base URL added, unlike the detail
        // picture adapter.
        ImageUtil.loadImg(ivHead,item);
    }
}
