package com.talrera.module.main;

import java.io.Serializable;

/**
 * 一天的签到：signStatus 2 为可领取
 */
public class NewLoginSignInfo implements Serializable {

    public String signId;
    public int signStatus;

    public String getSignId() {
        return signId;
    }

    public int getSignStatus() {
        return signStatus;
    }

}
