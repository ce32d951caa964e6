package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a gold exchange value and a list of prize entries, each a flat set of fields with plain
 * accessors. Both levels are Serializable, so each PrizesEntity must stay serializable for the
 * list to be written. Nothing here derives exchangeGold from the items' gold values; the two are
 * set independently.
 */
public class PrizesListEntity implements Serializable {
    /**
     * A double, while each item's gold is an int; no conversion between them happens here.
     */
    private double exchangeGold;
    private List<PrizesEntity> list;

    public double getExchangeGold() {
        return exchangeGold;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<PrizesEntity> getList() {
        return list;
    }

    public void setExchangeGold(double exchangeGold) {
        this.exchangeGold = exchangeGold;
    }

    /**
     * Stores the given list as is; null is accepted and later returned by getList.
     */
    public void setList(List<PrizesEntity> list) {
        this.list = list;
    }

    public static class PrizesEntity implements Serializable {
        private String pic;
        private String cardpic;
        private String cardPicNew;
        private String goodsName;
        private String goodsId;
        private String cellId;
        private String catchId;
        private String orderId;
        private String boxId;
        private String type;
        private String seriesId;
        private String preSaleTime;
        private String redPackOrderId;
        /**
         * Explicitly starts at 0, so getCountdownTime gives 0 until a value is set.
         */
        private long countdownTime = 0;
        private int from;
        /**
         * The getter is isExchange() and the setter setExchange(boolean), so the JavaBeans
         * property name is "exchange", not the field name.
         */
        private boolean isExchange;
        private int gold;
        private boolean select;
        private String boxAnimation;
        private String openPedestalPic;//底座地址
        /**
         * An int code, not a boolean, so callers must compare its value; the meaning of each value
         * is not defined here.
         */
        private int isHIde;//娃娃是否隐藏
        private String seriesName;//系列名称

        /**
         * Getters return fields unchanged with no fallbacks: any String never set comes back null,
         * unlike the defaulting getters in RecommendBoxBean.
         */
        public String getBoxAnimation() {
            return boxAnimation;
        }

        public String getBoxId() {
            return boxId;
        }

        public String getCardPicNew() {
            return cardPicNew;
        }

        public String getCardpic() {
            return cardpic;
        }

        public String getCatchId() {
            return catchId;
        }

        public String getCellId() {
            return cellId;
        }

        public long getCountdownTime() {
            return countdownTime;
        }

        public int getFrom() {
            return from;
        }

        public int getGold() {
            return gold;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        /**
         * Returns the raw int; no check limits it to any range.
         */
        public int getIsHIde() {
            return isHIde;
        }

        public String getOpenPedestalPic() {
            return openPedestalPic;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPic() {
            return pic;
        }

        public String getPreSaleTime() {
            return preSaleTime;
        }

        public String getRedPackOrderId() {
            return redPackOrderId;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public String getType() {
            return type;
        }

        /**
         * Reads the isExchange field; false until setExchange(true) is called.
         */
        public boolean isExchange() {
            return isExchange;
        }

        /**
         * False until setSelect(true) is called.
         */
        public boolean isSelect() {
            return select;
        }

        public void setBoxAnimation(String boxAnimation) {
            this.boxAnimation = boxAnimation;
        }

        public void setBoxId(String boxId) {
            this.boxId = boxId;
        }

        public void setCardPicNew(String cardPicNew) {
            this.cardPicNew = cardPicNew;
        }

        public void setCardpic(String cardpic) {
            this.cardpic = cardpic;
        }

        public void setCatchId(String catchId) {
            this.catchId = catchId;
        }

        public void setCellId(String cellId) {
            this.cellId = cellId;
        }

        /**
         * Accepts any long, including negative values; nothing here clamps or checks it.
         */
        public void setCountdownTime(long countdownTime) {
            this.countdownTime = countdownTime;
        }

        /**
         * The parameter is named exchange but assigns the isExchange field.
         */
        public void setExchange(boolean exchange) {
            isExchange = exchange;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        /**
         * Stored as given; negative values are not rejected.
         */
        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setIsHIde(int isHIde) {
            this.isHIde = isHIde;
        }

        public void setOpenPedestalPic(String openPedestalPic) {
            this.openPedestalPic = openPedestalPic;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPreSaleTime(String preSaleTime) {
            this.preSaleTime = preSaleTime;
        }

        public void setRedPackOrderId(String redPackOrderId) {
            this.redPackOrderId = redPackOrderId;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
