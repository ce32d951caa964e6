package com.talrera.bean;

import java.io.Serializable;

public class WallBoxEntity implements Serializable {
    private int buyUserNum;
    private String id;

    public int getBuyUserNum() {
        return buyUserNum;
    }

    public String getId() {
        return id;
    }
}
