package com.talrera.net;

import java.io.Serializable;
import java.util.List;

public class CouponExchangeList implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<String> couponRecord;

        public List<String> getCouponRecord() {
            return couponRecord;
        }
    }
}
