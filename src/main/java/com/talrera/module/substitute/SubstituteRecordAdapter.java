/*
 * Binds each record row: the avatar is loaded from its URL, or the app launcher drawable when the
 * URL is empty, and the row shows the formatted date, the nick and the coin value through string
 * mt.
 */
package com.talrera.module.substitute;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.util.FormatUtils;
import com.talrera.util.image.ImageUtil;

import java.util.List;

public class SubstituteRecordAdapter extends BaseQuickAdapter<SubstituteEntity.Record, BaseViewHolder>{
    public SubstituteRecordAdapter(int layoutResId, @Nullable List<SubstituteEntity.Record> data){
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubstituteEntity.Record item){
        // An empty or null avatar URL falls back to the bundled launcher drawable, so the image
        // view always gets a source.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            ImageUtil.loadImg((ImageView) helper.getView(R.id.a07), item.getAvatar());
        } else {
            ImageUtil.loadImg((ImageView) helper.getView(R.id.a07), Integer.valueOf(R.drawable.app_launcher));
        }

        // The record date is passed through FormatUtils for display.
        helper.setText(R.id.b2_, FormatUtils.transformToDateY_M_D_H_M_S(item.getDate()));
        helper.setText(R.id.b8_, item.getNick());
        helper.setText(R.id.axz, mContext.getString(R.string.mt, item.getCoin()));
    }
}
