package com.talrera.module.wawajiLive;

import java.io.Serializable;

/**
 * Reply of the box house (盲盒馆): every series the user collects from, with its goods.
 */
public class BoxHouse implements Serializable {
    public int code;
    public String msg;
    public Data data;

    public static class Data implements Serializable {
        public java.util.List<List> list;

        /**
         * One series of the house: how many of its goods are collected, and the goods.
         */
        public static class List implements Serializable {
            public String seriesId;
            public String seriesName;
            public String seriesPic;
            public int goodsNum;
            public int collectNum;
            public java.util.List<Collect> collect;

            /**
             * One goods of the series. isCollect "1" = collected; isSpecial 1 = hidden edition.
             */
            public static class Collect implements Serializable {
                public String goodsName;
                public String pic;
                public String isCollect;
                public int isSpecial;
            }
        }
    }
}
