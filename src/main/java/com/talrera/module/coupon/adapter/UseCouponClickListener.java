/*
 * Routes a tap on a coupon's use button. It acts only when the adapter's uiType is 2001, and it
 * first logs an analytics event. Coupons whose type name maps to the generic coupon label get a
 * prompt to update the app. Types listed in adapter.couponTypes trigger a request for the live
 * activity ids of that type, then open the activity whose id adapter.findCommonId finds in both
 * that list and the coupon's use list. Other coupons are routed by their use list. A single entry
 * of "0" goes home, any other single entry or a null list calls adapter.useCoupon, several entries
 * open a web description page, and an empty list does nothing.
 */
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
class UseCouponClickListener implements View.OnClickListener {
    final CouponAdapter adapter;
    final CouponEntity.CouponsInfo info;

    UseCouponClickListener(CouponAdapter adapter, CouponEntity.CouponsInfo couponsInfo) {
        this.adapter = adapter;
        this.info = couponsInfo;
    }

    public void onClick(View v) {
        // Any other uiType makes the click do nothing.
        if (this.adapter.uiType == 2001) {
            MobclickAgent.onEvent(App.mContext, "coupon_use");
            // This check runs before type routing, so such a coupon never reaches the
            // type-specific branches.
            if (TextUtils.equals(APPUtils.getCouponName(this.info.getType()), "优惠券")) {
                ToastUtil.showToast(this.adapter.mContext, "使用新券请先更新版本～");
            } else if (this.adapter.couponTypes.contains(this.info.getType())) {
                if (TextUtils.equals("turntable", this.info.getType())) {
                    // The turntable branch checks against the single active turntable from the
                    // switch endpoint, not a list of ids.
                    App.retrofit.create(ServerApi.class).switchtab().enqueue(new NetCallback(new BaseCallBack<SwitchTab>() {
                        public void onResult(@Nullable SwitchTab result, int requestCode) {
                            // A null or non-200 reply shows nothing, and this holds in every
                            // branch below.
                            if (result != null && result.getCode() == 200) {
                                // The switch must be on, carry turntable info, and the coupon must
                                // have a use list; if any of these fails, the taken-down toast is
                                // shown.
                                if (result.getData().getIsOn() == 1 && result.getData().getTurntableSwitchVo() != null && UseCouponClickListener.this.info.getUseList() != null) {
                                    boolean canUse = false;
                                    String turntableId = result.getData().getTurntableSwitchVo().actId;
                                    for (String id : UseCouponClickListener.this.info.getUseList()) {
                                        // "0" and "-1" in the use list act as wildcards; for
                                        // example, actId "12" with the use list ["5","-1"] sets
                                        // canUse to true at "-1".
                                        if (TextUtils.equals(turntableId, id) || TextUtils.equals(id, "0") || TextUtils.equals(id, "-1")) {
                                            canUse = true;
                                            break;
                                        }
                                    }
                                    if (canUse) {
                                        TurntableActivity.start(UseCouponClickListener.this.adapter.mContext, turntableId);
                                    } else {
                                        ToastUtil.showToast(UseCouponClickListener.this.adapter.mContext, "啊哦，来晚了，活动已下架。");
                                    }
                                } else {
                                    ToastUtil.showToast(UseCouponClickListener.this.adapter.mContext, "啊哦，来晚了，活动已下架。");
                                }
                            }
                        }
                    }));
                } else if (TextUtils.equals("wall", this.info.getType())) {
                    // Wall and wheel ids come from the mall service, while firstdraw, blessbag and
                    // putbox use the activity service.
                    App.mallRetrofit.create(ServerApi.class).wall().enqueue(new NetCallback(new BaseCallBack<BaseEntity<CouponIdEntity>>() {
                        public void onResult(@Nullable BaseEntity<CouponIdEntity> result, int requestCode) {
                            if (result != null && result.code == 200) {
                                String wallId = UseCouponClickListener.this.adapter.findCommonId(UseCouponClickListener.this.info.getUseList(), result.data.getList());
                                if (TextUtils.isEmpty(wallId)) {
                                    ToastUtil.showToast(UseCouponClickListener.this.adapter.mContext, "啊哦，来晚了，活动已下架。");
                                } else {
                                    // The matched id becomes actId in an in-app link, which
                                    // APPUtils.dealUrl resolves.
                                    APPUtils.dealUrl(UseCouponClickListener.this.adapter.mContext, String.format("app://buildWallsPage?actId=%s&exist=true", wallId));
                                }
                            }
                        }
                    }));
                } else if (TextUtils.equals("wheel", this.info.getType())) {
                    App.mallRetrofit.create(ServerApi.class).lottery().enqueue(new NetCallback(new BaseCallBack<BaseEntity<CouponIdEntity>>() {
                        public void onResult(@Nullable BaseEntity<CouponIdEntity> result, int requestCode) {
                            if (result != null && result.code == 200) {
                                String discId = UseCouponClickListener.this.adapter.findCommonId(UseCouponClickListener.this.info.getUseList(), result.data.getList());
                                if (TextUtils.isEmpty(discId)) {
                                    ToastUtil.showToast(UseCouponClickListener.this.adapter.mContext, "啊哦，来晚了，活动已下架。");
                                } else {
                                    TurnDiscDetailsActivity.start(UseCouponClickListener.this.adapter.mContext, discId);
                                }
                            }
                        }
                    }));
                } else if (TextUtils.equals("firstdraw", this.info.getType())) {
                    App.actRetrofit.create(ServerApi.class).firstDraw().enqueue(new NetCallback(new BaseCallBack<BaseEntity<CouponIdEntity>>() {
                        public void onResult(@Nullable BaseEntity<CouponIdEntity> result, int requestCode) {
                            if (result != null && result.code == 200) {
                                String aRewardId = UseCouponClickListener.this.adapter.findCommonId(UseCouponClickListener.this.info.getUseList(), result.data.getList());
                                if (TextUtils.isEmpty(aRewardId)) {
                                    ToastUtil.showToast(UseCouponClickListener.this.adapter.mContext, "啊哦，来晚了，活动已下架。");
                                } else {
                                    // The matched id must be a decimal integer string, because
                                    // Integer.parseInt throws NumberFormatException otherwise.
                                    ARewardDetailsActivity.ARewardParameter parameter = new ARewardDetailsActivity.ARewardParameter(Integer.parseInt(aRewardId), 1, "");
                                    ARewardDetailsActivity.start(UseCouponClickListener.this.adapter.mContext, parameter);
                                }
                            }
                        }
                    }));
                } else if (TextUtils.equals("blessbag", this.info.getType())) {
                    App.actRetrofit.create(ServerApi.class).bagIds().enqueue(new NetCallback(new BaseCallBack<BaseEntity<LuckBagIdEntity>>() {
                        public void onResult(@Nullable BaseEntity<LuckBagIdEntity> result, int requestCode) {
                            if (result != null && result.code == 200) {
                                // The lucky-bag reply exposes its ids through getIds rather than
                                // getList.
                                String luckBagId = UseCouponClickListener.this.adapter.findCommonId(UseCouponClickListener.this.info.getUseList(), result.data.getIds());
                                if (TextUtils.isEmpty(luckBagId)) {
                                    ToastUtil.showToast(UseCouponClickListener.this.adapter.mContext, "啊哦，来晚了，活动已下架。");
                                } else {
                                    LuckBagDetailsActivity.start(UseCouponClickListener.this.adapter.mContext, luckBagId);
                                }
                            }
                        }
                    }));
                } else if (TextUtils.equals("putbox", this.info.getType())) {
                    App.actRetrofit.create(IMainMVP.Model.class).pplActList().enqueue(new NetCallback(new BaseCallBack<BaseEntity<PPLeEntity>>() {
                        public void onResult(@Nullable BaseEntity<PPLeEntity> result, int requestCode) {
                            if (result != null && result.code == 200) {
                                // The putbox reply holds item objects, so their ids are collected
                                // into a plain list before matching.
                                List<String> ids = new ArrayList();
                                for (PPLeEntity.PPLeItemEntity itemEntity : result.data.getList()) {
                                    ids.add(itemEntity.id);
                                }
                                String pplId = UseCouponClickListener.this.adapter.findCommonId(UseCouponClickListener.this.info.getUseList(), ids);
                                if (TextUtils.isEmpty(pplId)) {
                                    ToastUtil.showToast(UseCouponClickListener.this.adapter.mContext, "啊哦，来晚了，活动已下架。");
                                } else {
                                    PPLeDescActivity.start(UseCouponClickListener.this.adapter.mContext, pplId);
                                }
                            }
                        }
                    }));
                }
                // Every type-routed coupon ends here, so none of them reaches the use-list routing
                // below.
                return;
            } else if (this.info.getUseList() != null) {
                if (this.info.getUseList().size() == 1) {
                    // "-1" and a specific id both go to useCoupon, and only "0" sends the user
                    // home.
                    if (TextUtils.equals("-1", this.info.getUseList().get(0))) {
                        this.adapter.useCoupon(this.info);
                    } else if (TextUtils.equals("0", this.info.getUseList().get(0))) {
                        App.cleanActivityToHome(this.adapter.mContext, null, "");
                    } else {
                        this.adapter.useCoupon(this.info);
                    }
                    return;
                } else if (this.info.getUseList().size() > 1) {
                    // A coupon that can be used in several places opens a web description page for
                    // its couponId, with the test host used in the TEST environment.
                    String url = "https://coupon.example/client/coupon_desc/index?couponId=" + this.info.getCouponId();
                    if (AppConfig.environment == AppConfig.Environment.TEST) {
                        url = "https://coupon-test.example:1443/client/coupon_desc/index?couponId=" + this.info.getCouponId();
                    }
                    WebViewActivity.toWebView(this.adapter.mContext, url);
                    return;
                } else {
                    // An empty use list does nothing.
                    return;
                }
            } else {
                // A coupon with no use list is used directly.
                this.adapter.useCoupon(this.info);
                return;
            }
        }
    }
}
