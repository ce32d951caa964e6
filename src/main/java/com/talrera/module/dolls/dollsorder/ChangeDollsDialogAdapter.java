package com.talrera.module.dolls.dollsorder;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.ExchangePlan;

import java.util.List;

/**
 * Rows of the exchange plans in ChangeDollsDialog: the plan text and whether it is selected.
 */
public class ChangeDollsDialogAdapter extends BaseQuickAdapter<ExchangePlan.Bean, BaseViewHolder> {

    public ChangeDollsDialogAdapter(int layoutResId, @Nullable List<ExchangePlan.Bean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangePlan.Bean item) {
        helper.setText(R.id.b18, item.getExtraComStr() == null ? "" : item.getExtraComStr());
        helper.getView(R.id.a1m).setSelected(item.selected);
    }
}
