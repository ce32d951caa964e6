package com.talrera.module.wawajiLive;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The user's collection of one series: how many of its goods are collected and each goods with
 * its collected flag.
 */
public class MyCollectData implements Serializable {
    public String collectNum;
    public String goodsNum;
    public List<Collect> collect;

    /**
     * Position of the goods with this id in collect, or 0 when it is not there.
     */
    public int findPositionByMatchGoodsID(String goodsId) {
        if (collect != null) {
            for (int i = 0; i < collect.size(); i++) {
                if (TextUtils.equals(collect.get(i).goodsId, goodsId)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * One goods of the series. isCollect "1" = collected; isSpecial 1 = hidden edition.
     */
    public static class Collect implements Serializable {
        public String goodsId;
        public String goodsName;
        public String pic;
        public String isCollect;
        public int isSpecial;
    }
}
