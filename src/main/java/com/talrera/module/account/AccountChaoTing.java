package com.talrera.module.account;

import java.io.Serializable;

/**
 * 潮听账号：静默登录接口 login/CSLogin 的返回体。
 */
public class AccountChaoTing implements Serializable {

    public int code;
    public String msg;
    public DataChaoTing data;

    public AccountChaoTing() {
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

    public DataChaoTing getData() {
        return data;
    }

    public void setData(DataChaoTing data) {
        this.data = data;
    }
}
