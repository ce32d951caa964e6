package com.talrera.bean;

import java.io.Serializable;

public class PaySuccessRewardEntity implements Serializable {
    private int num;
    private String icon;
    private String desc;
    private String url;
    private String btn_name;

    public int getNum() {
        return num;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getBtn_name() {
        return btn_name;
    }
}
