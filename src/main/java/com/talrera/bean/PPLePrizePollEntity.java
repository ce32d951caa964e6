/*
 * Describes a box's prize pool: an outer int price and a list of goods, each with its own price,
 * probability, Level and sold and unsold counts. Level is reused by the record and result beans.
 */
package com.talrera.bean;

import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;

import java.io.Serializable;
import java.util.List;

public class PPLePrizePollEntity {

    /**
     * The outer price is returned as the raw int, unlike PutBoxGoodsVos.getPrice, which converts
     * it.
     */
    private int price;
    private List<PutBoxGoodsVos> putBoxGoodsVos;

    public static class PutBoxGoodsVos implements Serializable {
        public int pushErpType;// 1为电商
        public String goodsId;
        public String goodsName;
        public String goodsPic;
        private int price;
        public String probability;
        public Level level;//商品等级
        public int unsold;//客户可抽中的数量
        public int soldOut;//已被抽走的数量

        public double getPrice(){
            return Double.parseDouble(FormatUtils.getTwoDecimal(APPUtils.fen2yuan(price)));
        }

        /**
         * Stores the raw int, but getPrice returns a converted double, so reading back does not
         * yield the stored int unchanged.
         */
        public void setPrice(int price) {
            this.price = price;
        }
    }

    /**
     * Must stay Serializable because PutBoxGoodsVos holds it; serializing a goods entry whose
     * level is not serializable would throw NotSerializableException.
     */
    public static class Level implements Serializable {
        public String updateAt;
        public int level;
        public String name;
        public String icon;
        public String nick;
    }


    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public List<PutBoxGoodsVos> getPutBoxGoodsVos() {
        return putBoxGoodsVos;
    }

    public void setPutBoxGoodsVos(List<PutBoxGoodsVos> putBoxGoodsVos) {
        this.putBoxGoodsVos = putBoxGoodsVos;
    }
}
