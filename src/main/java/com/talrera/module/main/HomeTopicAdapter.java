/*
 * Binds each home-page sales topic to a row holding its title, a tappable topic link and a
 * horizontal strip of blind-box series. Each bind builds a fresh inner adapter over the topic's
 * series list. That inner adapter fills its cards through bindDollItem, which sets the picture,
 * name, pre-sale tag, an optional struck-through original price, the shown price and a
 * not-yet-on-sale time. Tapping a card opens that series' room. Tapping the topic link opens the
 * topic page unless the guest check stops it.
 */
package com.talrera.module.main;

import android.app.Activity;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.HomeAcOrTopicInfoBean;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.util.FormatUtils;
import com.talrera.util.image.ImageUtil;

import java.util.List;

public class HomeTopicAdapter extends BaseQuickAdapter<HomeAcOrTopicInfoBean.Data.HomeSalesList, BaseViewHolder> {

    private Activity activity;
    private String sourceTag;

    public HomeTopicAdapter(Activity contex, int layoutResId, @Nullable List<HomeAcOrTopicInfoBean.Data.HomeSalesList> data, String sourceTag) {
        super(layoutResId, data);
        activity = contex;
        this.sourceTag = sourceTag;
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomeAcOrTopicInfoBean.Data.HomeSalesList item) {

        helper.setText(R.id.bfp, item.getTopicName());
        TextView topic_view = (TextView) helper.getView(R.id.bfq);
        // Only the bfq view opens the topic, not the whole row; openTopic runs the guest check
        // before navigating.
        topic_view.setOnClickListener(v -> openTopic(item, v));

        RecyclerView rvView = (RecyclerView) helper.getView(R.id.ap7);
        // A new layout manager and inner adapter are set on every bind, so a recycled row never
        // shows the previous topic's series list.
        rvView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        rvView.setAdapter(new BaseQuickAdapter<MainDolls, BaseViewHolder>(R.layout.mu, item.getBlindBoxSeriesPo()) {
            @Override
            protected void convert(BaseViewHolder helper, final MainDolls item) {
                // Only the first card gets a 12dp left inset so the strip starts indented; every
                // other position is reset to zero, because a recycled holder may still carry the
                // first card's padding.
                if (helper.getAdapterPosition() == 0) {
                    helper.itemView.setPadding(App.dip2px(12), 0, 0, 0);
                } else {
                    helper.itemView.setPadding(0, 0, 0, 0);
                }

                helper.getView(R.id.ah3);
                bindDollItem(helper, item);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the series room with the series id as a string and a fixed second
                        // argument of "0".
                        BlindBoxRoomActivity.start(activity, String.valueOf(item.getSeriesId()), String.valueOf(0));
                    }
                });


            }
        });
    }

    private void openTopic(HomeAcOrTopicInfoBean.Data.HomeSalesList homeSalesList, View v) {
        // When interceptClick returns true, the topic page is not opened.
        if (GuestHelper.interceptClick(activity)) return;
        SaleTopicActivity.start(activity, homeSalesList.getTopicId(), 0);
    }

    private void bindDollItem(BaseViewHolder helper, MainDolls dollsBean) {
        ImageUtil.loadImg((ImageView) helper.getView(R.id.yy), dollsBean.getPic());
        helper.setText(R.id.azg, dollsBean.getSeriesName());
        // In this adapter setGone(id, false) hides the view, and setGone(id, true) shows it, as
        // with nv below.
        helper.setGone(R.id.a3y, false);
        // Only a preSale value of 1 shows the pre-sale badge; any other value hides it, which also
        // clears a badge left on a recycled card.
        if (dollsBean.getPreSale() == 1) {
            helper.setVisible(R.id.aap, true);
            helper.setText(R.id.bc2, "预售");
        } else {
            helper.setVisible(R.id.aap, false);
        }

        View special_view = helper.getView(R.id.a6d);
        TextView price_view = (TextView) helper.getView(R.id.b_y);
        // Both price strings must parse as doubles; a null or non-numeric value throws here and
        // aborts the bind.
        double special_price = Double.parseDouble(dollsBean.getSpecialPrice());
        double price = Double.parseDouble(dollsBean.getPrice());
        String strPrice;
        // The discount shows only when the flag is exactly "1" and the special price is strictly
        // lower. For example, flag "1", special 39.9 and price 59 shows 59 struck through and
        // formats 39.9 as the main price; with an equal or higher special price, only the normal
        // price is formatted.
        if (TextUtils.equals("1", dollsBean.getIsSpecialOffer()) && special_price < price) {
            special_view.setVisibility(View.VISIBLE);
            price_view.setVisibility(View.VISIBLE);
            price_view.setText(activity.getString(R.string.mt, dollsBean.getPrice()));
            TextPaint textPaint = price_view.getPaint();
            textPaint.setAntiAlias(true);
            // setFlags replaces every paint flag, so this leaves exactly strike-through and
            // anti-alias on the original-price text.
            textPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            strPrice = FormatUtils.getTwoDecimal(Double.parseDouble(dollsBean.getSpecialPrice()));
        } else {
            special_view.setVisibility(View.GONE);
            price_view.setVisibility(View.GONE);
            strPrice = FormatUtils.getTwoDecimal(Double.parseDouble(dollsBean.getPrice()));
        }

        String priceStr = activity.getString(R.string.mt, strPrice);
        SpannableString ss = new SpannableString(priceStr);
        // Only the first character of the formatted price string is drawn at 10dp; the rest keeps
        // the view's text size.
        ss.setSpan(new AbsoluteSizeSpan(App.dip2px(10)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.b_w, ss);

        if (dollsBean.getIsSale() == 0) {
            helper.setGone(R.id.nv, true);
            // saleTime is read as seconds; the cast to long comes before multiplying by 1000, so
            // the millisecond value is computed in long arithmetic.
            String saleTime = FormatUtils.transformToDateMDHM((long) dollsBean.getSaleTime() * 1000);
            helper.setText(R.id.bdq, activity.getString(R.string.p6, saleTime));
        } else {
            helper.setGone(R.id.nv, false);
        }

    }

}
