package com.talrera.module.cash.bean;

import java.io.Serializable;

/**
 * The user's cash balance (元) and coin balance.
 */
public class Cash implements Serializable {
    private double rmb;
    private int acount;

    public double getRmb() {
        return rmb;
    }

    public void setRmb(double rmb) {
        this.rmb = rmb;
    }

    public int getAcount() {
        return acount;
    }

    public void setAcount(int acount) {
        this.acount = acount;
    }
}
