package com.talrera.module.main;

import java.io.Serializable;

/**
 * 签到信息响应（userController/loginsign）
 */
public class LoginSignBaseInfo implements Serializable {

    public int code;
    public String msg;
    public LoginSignInfo data;

    public LoginSignInfo getData() {
        return data;
    }

}
