package com.talrera.module.main;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.HotIpEntity;
import com.talrera.module.app.App;
import com.talrera.util.image.ImageUtil;

import java.util.List;

/**
 * Binds each entry's rounded picture and its name.
 */
public class HotIpAdapter extends BaseQuickAdapter<HotIpEntity, BaseViewHolder> {

    private Activity activity;

    public HotIpAdapter(Activity contex, int layoutResId, @Nullable List<HotIpEntity> data) {
        super(layoutResId, data);
        activity = contex;
    }


    @Override
    protected void convert(final BaseViewHolder helper, HotIpEntity item) {
        ImageView imageView = helper.getView(R.id.a3_);
        ImageUtil.loadRoundImg(imageView, item.getPic());
        helper.setText(R.id.b66, item.getName());

        // Only the last item gets 18dp on the left and right. Other positions get back the 6dp
        // padding of the layout, since recycled holders may carry the last item's over.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.itemView.setPadding(App.dip2px(18), 0, App.dip2px(18), 0);
        } else {
            helper.itemView.setPadding(App.dip2px(6), App.dip2px(6), App.dip2px(6), App.dip2px(6));
        }
    }

}
