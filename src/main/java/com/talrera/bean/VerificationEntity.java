package com.talrera.bean;

import java.io.Serializable;

public class VerificationEntity implements Serializable {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
