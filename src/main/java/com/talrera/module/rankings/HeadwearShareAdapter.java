/*
 * Binds ranking doll image entries into a list and gives each row half the height of the list's
 * parent. onCreateDefViewHolder saves the parent ViewGroup, and convert reads the height of that
 * parent's own parent to size each item, so convert depends on a holder having been created first.
 * An entry without a doll image shows the app launcher icon with rounded corners.
 */
package com.talrera.module.rankings;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.RankDialogShareBean;
import com.talrera.util.image.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class HeadwearShareAdapter extends BaseQuickAdapter<RankDialogShareBean.RankDialogShareData.catchDollImgRank,
        BaseViewHolder> {

    /**
     * 父View
     */
    private ViewGroup parentView;

    public HeadwearShareAdapter(int layoutResId, @Nullable List<RankDialogShareBean
            .RankDialogShareData.catchDollImgRank> data) {
        super(layoutResId, data);
        new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, RankDialogShareBean.RankDialogShareData.catchDollImgRank bean) {
        //获取父View的高度
        int height = ((View) parentView.getParent()).getHeight();
        //设置高度
        helper.itemView.getLayoutParams().height = height / 2;
        if (!TextUtils.isEmpty(bean.dollImg)) {
            ImageView view = helper.getView(R.id.aq6);
            ImageUtil.loadOverShapeImg(view, bean.dollImg);
        } else {
            // RoundedCorners(20) rounds the fallback icon's corners with a radius of 20 pixels
            // before it is drawn into the same image view.
            RequestOptions transform = RequestOptions.bitmapTransform(new RoundedCorners(20));
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.app_launcher))
                    .apply(transform)
                    .into(((ImageView) helper.getView(R.id.aq6)));

        }

    }


    //在 onCreateDefViewHolder 中记下父View
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        this.parentView = parent;
        return super.onCreateDefViewHolder(parent, viewType);
    }

}
