package com.talrera.module.cash.bean;

import java.io.Serializable;

/**
 * One cash-to-coin option: pay rmb yuan of cash, get amount coins. checked marks the chosen card.
 */
public class ConvertItem implements Serializable {
    private int rmb;
    private int amount;
    private boolean checked;

    public int getRmb() {
        return rmb;
    }

    public void setRmb(int rmb) {
        this.rmb = rmb;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
