package com.talrera.module.coupon.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.CouponIdEntity;
import com.talrera.bean.LuckBagIdEntity;
import com.talrera.bean.PPLeEntity;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.module.game.PPLe.PPLeDescActivity;
import com.talrera.module.game.TurntableActivity;
import com.talrera.module.game.aReward.ARewardDetailsActivity;
import com.talrera.module.game.luckBeg.LuckBagDetailsActivity;
import com.talrera.module.game.turnDisc.TurnDiscDetailsActivity;
import com.talrera.module.main.IMainMVP;
import com.talrera.module.main.WebViewActivity;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.net.SwitchTab;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

//去使用优惠券  点击
class CouponAdapter$1 implements View.OnClickListener {
    final CouponAdapter this$0;
    final CouponEntity.CouponsInfo val$info;

    CouponAdapter$1(CouponAdapter this$0, CouponEntity.CouponsInfo couponsInfo) {
        this.this$0 = this$0;
        this.val$info = couponsInfo;
    }

    /**
     * Acts only when uiType is 2001; in any other uiType a click does nothing. Checks run in
     * order: unknown coupon kind, activity-bound kinds, then generic coupons decided by useList.
     */
    public void onClick(View v) {
        if (this.this$0.uiType == 2001) {
            MobclickAgent.onEvent(App.mContext, "coupon_use");
            // A type this build has no name for falls back to the generic name "优惠券". The coupon
            // is then a kind this version cannot handle, so the user is asked to update.
            if (TextUtils.equals(APPUtils.getCouponName(this.val$info.getType()), "优惠券")) {
                ToastUtil.showToast(this.this$0.mContext, "使用新券请先更新版本～");
            } else if (this.this$0.couponTypes.contains(this.val$info.getType())) {
                if (TextUtils.equals("turntable", this.val$info.getType())) {
                    // Turntable gets one live activity from the switch endpoint rather than a
                    // list. Here and in the other callbacks, a null or non-200 response is dropped
                    // with no toast.
                    App.retrofit.create(ServerApi.class).switchtab().enqueue(new NetCallback(new BaseCallBack<SwitchTab>() {
                        public void onResult(@Nullable SwitchTab result, int requestCode) {
                            if (result != null && result.getCode() == 200) {
                                if (result.getData().getIsOn() == 1 && result.getData().getTurntableSwitchVo() != null && CouponAdapter$1.this.val$info.getUseList() != null) {
                                    boolean canUse = false;
                                    String turntableId = result.getData().getTurntableSwitchVo().actId;
                                    for (String id : CouponAdapter$1.this.val$info.getUseList()) {
                                        // "0" and "-1" in useList act as wildcards that accept
                                        // whichever turntable is live.
                                        if (TextUtils.equals(turntableId, id) || TextUtils.equals(id, "0") || TextUtils.equals(id, "-1")) {
                                            canUse = true;
                                            break;
                                        }
                                    }
                                    if (canUse) {
                                        TurntableActivity.start(CouponAdapter$1.this.this$0.mContext, turntableId);
                                    } else {
                                        ToastUtil.showToast(CouponAdapter$1.this.this$0.mContext, "啊哦，来晚了，活动已下架。");
                                    }
                                } else {
                                    ToastUtil.showToast(CouponAdapter$1.this.this$0.mContext, "啊哦，来晚了，活动已下架。");
                                }
                            }
                        }
                    }));
                } else if (TextUtils.equals("wall", this.val$info.getType())) {
                    // Walls and wheels come from the mall service; first draw, bless bag and put
                    // box come from the activity service.
                    App.mallRetrofit.create(ServerApi.class).wall().enqueue(new NetCallback(new BaseCallBack<BaseEntity<CouponIdEntity>>() {
                        public void onResult(@Nullable BaseEntity<CouponIdEntity> result, int requestCode) {
                            if (result != null && result.code == 200) {
                                // An empty result means none of the ids in useList is among the
                                // live walls.
                                String wallId = CouponAdapter$1.this.this$0.findCommonId(CouponAdapter$1.this.val$info.getUseList(), result.data.getList());
                                if (TextUtils.isEmpty(wallId)) {
                                    ToastUtil.showToast(CouponAdapter$1.this.this$0.mContext, "啊哦，来晚了，活动已下架。");
                                } else {
                                    APPUtils.dealUrl(CouponAdapter$1.this.this$0.mContext, String.format("app://buildWallsPage?actId=%s&exist=true", new Object[]{wallId}));
                                }
                            }
                        }
                    }));
                } else if (TextUtils.equals("wheel", this.val$info.getType())) {
                    App.mallRetrofit.create(ServerApi.class).lottery().enqueue(new NetCallback(new BaseCallBack<BaseEntity<CouponIdEntity>>() {
                        public void onResult(@Nullable BaseEntity<CouponIdEntity> result, int requestCode) {
                            if (result != null && result.code == 200) {
                                String discId = CouponAdapter$1.this.this$0.findCommonId(CouponAdapter$1.this.val$info.getUseList(), result.data.getList());
                                if (TextUtils.isEmpty(discId)) {
                                    ToastUtil.showToast(CouponAdapter$1.this.this$0.mContext, "啊哦，来晚了，活动已下架。");
                                } else {
                                    TurnDiscDetailsActivity.start(CouponAdapter$1.this.this$0.mContext, discId);
                                }
                            }
                        }
                    }));
                } else if (TextUtils.equals("firstdraw", this.val$info.getType())) {
                    App.actRetrofit.create(ServerApi.class).firstDraw().enqueue(new NetCallback(new BaseCallBack<BaseEntity<CouponIdEntity>>() {
                        public void onResult(@Nullable BaseEntity<CouponIdEntity> result, int requestCode) {
                            if (result != null && result.code == 200) {
                                String aRewardId = CouponAdapter$1.this.this$0.findCommonId(CouponAdapter$1.this.val$info.getUseList(), result.data.getList());
                                if (TextUtils.isEmpty(aRewardId)) {
                                    ToastUtil.showToast(CouponAdapter$1.this.this$0.mContext, "啊哦，来晚了，活动已下架。");
                                } else {
                                    // The matched id must be numeric, because parseInt throws
                                    // NumberFormatException otherwise.
                                    ARewardDetailsActivity.ARewardParameter parameter = new ARewardDetailsActivity.ARewardParameter(Integer.parseInt(aRewardId), 1, "");
                                    ARewardDetailsActivity.start(CouponAdapter$1.this.this$0.mContext, parameter);
                                }
                            }
                        }
                    }));
                } else if (TextUtils.equals("blessbag", this.val$info.getType())) {
                    App.actRetrofit.create(ServerApi.class).bagIds().enqueue(new NetCallback(new BaseCallBack<BaseEntity<LuckBagIdEntity>>() {
                        public void onResult(@Nullable BaseEntity<LuckBagIdEntity> result, int requestCode) {
                            if (result != null && result.code == 200) {
                                String luckBagId = CouponAdapter$1.this.this$0.findCommonId(CouponAdapter$1.this.val$info.getUseList(), result.data.getIds());
                                if (TextUtils.isEmpty(luckBagId)) {
                                    ToastUtil.showToast(CouponAdapter$1.this.this$0.mContext, "啊哦，来晚了，活动已下架。");
                                } else {
                                    LuckBagDetailsActivity.start(CouponAdapter$1.this.this$0.mContext, luckBagId);
                                }
                            }
                        }
                    }));
                } else if (TextUtils.equals("putbox", this.val$info.getType())) {
                    App.actRetrofit.create(IMainMVP.Model.class).pplActList().enqueue(new NetCallback(new BaseCallBack<BaseEntity<PPLeEntity>>() {
                        public void onResult(@Nullable BaseEntity<PPLeEntity> result, int requestCode) {
                            if (result != null && result.code == 200) {
                                // Item ids are collected as strings so the same findCommonId match
                                // used by the other kinds applies.
                                List<String> ids = new ArrayList();
                                for (PPLeEntity.PPLeItemEntity itemEntity : result.data.getList()) {
                                    ids.add(itemEntity.id);
                                }
                                String pplId = CouponAdapter$1.this.this$0.findCommonId(CouponAdapter$1.this.val$info.getUseList(), ids);
                                if (TextUtils.isEmpty(pplId)) {
                                    ToastUtil.showToast(CouponAdapter$1.this.this$0.mContext, "啊哦，来晚了，活动已下架。");
                                } else {
                                    PPLeDescActivity.start(CouponAdapter$1.this.this$0.mContext, pplId);
                                }
                            }
                        }
                    }));
                }
                // Returns after any activity-bound type, so these coupons never reach the useList
                // handling below.
                return;
            } else if (this.val$info.getUseList() != null) {
                if (this.val$info.getUseList().size() == 1) {
                    if (TextUtils.equals("-1", (CharSequence) this.val$info.getUseList().get(0))) {
                        this.this$0.useCoupon(this.val$info);
                    } else if (TextUtils.equals("0", (CharSequence) this.val$info.getUseList().get(0))) {
                        App.cleanActivityToHome(this.this$0.mContext, null, "");
                    } else {
                        this.this$0.useCoupon(this.val$info);
                    }
                    return;
                } else if (this.val$info.getUseList().size() > 1) {
                    // The description page is keyed by couponId. The TEST environment swaps in the
                    // test host and port.
                    String url = "https://coupon.example/client/coupon_desc/index?couponId=" + this.val$info.getCouponId();
                    if (AppConfig.environment == AppConfig.Environment.TEST) {
                        url = "https://coupon-test.example:1443/client/coupon_desc/index?couponId=" + this.val$info.getCouponId();
                    }
                    WebViewActivity.toWebView(this.this$0.mContext, url);
                    return;
                } else {
                    return;
                }
            } else {
                // With no useList at all, the coupon is used directly.
                this.this$0.useCoupon(this.val$info);
                return;
            }
        }
    }
}
