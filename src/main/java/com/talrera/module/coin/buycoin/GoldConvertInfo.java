package com.talrera.module.coin.buycoin;

import java.io.Serializable;

/**
 * The user's gold balance, as returned by the gold query and the gold exchange.
 */
public class GoldConvertInfo implements Serializable {
    private String gold;

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }
}
