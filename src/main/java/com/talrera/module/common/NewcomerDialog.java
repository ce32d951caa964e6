/*
 * Shows the newcomer reward popup and claims the reward as soon as its view is built. onCreateView
 * inflates a two-panel layout, wires a list adapter and clicks the open button itself, so the
 * claim request starts without user input. On success the account's isNewcomer flag is cleared and
 * cached. The coupon, prop and goods lists are merged into one ordered row list through
 * addCouponsOfType and two conversion loops. After a short delay the first panel is swapped for
 * the reward list. The callback captures the adapter, header text and panels from the same
 * onCreateView call and updates those views.
 */
package com.talrera.module.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.NewcomerRewardEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.module.myinfo.act.IActCenterModel;
import com.talrera.net.NetCallback;
import com.talrera.service.LogService;
import com.talrera.util.ACache;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.RMBTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 新人大礼包dialog
 */

public class NewcomerDialog extends ExposedDialogFragment {

    /**
     * Appends to dstList only the srcList entries whose type equals the given string, ordered by
     * extra read as a number, largest first; for example extras "5", "20" and "10" come out as 20,
     * 10, 5. srcList and every entry's type must be non-null, and each matching extra must be text
     * Double.parseDouble accepts, or the call throws before anything is added.
     */
    final void addCouponsOfType(List<CouponEntity.CouponsInfo> srcList, List<CouponEntity.CouponsInfo> dstList, String type) {
        List<CouponEntity.CouponsInfo> list = new ArrayList<>();
        for (CouponEntity.CouponsInfo info : srcList) {
            if (info.getType().equals(type)) {
                list.add(info);
            }
        }
        Collections.sort(list, new Comparator<CouponEntity.CouponsInfo>() {
            @Override
            public int compare(CouponEntity.CouponsInfo o1, CouponEntity.CouponsInfo o2) {
                return Double.parseDouble(o1.getExtra()) > Double.parseDouble(o2.getExtra()) ? -1 : 1;
            }
        });
        // Each call appends one sorted block after whatever dstList already holds, so the caller's
        // call order decides how the types are grouped.
        dstList.addAll(list);
    }

