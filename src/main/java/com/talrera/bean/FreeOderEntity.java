package com.talrera.bean;

import java.io.Serializable;

public class FreeOderEntity implements Serializable {
    public String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
