package com.talrera.module.cash.bean;

import java.io.Serializable;

/**
 * One withdrawal option: an Alipay red packet of rmb yuan.
 */
public class CashItem implements Serializable {
    private int rmb;

    public int getRmb() {
        return rmb;
    }

    public void setRmb(int rmb) {
        this.rmb = rmb;
    }
}