    /**
     * rewardImage goes into the arguments Bundle, not a field, so it is still there after the
     * system recreates the fragment; onCreateView reads it back under the same key with a String
     * cast.
     */
    public static NewcomerDialog newInstance(String rewardImage) {
        Bundle args = new Bundle();
        NewcomerDialog fragment = new NewcomerDialog();
        args.putSerializable("rewardImage", rewardImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.g4);
        setCanceledOnTouchOutside(true);
        noBackExit = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogService.writeLog(getContext(), "新人奖励弹窗：显示");
        View view = inflater.inflate(R.layout.h5, container, false);
        ConstraintLayout cslContent = view.findViewById(R.id.n8);
        ConstraintLayout cslReward = view.findViewById(R.id.nq);
        View ivCenterClose = view.findViewById(R.id.k4);
        // Starts on the content panel with the reward panel and centre close button hidden; only a
        // successful claim swaps the two panels.
        cslContent.setVisibility(View.VISIBLE);
        cslReward.setVisibility(View.GONE);
        ivCenterClose.setVisibility(View.GONE);
        List<CouponEntity.CouponsInfo> data = new ArrayList<>();
        RecyclerView rvReward = view.findViewById(R.id.aos);
        ImageView ivOpen = view.findViewById(R.id.a0t);
        String rewardImage = (String) getArguments().getSerializable("rewardImage");
        TextView tvClose = view.findViewById(R.id.bg9);
        rvReward.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        BaseQuickAdapter<CouponEntity.CouponsInfo, BaseViewHolder> adapter = new BaseQuickAdapter<CouponEntity.CouponsInfo, BaseViewHolder>(R.layout.np, data) {
            @Override
            protected void convert(BaseViewHolder helper, CouponEntity.CouponsInfo item) {
                // Row title: card rows use propName and gift rows use goodsName, both filled by
                // the conversion loops below. Other types use v360CouponName, or
                // APPUtils.getCouponName for the type when that is empty.
                String couponName = TextUtils.equals(item.getType(), "card") ? item.getPropName() :
                        TextUtils.equals(item.getType(), "gift") ? item.getGoodsName() :
                                TextUtils.isEmpty(item.v360CouponName) ? APPUtils.getCouponName(item.getType())
                                        : item.v360CouponName;
                helper.setText(R.id.b1v, couponName);
                RMBTextView tvValue = (RMBTextView) helper.getView(R.id.b4f);
                ImageView ivIcon0 = helper.getView(R.id.a0v);
                ImageView ivIcon1 = helper.getView(R.id.a0w);
                // b1t holds couponName, which card rows fill with the prop description. Gift rows
                // pass false to setGone below, the opposite of this default, so on this line they
                // differ from every other type.
                helper.setText(R.id.b1t, item.getCouponName());
                helper.setGone(R.id.b1t, true);
                helper.setText(R.id.b1w, getString(R.string.gs, String.valueOf(item.getCouponNum())));
                //处理运费券的样式
                if (TextUtils.equals("express", item.getType())) {
                    tvValue.setText("免");
                    ivIcon0.setImageResource(R.drawable.aq1);
                    ivIcon1.setImageResource(R.drawable.aq2);
                } else if (TextUtils.equals("card", item.getType())) {
                    tvValue.setText("卡");
                    ivIcon0.setImageResource(R.drawable.apu);
                    ivIcon1.setImageResource(R.drawable.apv);
                } else if (TextUtils.equals("gift", item.getType())) {
                    tvValue.setText("礼");
                    ivIcon0.setImageResource(R.drawable.apy);
                    ivIcon1.setImageResource(R.drawable.apz);
                    helper.setGone(R.id.b1t, false);
                } else {
                    tvValue.setCustomizeText(getString(R.string.mt, item.getExtra()));
                    ivIcon0.setImageResource(R.drawable.atp);
                    ivIcon1.setImageResource(R.drawable.atq);
                }
            }
        };
        rvReward.setAdapter(adapter);
        // The header scrolls with the rows. textView is kept here so the response handler can fill
        // it with the total amount.
        View headerView = View.inflate(getContext(), R.layout.nq, null);
        adapter.addHeaderView(headerView);
        TextView textView = headerView.findViewById(R.id.b2n);
        ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogService.writeLog(getContext(), "获取新人奖励数据");
                // Sends the claim for the current account's sid and handles the reply
                // asynchronously through NetCallback; a null result does nothing and leaves the
                // content panel showing.
                App.retrofit.create(IActCenterModel.class).getReceiveNewcomerReward(App.myAccount.data.sid).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<NewcomerRewardEntity>>() {
                    @Override
                    public void onResult(BaseEntity<NewcomerRewardEntity> result, int flag) {
                        if (result != null) {
                            if (result.getCode() == 200 && result.data != null) {
                                // Writing the whole account as JSON under the save_my_account_data
                                // cache key stores the cleared newcomer flag there as well as in
                                // memory.
                                App.myAccount.data.isNewcomer = 0;
                                ACache.get(App.mContext).put("save_my_account_data", JSON.toJSONString(App.myAccount));
                                LogService.writeLog(getContext(), "获取新人奖励数据成功！");
                                List<CouponEntity.CouponsInfo> couponList = result.data.getCouponList(),
                                        propList = result.data.getPropList(),
                                        goodsList = result.data.getGoodsList();
                                List<CouponEntity.CouponsInfo> dataList = new ArrayList<>();
                                // Row order is fixed by these calls: express coupons, cards,
                                // charge, turntable, exchange, buy, then gifts. Each block is
                                // sorted on its own, so a large buy coupon never moves above a
                                // small express one.
                                addCouponsOfType(couponList, dataList, "express");
                                if (propList != null) {
                                    // Props become card rows, with goodsNum as the count, propDesc
                                    // as the sub-line and propName as the title, ordered by count,
                                    // largest first.
                                    List<CouponEntity.CouponsInfo> cardList = new ArrayList<>();
                                    for (CouponEntity.CouponsInfo info : propList) {
                                        CouponEntity.CouponsInfo couponsInfo = new CouponEntity.CouponsInfo();
                                        couponsInfo.setType("card");
                                        couponsInfo.setCouponNum(info.getGoodsNum());
                                        couponsInfo.setCouponName(info.getPropDesc());
                                        couponsInfo.setPropName(info.getPropName());
                                        cardList.add(couponsInfo);
                                    }
                                    Collections.sort(cardList, new Comparator<CouponEntity.CouponsInfo>() {
                                        @Override
                                        public int compare(CouponEntity.CouponsInfo o1, CouponEntity.CouponsInfo o2) {
                                            return o1.getCouponNum() > o2.getCouponNum() ? -1 : 1;
                                        }
                                    });
                                    dataList.addAll(cardList);
                                }
                                addCouponsOfType(couponList, dataList, "charge");
                                addCouponsOfType(couponList, dataList, "turntable");
                                addCouponsOfType(couponList, dataList, "exchange");
                                addCouponsOfType(couponList, dataList, "buy");
                                if (goodsList != null) {
                                    // Goods become gift rows that carry only the count and
                                    // goodsName, sorted by count like the cards; a null propList
                                    // or goodsList just leaves that block out.
                                    List<CouponEntity.CouponsInfo> giftList = new ArrayList<>();
                                    for (CouponEntity.CouponsInfo info : goodsList) {
                                        CouponEntity.CouponsInfo couponsInfo = new CouponEntity.CouponsInfo();
                                        couponsInfo.setType("gift");
                                        couponsInfo.setCouponNum(info.getGoodsNum());
                                        couponsInfo.setGoodsName(info.getGoodsName());
                                        giftList.add(couponsInfo);
                                    }
                                    Collections.sort(giftList, new Comparator<CouponEntity.CouponsInfo>() {
                                        @Override
                                        public int compare(CouponEntity.CouponsInfo o1, CouponEntity.CouponsInfo o2) {
                                            return o1.getCouponNum() > o2.getCouponNum() ? -1 : 1;
                                        }
                                    });
                                    dataList.addAll(giftList);
                                }
                                // Three or more rows switch the list to a fixed 383 dp height with
                                // 80 dp bottom padding, so the rows scroll inside that box. With
                                // two rows, for example one express coupon and one card, the
                                // layout's own height stays.
                                if (dataList.size() >= 3) {
                                    ViewGroup.LayoutParams layoutParams = rvReward.getLayoutParams();
                                    layoutParams.height = App.dip2px(383);
                                    rvReward.setLayoutParams(layoutParams);
                                    rvReward.setPadding(App.dip2px(22), App.dip2px(6), App.dip2px(22), App.dip2px(80));
                                }
                                adapter.setNewData(dataList);
                                textView.setText(Html.fromHtml(App.mContext.getString(R.string.m_, result.data.getTotalAmount())));
                                // The swap runs 100 ms after setNewData, so the adapter already
                                // holds its rows when the reward panel becomes visible.
                                cslContent.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        cslContent.setVisibility(View.GONE);
                                        cslReward.setVisibility(View.VISIBLE);
                                        LogService.writeLog(getContext(), "新人奖励弹框：显示新人奖励列表界面");
                                    }
                                }, 100L);
                            } else {
                                // A non-200 code or missing data only shows the server's message;
                                // the dialog stays on the content panel.
                                ToastUtil.showToast(getContext(), result.getMsg());
                            }
                        }
                    }
                }));
            }
        });
        // The listener has to be set before this programmatic click, which starts the claim the
        // moment the view is created.
        ivOpen.performClick();
        ivOpen.setVisibility(View.INVISIBLE);//防闪 手动弹点击事件 然后立刻隐藏
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss closes the dialog even after the host's state is saved,
                // where dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
        ivCenterClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
