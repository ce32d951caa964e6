/*
 * Binds MainDolls entries for a goods list: the picture, the goods name, an optional icon, a
 * pre-sale tag, a price shown through RMBTextView, and a sale-time notice. The price uses the
 * special price when the item is flagged as a special offer and that price is lower. Otherwise it
 * uses the regular price, with an optional struck-through virtual price beside it. Item ids are
 * the positions.
 */
package com.talrera.module.main;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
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
import com.talrera.view.RMBTextView;

import java.util.List;

public class MallChildAdapter extends BaseQuickAdapter<MainDolls, BaseViewHolder> {

    private Context context;

    public MallChildAdapter(Context context, int layoutResId, @Nullable List<MainDolls> data) {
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
        // The goods name is always used here, with no fallback to a series name.
        holder.setText(R.id.azg, d.getGoodsName());
        if (!TextUtils.isEmpty(d.getIcon())) {
            holder.setGone(R.id.a3y, true);
            ImageUtil.loadImg(((ImageView) holder.getView(R.id.a3y)), d.getIcon());
        } else {
            holder.setGone(R.id.a3y, false);
        }

        //预售
        if (d.getPreSale() == 1) {
            holder.setVisible(R.id.aap, true);
            holder.setText(R.id.bc2, "预售");
        } else {
            // Here the pre-sale tag is removed with setGone, so it gives back its space instead of
            // staying invisible.
            holder.setGone(R.id.aap, false);
        }
        TextView virtual_price = holder.getView(R.id.b_y);
        // Both prices must parse as doubles. parseDouble throws on null or non-numeric text, which
        // stops the bind for that item.
        double dSalesPrice = Double.parseDouble(d.getSpecialPrice());
        double dPrice = Double.parseDouble(d.getPrice());

        String formatPrice;
        // When the special offer applies, the struck-through text shows the raw regular price
        // string, and the main price shows the special price with two decimals.
        if (TextUtils.equals("1", d.getIsSpecialOffer()) && dSalesPrice < dPrice) {
            virtual_price.setVisibility(View.VISIBLE);
            virtual_price.setText(context.getString(R.string.mt,d.getPrice()));
            virtual_price.getPaint().setAntiAlias(true);
            // setFlags replaces all of the paint's flags, leaving only anti-aliasing and
            // strikethrough.
            virtual_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            formatPrice = FormatUtils.getTwoDecimal(Double.parseDouble(d.getSpecialPrice()));
        } else {
            // The struck-through view is hidden first, then shown again only if a usable virtual
            // price exists.
            virtual_price.setVisibility(View.GONE);
            formatPrice = FormatUtils.getTwoDecimal(Double.parseDouble(d.getPrice()));
            // The virtual price is skipped only when it is empty or exactly "0". For example,
            // "129" is formatted with two decimals, struck through and shown.
            if (!TextUtils.isEmpty(d.getVirtualPrice())&&!TextUtils.equals("0", d.getVirtualPrice())){
                String formatMarketPrice = FormatUtils.getTwoDecimal(Double.parseDouble(d.getVirtualPrice()));
                String strMarketPrice = App.mContext.getString(R.string.mt, formatMarketPrice);
                virtual_price.setText(strMarketPrice);
                virtual_price.getPaint().setAntiAlias(true);
                virtual_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                virtual_price.setVisibility(View.VISIBLE);
            }
        }
        // The formatted price goes through the R.string.mt template before it is handed to
        // RMBTextView.
        String price = context.getString(R.string.mt, formatPrice);
        ((RMBTextView)holder.getView(R.id.b_w)).setCustomizeText(price);
        // An isSale value of 0 shows the sale-time block. saleTime is in seconds, and multiplying
        // by 1000L gives milliseconds without int overflow.
        if (d.getIsSale() == 0) {
            holder.setGone(R.id.nv, true);
            holder.setText(R.id.bdq, context.getString(R.string.p6, FormatUtils.transformToDateMDHM(d.getSaleTime() * 1000L)));
        } else {
            holder.setGone(R.id.nv, false);
        }
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }
}
