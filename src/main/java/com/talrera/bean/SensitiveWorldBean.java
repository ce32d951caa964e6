package com.talrera.bean;

import java.io.Serializable;

public class SensitiveWorldBean implements Serializable {
    public int code;
    public String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
