package com.talrera.bean;

import java.io.Serializable;

public class BoxDetailInfoBean implements Serializable {
    private BoxMainInfoBean detail;

    public BoxMainInfoBean getDetail() {
        return detail;
    }
}
