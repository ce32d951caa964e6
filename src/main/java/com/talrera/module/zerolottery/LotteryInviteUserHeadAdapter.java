/*
 * Draws a row of overlapping invitee avatars from a list of image URLs, with a fixed drawable in
 * the final slot. An empty URL shows a placeholder drawable instead of loading.
 */
package com.talrera.module.zerolottery;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.util.image.ImageUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class LotteryInviteUserHeadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LotteryInviteUserHeadAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The first avatar sits flush; each later one gets a -8 dp left margin so it overlaps its
        // neighbour. Both branches set the margin because holders are recycled across positions.
        if(holder.getAdapterPosition() == 0){
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            lp.leftMargin = 0;
            holder.itemView.setLayoutParams(lp);
        } else {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            lp.leftMargin = App.dip2px(-8);
            holder.itemView.setLayoutParams(lp);
        }
        RoundedImageView ivHead = holder.getView(R.id.a2o);
        if(TextUtils.isEmpty(item)){
            ivHead.setImageResource(R.drawable.ag4);
        } else {
            ImageUtil.loadImg(ivHead,item);
        }
        // Runs after the load is started, so the last position gets the fixed drawable whatever
        // its item holds.
        if(holder.getAdapterPosition() == getData().size() - 1){
            ivHead.setImageResource(R.drawable.ag3);
        }
    }
}
