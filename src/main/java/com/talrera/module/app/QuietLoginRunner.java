package com.talrera.module.app;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talrera.constant.MyConstants;
import com.talrera.module.account.AccountChaoTing;
import com.talrera.module.main.LoginModel;
import com.talrera.util.ACache;
import com.talrera.util.LogUtil;
import com.talrera.util.SystemUtil;

import retrofit2.Response;

/**
 * 静默登录：主账号登录成功后，在后台线程用 sid 登录潮听账号（login/CSLogin），
 * 结果存入 App.myAccountChaoTing 并缓存。
 */
public class QuietLoginRunner implements Runnable {

    private final String sid;

    public QuietLoginRunner(String sid) {
        this.sid = sid;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(sid) || App.retrofit == null) {
            return;
        }
        try {
            Response<AccountChaoTing> response = App.retrofit.create(LoginModel.class)
                    .loginChaoTing(sid, SystemUtil.getIMEI(App.mContext)).execute();
            AccountChaoTing body = response.body();
            if (body != null && body.code == 200) {
                App.myAccountChaoTing = body;
                ACache.get(App.mContext).put(MyConstants.SAVE_MY_ACCOUNT_ChaoTing_DATA, JSON.toJSONString(body));
                LogUtil.i("静默登录成功", true);
            } else {
                LogUtil.i("静默登录失败：" + (body == null ? response.code() : body.msg), true);
            }
        } catch (Exception e) {
            LogUtil.i("静默登录异常：" + e.getMessage(), true);
        }
    }
}
