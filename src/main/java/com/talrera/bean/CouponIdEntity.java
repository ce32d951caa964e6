package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class CouponIdEntity implements Serializable {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
