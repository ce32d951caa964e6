/*
 * Shows an expiring-coupon dialog for the coupon held in the coupon field. It fills in the
 * coupon's name, amount, end time and a type-specific message, and sets an action label from the
 * type and from whether a series or goods id is set. The coupon is assigned only by newInstance
 * and is not put in the arguments bundle, so a fragment the system recreates finds it null and
 * closes itself in onViewCreated. Tapping the action area routes by type. Types "wall", "wheel"
 * and "firstdraw" first fetch a server id list and use pickCouponId to choose a target before
 * navigating.
 */
package com.talrera.module.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.CouponIdEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.game.aReward.ARewardDetailsActivity;
import com.talrera.module.game.turnDisc.TurnDiscDetailsActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.myinfo.act.ExpireCoupon;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.RMBTextView;

import java.util.List;

public class CouponDialog extends ExposedDialogFragment {

    /**
     * Set only by newInstance and never restored from arguments, so it is null after the fragment
     * is recreated by the system.
     */
    private ExpireCoupon coupon;

    public CouponDialog() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.g4);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a coupon nothing can be shown; the dismiss is state-loss tolerant because this
        // can run during restoration.
        if (coupon == null) {
            dismissAllowingStateLoss();
            return;
        }
        String couponName;
        // A name supplied with the coupon wins; only when it is null or empty is the name derived
        // from the type through getCouponName.
        if (TextUtils.isEmpty(coupon.v360CouponName)) {
            couponName = APPUtils.getCouponName(coupon.getType());
        } else {
            couponName = coupon.v360CouponName;
        }
        // A coupon whose resolved name is "默认券" never gets a visible dialog; it closes as soon as
        // its view exists.
        if ("默认券".equals(couponName)) {
            dismiss();
            return;
        }
        TextView tvName = view.findViewById(R.id.b1f);
        RMBTextView tvExtra = view.findViewById(R.id.b6u);
        TextView tvEnd = view.findViewById(R.id.bf9);
        TextView message = view.findViewById(R.id.message);
        TextView tvTitle = view.findViewById(R.id.title);
        TextView tvAction = view.findViewById(R.id.bfz);
        tvTitle.setText(couponName + "即将到期");

        // Default amount text is the extra value with trailing zeros and dot trimmed; the express
        // and exchange branches below replace it.
        tvExtra.setCustomizeText(APPUtils.subZeroAndDot(coupon.getExtra()));
        tvName.setText(couponName);
        // The end value is multiplied by 1000 as seconds to milliseconds, and the 1000L literal
        // makes the product long, so an end of 1700000000 becomes 1700000000000 without int
        // overflow.
        tvEnd.setText(String.format("截止时间：%s", FormatUtils.transformToDateYMDHMSPoint(coupon.getEnd() * 1000L)));
        if ("express".equals(coupon.getType())) {
            message.setText("单个奖品免运费提交");
            tvExtra.setText("免");
        } else if ("exchange".equals(coupon.getType())) {
            message.setText(coupon.getName());
            tvExtra.setCustomizeText(getString(R.string.mt, APPUtils.subZeroAndDot(coupon.getCondition())));
        } else {
            message.setText(String.format("单次购买满%s减%s元",
                    APPUtils.subZeroAndDot(coupon.getCondition()),
                    APPUtils.subZeroAndDot(coupon.getExtra())));
        }
        // tvAction is passed in because onActionClick routes some types by the label text, which
        // the block below sets before any click can happen.
        view.findViewById(R.id.ahd).setOnClickListener(v -> onActionClick(tvAction, v));

        // For charge, egg and buy, an id of 0 gives an "all" label and any other id a "specific"
        // label; other types hide the label while the R.id.ahd click area stays active.
        if (TextUtils.equals("charge", coupon.getType())) {
            tvAction.setVisibility(View.VISIBLE);
            if (coupon.getSeriesId() == 0) {
                tvAction.setText("全部抽盒");
            } else {
                tvAction.setText("特定抽盒");
            }
        } else if (TextUtils.equals("egg", coupon.getType())) {
            tvAction.setVisibility(View.VISIBLE);
            if (coupon.getSeriesId() == 0) {
                tvAction.setText("全部扭蛋");
            } else {
                tvAction.setText("特定扭蛋");
            }
        } else if (TextUtils.equals("buy", coupon.getType())) {
            tvAction.setVisibility(View.VISIBLE);
            if (coupon.getGoodsId() == 0) {
                tvAction.setText("全部商品");
            } else {
                tvAction.setText("特定商品");
            }
        } else {
            tvAction.setVisibility(View.GONE);
        }
    }

    /**
     * Routes by coupon type. The network-backed types close the dialog only after a 200 response;
     * on any other result it stays open. A response that arrives once the dialog is no longer
     * added (the user left the screen and it was torn down) is dropped.
     */
    private void onActionClick(TextView tv, View view) {
        // When getCouponName maps the type to "优惠券", a tap only shows a toast and does nothing
        // else.
        if (TextUtils.equals(APPUtils.getCouponName(coupon.getType()), "优惠券")) {
            ToastUtil.showToast(getContext(), "使用新券请先更新版本～");
            return;
        }
        if (TextUtils.equals("express", coupon.getType())) { // 免邮
            APPUtils.dealUrl(getContext(), "app://myBoxes");
            dismiss();
        } else if (TextUtils.equals("wall", coupon.getType())) {
            // The wall list is fetched from mallRetrofit; the chosen id is opened as a page link
            // with exist=true.
            App.mallRetrofit.create(ServerApi.class).wall().enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<CouponIdEntity>>() {
                @Override
                public void onResult(@Nullable BaseEntity<CouponIdEntity> result, int code) {
                    // isAdded guards the getActivity and dismiss calls that follow, which need the
                    // fragment still attached.
                    if (result != null && result.code == 200 && isAdded()) {
                        String data = pickCouponId(coupon.getUseList(), result.data.getList());
                        if (!TextUtils.isEmpty(data)) {
                            APPUtils.dealUrl(getActivity(), String.format("app://buildWallsPage?actId=%s&exist=%s", data, "true"));
                        } else {
                            ToastUtil.showToast(getActivity(), "啊哦，来晚了，活动已下架。");
                        }
                        dismissAllowingStateLoss();
                    }
                }
            }));
        } else if (TextUtils.equals("wheel", coupon.getType())) { // 转盘
            // Wheel coupons fetch from the lottery endpoint on mallRetrofit and open
            // TurnDiscDetailsActivity with the chosen id.
            App.mallRetrofit.create(ServerApi.class).lottery().enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<CouponIdEntity>>() {
                @Override
                public void onResult(@Nullable BaseEntity<CouponIdEntity> result, int code) {
                    if (result != null && result.code == 200 && isAdded()) {
                        String data = pickCouponId(coupon.getUseList(), result.data.getList());
                        if (!TextUtils.isEmpty(data)) {
                            TurnDiscDetailsActivity.start(getContext(), data);
                        } else {
                            ToastUtil.showToast(getContext(), "啊哦，来晚了，活动已下架。");
                        }
                        dismissAllowingStateLoss();
                    }
                }
            }));
        } else if (TextUtils.equals("firstdraw", coupon.getType())) { // 首抽
            // First-draw coupons use actRetrofit rather than mallRetrofit.
            App.actRetrofit.create(ServerApi.class).firstDraw().enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<CouponIdEntity>>() {
                @Override
                public void onResult(@Nullable BaseEntity<CouponIdEntity> result, int code) {
                    if (result != null && result.code == 200 && isAdded()) {
                        String data = pickCouponId(coupon.getUseList(), result.data.getList());
                        if (!TextUtils.isEmpty(data)) {
                            // The chosen id goes through Integer.parseInt, so a non-numeric id
                            // throws NumberFormatException here.
                            ARewardDetailsActivity.ARewardParameter parameter = new ARewardDetailsActivity.ARewardParameter(Integer.parseInt(data), 1, "");
                            ARewardDetailsActivity.start(getContext(), parameter);
                        } else {
                            ToastUtil.showToast(getContext(), "啊哦，来晚了，活动已下架。");
                        }
                        dismissAllowingStateLoss();
                    }
                }
            }));
        } else if (tv.getText().toString().equals("特定抽盒")) {
            APPUtils.dealUrl(getContext(), "app://openBox?seriesId=" + coupon.getSeriesId());
            dismiss();
        } else if (tv.getText().toString().equals("特定商品")) {
            APPUtils.dealUrl(getContext(), "app://goodsBuy?goodsId=" + coupon.getGoodsId());
            dismiss();
        } else {
            // The fallback opens HomeActivity with extra pos set to 0.
            Intent intent = new Intent(getContext(), HomeActivity.class);
            intent.putExtra("pos", 0);
            startActivity(intent);
            dismiss();
        }
    }

    /**
     * Picks a target id from first, the coupon's use list, checked against second, the server's
     * ids. Empty second gives "". Empty first gives second's head. A single "0" or "-1" also gives
     * second's head, while any other single entry is returned even if second lacks it: first
     * ["3"], second ["9"] gives "3". With several entries, the first one found in second wins:
     * first ["5","7"], second ["7","5"] gives "5". If none match, it gives "".
     */
    private String pickCouponId(List<String> first, List<String> second) {
        if (second == null || second.isEmpty()) {
            return "";
        }
        if (first == null || first.isEmpty()) {
            return second.get(0);
        }
        if (first.size() == 1) {
            if (TextUtils.equals(first.get(0), "0") || TextUtils.equals(first.get(0), "-1")) {
                return second.get(0);
            } else {
                return first.get(0);
            }
        } else {
            String result = "";
            // Scans first in its own order and stops after the first entry that matched anything;
            // the inner loop keeps scanning second, but every match equals s so the result is the
            // same.
            for (String s : first) {
                boolean find = false;
                for (String s1 : second) {
                    if (TextUtils.equals(s, s1)) {
                        result = s1;
                        find = true;
                    }
                }
                if (find) {
                    break;
                }
            }
            return result;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gd, container, false);
    }

    /**
     * Arguments are an empty bundle; the coupon lives only on the instance field.
     */
    public static CouponDialog newInstance(ExpireCoupon coupon) {
        Bundle args = new Bundle();
        CouponDialog fragment = new CouponDialog();
        fragment.setArguments(args);
        fragment.coupon = coupon;
        return fragment;
    }
}
