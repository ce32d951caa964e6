package com.talrera.bean;

import java.io.Serializable;

public class ProbabilityEntity implements Serializable {
    private String info;

    public String getInfo() {
        return info;
    }
}
