package com.talrera.bean;

import com.talrera.module.cash.bean.AlipayAccount;

import java.io.Serializable;

/**
 * The logged-in account's data (App.myAccount.data). Filled by the login response (Gson) and by
 * the fastjson cache "save_my_account_data", so every field is public; an empty Data (no sid)
 * means logged out. Times are epoch seconds.
 */
public class Data implements Serializable {
    public String sid;
    public String token;
    public String user_id;
    public String nick;
    public String avatar;
    public String phone;
    public int isNewcomer;
    public boolean isNewPeople;
    public int isSign;
    public int isvip;
    public String vip_expiry_time;
    public String amount;
    public Double cash;
    public long register_time;
    public String region_version;
    public String st_word_version;
    public int isAgreeOrder;
    public int isSpreadUser;
    public int isCostUser;
    public int isBindWeixin;
    public AlipayAccount alipayAccount;
    public String fanQRCode;
    public String loginType;

    public Data() {
    }

    public String getSid() {
        return sid;
    }

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isNewPeople() {
        return isNewPeople;
    }

    public int getIsvip() {
        return isvip;
    }

    public String getRegion_version() {
        return region_version;
    }

    public int getIsBindWeixin() {
        return isBindWeixin;
    }
}
