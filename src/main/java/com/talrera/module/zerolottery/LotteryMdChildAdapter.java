/*
 * Lists winning users, putting each one's nickname and avatar in a row, with 5 dp of side padding
 * set on each bind.
 */
package com.talrera.module.zerolottery;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.LotteryDetailDataBean;
import com.talrera.module.app.App;
import com.talrera.util.image.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @description：0元购 中奖用户
 *
 */
public class LotteryMdChildAdapter extends BaseQuickAdapter<LotteryDetailDataBean.Data.PrizeUser.UserInfo, BaseViewHolder> {

    private Context context;
    private int viewType;

    public LotteryMdChildAdapter(Context context,int viewType,@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    protected void convert(BaseViewHolder holder, LotteryDetailDataBean.Data.PrizeUser.UserInfo item) {
        // The row layout must hold a text view under this id for the nickname.
        holder.setText(R.id.b8_,item.getNick());
        // The cast throws ClassCastException if the view under this id is not a CircleImageView.
        ImageUtil.loadImg((CircleImageView) holder.getView(R.id.a49), item.getAvatar());
        // Padding is set on each bind and replaces any padding from the layout, leaving top and
        // bottom at zero.
        holder.itemView.setPadding(App.dip2px(5),0,App.dip2px(5),0);
    }
}
