/*
 * Holds one activity's details: its id, name, lucky-ball count and picture, prize names and prize
 * pictures, and two prices. The two price getters convert the stored amount by dividing it by 100
 * and rounding half-up to two decimals. Every other getter returns its field unchanged.
 */
package com.talrera.bean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 转盘抽奖详情
 */
public class TurnDiscEntity {

    private int actId;
    private String actName;
    private double discountPrice;
    private int luckyBall;
    private String luckyPic;
    private double price;
    /**
     * prizeNameList and prizePicList are separate lists; nothing here ties their sizes or their
     * order together.
     */
    private List<String> prizeNameList;
    private List<PrizePicListBean> prizePicList;

    public int getActId() {
        return actId;
    }

    public String getActName() {
        return actName;
    }

    /**
     * Divides through BigDecimal so the decimal value of the double is used. For example, a stored
     * 1234.5 becomes 12.345 and rounds half-up to 12.35, and a stored 0 returns 0.0.
     */
    public double getDiscountPrice() {
        return BigDecimal.valueOf(discountPrice).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).doubleValue();
    }

    public int getLuckyBall() {
        return luckyBall;
    }


    public String getLuckyPic() {
        return luckyPic;
    }


    /**
     * Same conversion as getDiscountPrice. The setter stores the undivided amount, so passing this
     * getter's result back into setPrice makes the next read 100 times smaller.
     */
    public double getPrice() {
        return BigDecimal.valueOf(price).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).doubleValue();
    }

    public List<String> getPrizeNameList() {
        return prizeNameList;
    }

    public List<PrizePicListBean> getPrizePicList() {
        return prizePicList;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setLuckyBall(int luckyBall) {
        this.luckyBall = luckyBall;
    }


    public void setLuckyPic(String luckyPic) {
        this.luckyPic = luckyPic;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrizeNameList(List<String> prizeNameList) {
        this.prizeNameList = prizeNameList;
    }

    public void setPrizePicList(List<PrizePicListBean> prizePicList) {
        this.prizePicList = prizePicList;
    }

    public static class PrizePicListBean {

        private int isBasic;  // 1基本款
        private int isLucky;  // 1是幸运球
        private String pic;

        public int getIsBasic() {
            return isBasic;
        }

        public int getIsLucky() {
            return isLucky;
        }

        public String getPic() {
            return pic;
        }

        public void setIsBasic(int isBasic) {
            this.isBasic = isBasic;
        }

        public void setIsLucky(int isLucky) {
            this.isLucky = isLucky;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
