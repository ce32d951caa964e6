package com.talrera.module.main;

import java.io.Serializable;

/**
 * 签到信息：hasSign "0" 为今日未签到
 */
public class LoginSignInfo implements Serializable {

    public String days;
    public String signDesc;
    public String hasSign;
    public String lebei;
    public String vipLebei;
    public String totalLebei;

    public String getDays() {
        return days;
    }

    public String getSignDesc() {
        return signDesc;
    }

    public String getLebei() {
        return lebei;
    }

    public String getVipLebei() {
        return vipLebei;
    }

    public String getTotalLebei() {
        return totalLebei;
    }

}
