package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class BoxHouseEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int collectNum;
        private int goodsNum;
        private String seriesName;
        private String seriesId;
        private int isEffect;
        private String seriesPic;

        public int getCollectNum() {
            return collectNum;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public int isEffect() {
            return isEffect;
        }

        public String getSeriesPic() {
            return seriesPic;
        }
    }
}
