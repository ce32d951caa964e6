package com.talrera.net;

import java.io.Serializable;

public class ManualUpdateStatus implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
