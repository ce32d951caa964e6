package com.talrera.bean;

import java.io.Serializable;

public class LotteryInfoBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
