/*
 * Binds a list of topic rows. Each row has a title, a header text that opens SaleTopicActivity for
 * the row's topic, and a horizontal strip of goods. On every bind, convert builds a new
 * LinearLayoutManager and a new anonymous inner adapter over the row's getGoodsInfoDtos list. That
 * inner adapter calls bindGoods for each goods cell and opens MallDetailsActivity with the goods
 * name and id on tap. The activity passed to the constructor formats the price and sale-time
 * strings and is the launch context for both screens.
 */
package com.talrera.module.main;

import android.app.Activity;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.talrera.module.app.App;
import com.talrera.module.mall.MallDetailsActivity;
import com.talrera.util.FormatUtils;
import com.talrera.util.image.ImageUtil;

import java.util.List;

public class MallTopicAdapter extends BaseQuickAdapter<HomeAcOrTopicInfoBean.Data.HomeGoodsList, BaseViewHolder> {
    private Activity activity;
    private String label;

    public MallTopicAdapter(Activity activity, int layoutResId, @Nullable List<HomeAcOrTopicInfoBean.Data.HomeGoodsList> data, String label) {
        super(layoutResId, data);
        this.activity = activity;
        this.label = label;
    }

    /**
     * Fills one goods cell. Each view it changes is set in both branches of its check, so a
     * recycled cell never keeps the previous goods' icon, struck-through price or sale-time row.
     */
    private void bindGoods(BaseViewHolder helper, MainDolls item) {
        ImageUtil.loadImg((ImageView) helper.getView(R.id.yy), item.getPic());
        helper.setText(R.id.azg, item.getGoodsName());
        if (!TextUtils.isEmpty(item.getIcon())) {
            helper.setGone(R.id.a3y, true);
            ImageUtil.loadImg(helper.getView(R.id.a3y), item.getIcon());
        } else {
            helper.setGone(R.id.a3y, false);
        }
        helper.setVisible(R.id.aap, false);
        View v = helper.getView(R.id.a6d);
        TextView tv = helper.getView(R.id.b_y);
        // Both prices are parsed before the offer check, so getSpecialPrice and getPrice must both
        // hold numeric strings even for goods with no offer; Double.parseDouble throws on null or
        // non-numeric text.
        double specialPrice = Double.parseDouble(item.getSpecialPrice());
        double price = Double.parseDouble(item.getPrice());
        String price2;
        // The original price is struck through only when the offer flag is the string "1" and the
        // special price is strictly lower. For example, flag "1", price "59.9" and special "39.9"
        // shows 39.90 with 59.9 struck out. An equal or higher special price falls back to the
        // plain price.
        if (TextUtils.equals("1", item.getIsSpecialOffer()) && specialPrice < price) { // 有折扣
            v.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
            tv.setText(activity.getString(R.string.mt, item.getPrice()));
            tv.getPaint().setAntiAlias(true);
            tv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

            price2 = FormatUtils.getTwoDecimal(Double.parseDouble(item.getSpecialPrice()));
        } else {
            v.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            price2 = FormatUtils.getTwoDecimal(Double.parseDouble(item.getPrice()));
        }
        String s1 = activity.getString(R.string.mt, price2);
        SpannableString ss = new SpannableString(s1);
        // Shrinks only the first character of the formatted price to 10dp; the rest keeps the
        // view's own text size.
        ss.setSpan(new AbsoluteSizeSpan(App.dip2px(10)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.b_w, ss);
        if (item.getIsSale() == 0) {
            helper.setGone(R.id.nv, true);
            // getSaleTime is multiplied by 1000L before formatting; the long literal keeps the
            // product in long arithmetic.
            helper.setText(R.id.bdq, activity.getString(R.string.p6, FormatUtils.transformToDateMDHM(item.getSaleTime() * 1000L)));
        } else {
            helper.setGone(R.id.nv, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAcOrTopicInfoBean.Data.HomeGoodsList item) {
        helper.setText(R.id.bfp, item.getTopicName());

        TextView tv = helper.getView(R.id.bfq);
        tv.setOnClickListener(v -> openTopic(item, v));
        RecyclerView rv = helper.getView(R.id.ap7);
        LinearLayoutManager lm = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        rv.setLayoutManager(lm);

        rv.setAdapter(new BaseQuickAdapter<MainDolls, BaseViewHolder>(R.layout.mu, item.getGoodsInfoDtos()) {
            @Override
            protected void convert(BaseViewHolder helper1, MainDolls item) {
                // Only the first cell gets an 8dp left inset. The else branch resets the padding
                // because cells are recycled across positions.
                if (helper1.getAdapterPosition() == 0) {
                    helper1.itemView.setPadding(App.dip2px(8), 0, 0, 0);
                } else {
                    helper1.itemView.setPadding(0, 0, 0, 0);
                }
                helper1.getView(R.id.ah3);
                bindGoods(helper1, item);
                helper1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MallDetailsActivity.start(activity, item.getGoodsName(), String.valueOf(item.getGoodsId()));
                    }
                });
            }
        });
    }

    private void openTopic(HomeAcOrTopicInfoBean.Data.HomeGoodsList item, View v) {
        SaleTopicActivity.start(activity, item.getTopicId(), 0);
    }
}
