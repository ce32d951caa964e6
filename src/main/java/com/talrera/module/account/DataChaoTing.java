package com.talrera.module.account;

import java.io.Serializable;

/**
 * 潮听账号数据
 */
public class DataChaoTing implements Serializable {

    public String phone;

    public DataChaoTing() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
