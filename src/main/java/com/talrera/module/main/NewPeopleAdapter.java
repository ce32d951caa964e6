/*
 * Binds one new-user offer cell per item and picks the shown price by whether a positive new-user
 * price exists.
 */
package com.talrera.module.main;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.NewPeopleEntity;
import com.talrera.module.app.App;
import com.talrera.util.FormatUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RMBTextView;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class NewPeopleAdapter extends BaseQuickAdapter<NewPeopleEntity.ListBean, BaseViewHolder> {
    public NewPeopleAdapter(int layoutResId, @Nullable List<? extends NewPeopleEntity.ListBean> data) {
        // The wildcard list is cast unchecked to List<NewPeopleEntity.ListBean> to satisfy the
        // superclass constructor.
        super(layoutResId, (List<NewPeopleEntity.ListBean>) data);
    }

    @Override
    protected void convert(@Nullable BaseViewHolder helper, @Nullable NewPeopleEntity.ListBean item) {

        // A null holder or item binds nothing and leaves the cell as it was.
        if (item == null || helper == null){
            return;
        }

        RMBTextView tvPrice = helper.getView(R.id.b7w);
        TextView tvOldPrice = helper.getView(R.id.b7v);
        ImageView iv = helper.getView(R.id.a40);
        // The struck-through price appears only when the regular price differs from the new-user
        // price by exact double comparison. For example, 9.9 and 29.9 show 9.90 with 29.90 struck
        // out.
        if (item.getNewUserPrice() > 0) {
            tvPrice.setText(App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(item.getNewUserPrice())));
            if (item.getNewUserPrice() == item.getPrice()) {
                tvOldPrice.setVisibility(View.GONE);
            } else {
                tvOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldPrice.setText(App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(item.getPrice())));
            }

            // Only this branch hides a69 and awo.
            helper.setVisible(R.id.a69, false);
            helper.setVisible(R.id.awo, false);

            ImageUtil.loadImg(iv, item.getPic());
        } else {
            // A zero or negative new-user price falls back to the regular price with no old-price
            // line.
            tvPrice.setText(App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(item.getPrice())));
            tvOldPrice.setVisibility(View.GONE);
            ImageUtil.loadImg(iv, item.getPic());
        }
    }
}
