package com.talrera.bean;

import java.io.Serializable;

public class SelectBoxData implements Serializable {
    public Goods goods;

    public static class Goods implements Serializable {
        public String cellId;
        public String boxId;
        public String goodsId;
        public String serialId;
        public String presaleTime;
        public String cardpic;
        public String pic;
        public int isPerspective;
        public String goodsName;
        public String orderId;
        public String openPedestalPic;
        public String pedestalPic;
        public double price;
    }
}
