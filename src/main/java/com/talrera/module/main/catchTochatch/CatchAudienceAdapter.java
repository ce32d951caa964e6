/*
 * Fills each row with one user's round avatar from the room recommendation data, using the jk row
 * layout.
 */
package com.talrera.module.main.catchTochatch;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.CatchRecommendDollsBean;
import com.talrera.util.image.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 观众列表
 */
public class CatchAudienceAdapter extends BaseQuickAdapter<CatchRecommendDollsBean.Data.RoomRecommendInfo.UserBasicInfos, BaseViewHolder> {
    private Context context;
    private List<CatchRecommendDollsBean.Data.RoomRecommendInfo.UserBasicInfos> userInfos;



    public CatchAudienceAdapter(Context context, @Nullable List<CatchRecommendDollsBean.Data.RoomRecommendInfo.UserBasicInfos> userInfos) {
        super(R.layout.jk, userInfos);
        this.context = context;
        // Holds the same list reference that was handed to the base adapter.
        this.userInfos = userInfos;
    }

    @Override
    protected void convert(BaseViewHolder helper, CatchRecommendDollsBean.Data.RoomRecommendInfo.UserBasicInfos item) {
        helper.getLayoutPosition();
        CircleImageView avatar = helper.getView(R.id.pr);

        // An empty or null avatar URL shows the bundled default drawable; any other value is
        // loaded through ImageUtil.
        if (TextUtils.isEmpty(item.getAvatar())){
            avatar.setImageResource(R.drawable.adr);
        }else {
            ImageUtil.loadImg(avatar, item.getAvatar());
        }
    }
}
