/*
 * Treats the user as a guest unless a session id is present, and routes guest clicks to a login
 * screen. interceptClick is the entry point: it asks isGuestMode, then calls clickOnGuestMode,
 * which uses hasSimCard and the Jiguang SDK state to pick one-tap login or the normal
 * LoginActivity.
 */
package com.talrera.guest;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.talrera.bean.Data;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.main.LoginActivity;
import com.talrera.service.LogService;
import com.talrera.util.JiguangUtils;
import com.talrera.util.LogUtil;

public class GuestHelper {
    /**
     * A null account, null data or an empty sid all count as guest; only a non-empty sid counts as
     * logged in.
     */
    public static boolean isGuestMode() {
        Account myAccount = App.myAccount;
        if (myAccount != null) {
            Data data = myAccount.data;
            if (data != null && !TextUtils.isEmpty(data.sid)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true whenever the user is a guest, even if opening login threw, so the caller should
     * stop handling the click; it returns false only for a logged-in user.
     */
    public static boolean interceptClick(Context context){
        if(isGuestMode()){
            try{
                GuestHelper.clickOnGuestMode(context);
                LogService.writeLog(App.mContext,"游客登录弹窗："+context);
            }catch (Exception e){
                LogService.writeLog(App.mContext,"游客登录弹窗错误："+e.getMessage());
                e.printStackTrace();
            }
            return true;
        }else{
            return false;
        }

    }

    /**
     * One-tap login needs all three: a SIM card, verification enabled and a successful SDK init.
     * If any one is missing, it falls back to LoginActivity.
     */
    public static void clickOnGuestMode(Context context) {
        boolean isInitSuccess = JVerificationInterface.isInitSuccess();
        LogUtil.i("极光-是否初始化成功 " + isInitSuccess);
        boolean isVerify = JVerificationInterface.checkVerifyEnable(context);
        LogUtil.i("极光-是否验证开启 " + isVerify);
        if (hasSimCard(context)) { // 有sim卡
            if (isVerify && isInitSuccess) { // 判断这个网络环境是否支持直接登录
                // This path casts context to BaseActivity, so the caller must pass one here; any
                // other Context throws.
                JiguangUtils.gotoJiguangLogin((BaseActivity) context);
            } else {
                context.startActivity(new Intent(context, LoginActivity.class).setAction("action_rreett"));
            }
        } else { // 无sim卡
            context.startActivity(new Intent(context, LoginActivity.class).setAction("action_rreett"));
        }
    }

    /**
     * Only the ABSENT and UNKNOWN states give false. Every other state, such as a locked or ready
     * SIM, counts as a SIM being present.
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        boolean result = true;
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        LogUtil.i(result ? "极光-有SIM卡" : "极光-无SIM卡");
        return result;
    }

}
