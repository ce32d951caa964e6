package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class TuentablePoolEntity implements Serializable {
    public BasicPrizesBean basicPrizes;
    public List<PrizesBean> prizes;

    public static class BasicPrizesBean implements Serializable {
        public double price;
        public String seriesName;
    }

    public static class PrizesBean implements Serializable {
        public String seriesId;
        public String pic;
        public String seriesName;
        public double price;
        public int isHot;
    }
}
