package com.talrera.net;

import java.io.Serializable;

public class SettlementOrderAmount implements Serializable {
    public Data data;
    public int code;

    public static class Data implements Serializable {
        public double discountAmount;
        public int discountType;
        public int freeShippingNum;
        public double freeShippingQuota;
        public double postage;
        public double totalPrice;
    }
}
