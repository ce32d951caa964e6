package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class NewcomerRewardGuestEntity implements Serializable {
    private List<ActInfo> list;

    public List<ActInfo> getList() {
        return list;
    }
}
