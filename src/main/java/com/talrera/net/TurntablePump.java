package com.talrera.net;

import java.io.Serializable;

public class TurntablePump implements Serializable {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        private OptionalPrizeBean optionalPrize;
        private int realCountDown;

        public OptionalPrizeBean getOptionalPrize() {
            return optionalPrize;
        }

        public int getRealCountDown() {
            return realCountDown;
        }

        public static class OptionalPrizeBean implements Serializable {
            private String seriesName;
            private double price;
            private String pic;
            private int isHot;
            private int id;
            private String seriesId;

            public String getSeriesName() {
                return seriesName;
            }

            public void setSeriesName(String seriesName) {
                this.seriesName = seriesName;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public int getIsHot() {
                return isHot;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(String seriesId) {
                this.seriesId = seriesId;
            }
        }
    }
}
