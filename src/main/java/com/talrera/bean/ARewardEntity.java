/*
 * Response holder for a paged list of activity entries, each with prices, counts, flags and a
 * prize list. The price getters turn stored values into two-decimal amounts, while the setters
 * store raw values.
 */
package com.talrera.bean;

import androidx.lifecycle.LiveData;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Extends LiveData of its own type, so an instance can be observed while also carrying the data
 * itself; it and its nested types are Serializable.
 */
public class ARewardEntity extends LiveData<ARewardEntity> implements Serializable {

    private List<ListData> list;
    /**
     * more is kept as a String and passed through unchanged.
     */
    private String more;

    public List<ListData> getList() {
        return list;
    }

    public String getMore() {
        return more;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public static class ListData implements Serializable {

        private int id;
        private String actName;
        private String pic;
        private double discountPrice;
        private double price;
        private List<PrizeListBean> prizeList;
        private int suiteId;
        private int totalNum;
        /**
         * first and last are plain flags returned as stored.
         */
        private boolean first;
        private int surplusNum;
        private boolean last;


        public String getActName() {
            return actName;
        }

        /**
         * Divides the stored value by 100 to two places with HALF_UP: 1999 gives 19.99, and 1234.5
         * gives 12.35.
         */
        public double getDiscountPrice() {
            BigDecimal bigDecimal = BigDecimal.valueOf(discountPrice);
            bigDecimal = bigDecimal.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            return bigDecimal.doubleValue();
        }

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        /**
         * Same scaling as getDiscountPrice: 500 gives 5.0.
         */
        public double getPrice() {
            BigDecimal bigDecimal = BigDecimal.valueOf(price);
            bigDecimal = bigDecimal.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            return bigDecimal.doubleValue();
        }

        public List<PrizeListBean> getPrizeList() {
            return prizeList;
        }

        public int getSuiteId() {
            return suiteId;
        }

        public int getSurplusNum() {
            return surplusNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public boolean isFirst() {
            return first;
        }

        public boolean isLast() {
            return last;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }

        /**
         * Stores the value as given, so it does not round-trip with the getter: setting 19.99 and
         * then reading returns 0.2.
         */
        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        /**
         * Also stored unscaled; getPrice divides it by 100.
         */
        public void setPrice(double price) {
            this.price = price;
        }

        public void setPrizeList(List<PrizeListBean> prizeList) {
            this.prizeList = prizeList;
        }

        public void setSuiteId(int suiteId) {
            this.suiteId = suiteId;
        }

        public void setSurplusNum(int surplusNum) {
            this.surplusNum = surplusNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Plain prize entry holding a name, a count and a picture, with no conversion.
         */
        public static class PrizeListBean implements Serializable {

            private String name;
            private int num;
            private String pic;

            public String getName() {
                return name;
            }

            public int getNum() {
                return num;
            }

            public String getPic() {
                return pic;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
