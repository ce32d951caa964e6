package com.talrera.bean;

import java.io.Serializable;

public class AddCardInfo implements Serializable {
    private String errMsg;

    public String getErrMsg() {
        return errMsg;
    }
}
