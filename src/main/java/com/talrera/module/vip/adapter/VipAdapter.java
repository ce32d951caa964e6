/*
 * Binds VIP power entries to list rows: BaseQuickAdapter calls convert for each item, which casts
 * it and passes it to bindPower to fill two text views and the ul image view.
 */
package com.talrera.module.vip.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.vip.bean.VipInfo;
import com.talrera.util.image.ImageUtil;

import java.util.List;

public class VipAdapter extends BaseQuickAdapter {
    public VipAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list is a raw List, so every item must be a PowersBean; any other type throws
        // ClassCastException here.
        VipInfo.DataBean.PowersBean bean = (VipInfo.DataBean.PowersBean) item;
        bindPower(helper, bean);
    }

    protected void bindPower(BaseViewHolder holder, VipInfo.DataBean.PowersBean bean) {
        holder.setText(R.id.atf, bean.getName());
        holder.setText(R.id.am5, bean.getDescribe());
        ImageUtil.loadImg((ImageView) holder.getView(R.id.ul), bean.getIcon());
    }
}
