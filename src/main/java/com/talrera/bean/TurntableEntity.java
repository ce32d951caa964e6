package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class TurntableEntity implements Serializable {
    private List<String> picList;
    private List<String> prizeNameList;
    public String actId;
    private double price;

    public List<String> getPicList() {
        return picList;
    }

    public List<String> getPrizeNameList() {
        return prizeNameList;
    }

    public String getActId() {
        return actId;
    }

    public double getPrice() {
        return price;
    }
}
