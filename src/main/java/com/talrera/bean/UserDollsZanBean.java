package com.talrera.bean;

import java.io.Serializable;

public class UserDollsZanBean implements Serializable {
    private int data;
    private int code;
    private String msg;

    public int getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
