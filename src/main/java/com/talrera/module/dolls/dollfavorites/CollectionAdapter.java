/*
 * Binds one collected doll to a grid row. It loads the image when a URL is present and sets the
 * title. It shows the collect price and the second price according to their contents, and shows
 * the view with id bdm when status is "0". The selector icon appears only in manage mode, and its
 * selected state comes from checked.
 */
package com.talrera.module.dolls.dollfavorites;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.util.image.ImageUtil;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<DollsCollectionEntity.Collection, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, DollsCollectionEntity.Collection collection) {
        String title = collection.title;
        String imgUrl = collection.imgUrl;
        final boolean showSelector = collection.showSelector;
        final boolean checked = collection.checked;
        final String collectionPrice = collection.collectionPrice;
        final String price = collection.price;
        final String status = collection.status;
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageUtil.loadImg((ImageView) holder.getView(R.id.a22), imgUrl);
        }
        holder.setText(R.id.b38, title);

        // The row with id alp, which holds collectionPrice, is shown only when that text is
        // non-empty; null or "" hides it.
        if (!TextUtils.isEmpty(collectionPrice)) {
            holder.setGone(R.id.alp, true);
            holder.setText(R.id.b93, collectionPrice);
        } else {
            holder.setGone(R.id.alp, false);
        }
        // 第二个价格只在与第一个不同时显示
        if (TextUtils.isEmpty(price) || TextUtils.equals(collectionPrice, price)) {
            // For example, collectionPrice "9.9" with price "9.9" hides this row, while price "12"
            // shows it with "12"; a null or empty price always hides it.
            holder.setGone(R.id.amd, false);
        } else {
            holder.setGone(R.id.amd, true);
            holder.setText(R.id.b_w, price);
        }
        // Shown only when status equals "0" exactly; null or any other value hides it.
        holder.setGone(R.id.bdm, TextUtils.equals(status, "0"));
        // 管理模式下显示选择框
        holder.setGone(R.id.a1m, showSelector);
        ((ImageView) holder.getView(R.id.a1m)).setSelected(checked);
    }

    public CollectionAdapter(int layoutResId, @Nullable List<DollsCollectionEntity.Collection> data) {
        super(layoutResId, data);
    }


}
