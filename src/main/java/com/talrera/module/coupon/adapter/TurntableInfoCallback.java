/*
 * Handles the turntable info reply for the coupon adapter. It hides the loading spinner, and code
 * 200 clears the activity stack back to the home screen showing the turntable fragment. Any code
 * other than 302 shows a toast saying the event has been taken down, and a null reply or code 302
 * does nothing more.
 */
package com.talrera.module.coupon.adapter;

import androidx.annotation.Nullable;

import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.game.TurntableFragment;
import com.talrera.net.TurntableInfo;
import com.talrera.util.ToastUtil;

class TurntableInfoCallback implements BaseCallBack<TurntableInfo> {
    CouponAdapter adapter;

    public void onResult(@Nullable TurntableInfo result, int requestCode) {
        if (this.adapter.mContext instanceof BaseActivity) {
            ((BaseActivity) this.adapter.mContext).dismissLoadingProgress();
        }
        if (result != null) {
            if (result.getCode() == 200) {
                App.cleanActivityToHome(this.adapter.mContext, TurntableFragment.class, "");
            } else if (result.getCode() != 302) {
                ToastUtil.showToast(this.adapter.activity, "啊哦，来晚了，活动已下架");
            }
        }
    }
}
