/*
 * Binds each MainDolls entry to an item layout: the picture, a name, an optional icon, a pre-sale
 * tag, a price line, and a sale-time notice. The shown price is the special price only when the
 * item is flagged as a special offer and that price is lower, and in that case the regular price
 * is struck through beside it. Item ids are the positions.
 */
package com.talrera.module.main;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.image.ImageUtil;

import java.util.List;

public class MainSortAdapter extends BaseQuickAdapter<MainDolls, BaseViewHolder> {

    private Context context;

    public MainSortAdapter(Context context, int layoutResId, @Nullable List<MainDolls> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MainDolls dolls) {
        holder.getLayoutPosition();
        View view = holder.getView(R.id.ah3);
        APPUtils.setPercentSize(view, 1, 46f);
        bindItem(holder, dolls);
    }

    private void bindItem(BaseViewHolder holder, MainDolls d) {
        ImageUtil.loadImg(((ImageView) holder.getView(R.id.yy)), d.getPic());
        // Items with a goods id show the goods name, and the rest show the series name.
        if(!TextUtils.isEmpty(d.getGoodsId())){
            holder.setText(R.id.azg, d.getGoodsName());
        }else{
            holder.setText(R.id.azg, d.getSeriesName());
        }
        // setGone(id, true) makes the icon visible. A missing icon URL removes the view so it
        // takes no space.
        if (!TextUtils.isEmpty(d.getIcon())) {
            holder.setGone(R.id.a3y, true);
            ImageUtil.loadImg(((ImageView) holder.getView(R.id.a3y)), d.getIcon());
        } else {
            holder.setGone(R.id.a3y, false);
        }

        //预售
        if (d.getPreSale() == 1) {
            // Unlike the icon, the pre-sale tag is hidden with setVisible(false), so it still
            // keeps its space in the layout.
            holder.setVisible(R.id.aap, true);
            holder.setText(R.id.bc2, "预售");
        } else {
            holder.setVisible(R.id.aap, false);
        }

        View line = holder.getView(R.id.a6d);
        TextView virtual_price = holder.getView(R.id.b_y);
        // Both prices must be numeric strings. parseDouble throws on null or non-numeric text,
        // which stops the bind for that item.
        double dSalesPrice = Double.parseDouble(d.getSpecialPrice());
        double dPrice = Double.parseDouble(d.getPrice());

        String formatPrice;
        // For example, with the flag "1", a special price of 59.9 and a price of 79, the 79 is
        // shown struck through and 59.90 is shown as the price. If the special price were 79 or
        // more, only the regular price would appear.
        if (TextUtils.equals("1", d.getIsSpecialOffer()) && dSalesPrice < dPrice) {
            line.setVisibility(View.VISIBLE);
            virtual_price.setVisibility(View.VISIBLE);
            virtual_price.setText(context.getString(R.string.mt,d.getPrice()));
            virtual_price.getPaint().setAntiAlias(true);
            virtual_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            formatPrice = FormatUtils.getTwoDecimal(Double.parseDouble(d.getSpecialPrice()));
        } else {
            line.setVisibility(View.GONE);
            virtual_price.setVisibility(View.GONE);
            formatPrice = FormatUtils.getTwoDecimal(Double.parseDouble(d.getPrice()));
        }
        String price = context.getString(R.string.mt, formatPrice);
        SpannableString ss = new SpannableString(price);
        // Only the first character of the formatted price is set to 10dp. The rest keeps the
        // TextView's own size.
        ss.setSpan(new AbsoluteSizeSpan(App.dip2px(10)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.b_w, ss);
        // An isSale value of 0 shows the sale-time block. saleTime is treated as seconds, and
        // multiplying by 1000L gives milliseconds in long arithmetic.
        if (d.getIsSale() == 0) {
            holder.setGone(R.id.nv, true);
            holder.setText(R.id.bdq, context.getString(R.string.p6, FormatUtils.transformToDateMDHM(d.getSaleTime() * 1000L)));
        } else {
            holder.setGone(R.id.nv, false);
        }
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever it moves in the list.
        return position;
    }
}
