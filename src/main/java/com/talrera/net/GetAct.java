package com.talrera.net;

import java.io.Serializable;

public class GetAct implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private SeriesLimitActBean seriesLimitAct;

        public SeriesLimitActBean getSeriesLimitAct() {
            return seriesLimitAct;
        }

        public static class SeriesLimitActBean implements Serializable {
            private String actId;
            private String awardName;
            private String eachBuyNums;
            private int leftNum;
            private long endTime;
            private String actDesc;

            public String getActId() {
                return actId;
            }

            public String getAwardName() {
                return awardName;
            }

            public String getEachBuyNums() {
                return eachBuyNums;
            }

            public int getLeftNum() {
                return leftNum;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getActDesc() {
                return actDesc;
            }
        }
    }
}
