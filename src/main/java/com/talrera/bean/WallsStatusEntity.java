package com.talrera.bean;

import java.io.Serializable;

public class WallsStatusEntity implements Serializable {
    private int actStatus;

    public int getActStatus() {
        return actStatus;
    }
}
