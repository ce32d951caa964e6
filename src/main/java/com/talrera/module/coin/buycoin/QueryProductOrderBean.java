package com.talrera.module.coin.buycoin;

import java.io.Serializable;

/**
 * Reply of a product (vip or coin) order query.
 */
public class QueryProductOrderBean implements Serializable {

    public int code;
    public String msg;
    public Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /** 充值后的余额 */
        public String amount;
        /** vip 到期时间 */
        public String expiryTime;

        public String getExpiryTime() {
            return expiryTime;
        }
    }
}
