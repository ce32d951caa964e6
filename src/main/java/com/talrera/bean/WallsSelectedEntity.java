package com.talrera.bean;

import java.io.Serializable;

public class WallsSelectedEntity implements Serializable {
    private long ttl;

    public long getTtl() {
        return ttl;
    }
}
