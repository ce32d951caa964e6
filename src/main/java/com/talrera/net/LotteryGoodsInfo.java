package com.talrera.net;

import java.io.Serializable;
import java.util.List;

public class LotteryGoodsInfo implements Serializable {
    public List<Data> data;

    public static class Data implements Serializable {
        public String goodsName;
        public int goodsType;
        public String id;
        public String pic;
        public double price;
    }
}
