package com.talrera.module.account;

import com.talrera.bean.Data;
import com.talrera.module.app.App;

import java.io.Serializable;

/**
 * 登录账号：登录接口的返回体（code / msg / data）。Cached as fastjson under
 * "save_my_account_data" and put into Bundles, so it keeps a no-arg constructor and getters/setters.
 */
public class Account implements Serializable {

    public int code;
    public String msg;
    public Data data;

    public Account() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * 当前登录用户 id，未登录时为空串
     */
    public static String curUid() {
        if (App.myAccount == null || App.myAccount.data == null || App.myAccount.data.user_id == null) {
            return "";
        }
        return App.myAccount.data.user_id;
    }

    /**
     * 当前登录用户头像，未登录时为空串
     */
    public static String curAvatar() {
        if (App.myAccount == null || App.myAccount.data == null || App.myAccount.data.avatar == null) {
            return "";
        }
        return App.myAccount.data.avatar;
    }
}
