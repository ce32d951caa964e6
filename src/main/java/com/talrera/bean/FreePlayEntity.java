package com.talrera.bean;

import java.io.Serializable;

public class FreePlayEntity implements Serializable {
    private String freeOrderId;

    public String getFreeOrderId() {
        return freeOrderId;
    }
}
