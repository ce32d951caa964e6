/*
 * Holder for a scratch list response: a countdown value plus a list of entries, each with an id, a
 * gold amount, a goods name and picture, a catch id, a prize type and three boolean flags. No
 * field is converted.
 */
package com.talrera.bean;

import java.util.List;

public class ARewardScratchListEntity {

    /**
     * countdown is a long returned as stored, with no unit conversion here.
     */
    private long countdown;
    private List<ListBean> list;

    public long getCountdown() {
        return countdown;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int id;
        private int gold;
        private String goodsPic;
        private String goodsName;
        /**
         * isScratch and isExchange use accessors named isScratch/setScratch and
         * isExchange/setExchange, which drop the is prefix of the field names.
         */
        private boolean isScratch;
        private boolean isExchange;
        /**
         * select sits beside the data fields and is changed only through setSelect in this class.
         */
        private boolean select;
        /**
         * catchId is a String even though id is an int.
         */
        private String catchId;
        private String prizeType;

        public String getCatchId() {
            return catchId;
        }

        public int getGold() {
            return gold;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public int getId() {
            return id;
        }

        public String getPrizeType() {
            return prizeType;
        }

        public boolean isExchange() {
            return isExchange;
        }

        public boolean isScratch() {
            return isScratch;
        }

        public boolean isSelect() {
            return select;
        }

        public void setCatchId(String catchId) {
            this.catchId = catchId;
        }

        public void setExchange(boolean exchange) {
            isExchange = exchange;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrizeType(String prizeType) {
            this.prizeType = prizeType;
        }

        public void setScratch(boolean scratch) {
            isScratch = scratch;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
