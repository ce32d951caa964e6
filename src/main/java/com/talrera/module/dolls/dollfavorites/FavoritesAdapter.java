/*
 * Adapter over whole DollsCollectionEntity objects; its convert is empty, so each row is only the
 * inflated layout with no data bound.
 */
package com.talrera.module.dolls.dollfavorites;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FavoritesAdapter extends BaseQuickAdapter<DollsCollectionEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, DollsCollectionEntity item) {

    }

    public FavoritesAdapter(int layoutResId, @Nullable List<DollsCollectionEntity> data) {
        super(layoutResId, data);
    }
}
