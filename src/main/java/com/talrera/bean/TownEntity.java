package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class TownEntity implements Serializable {
    private List<String> townList;

    public List<String> getTownList() {
        return townList;
    }
}
