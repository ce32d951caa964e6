/*
 * Models one box activity's detail: a coin switch plus a PutBoxActVo, which extends the shared
 * list item with the last prize name, the rules, a countdown and a grid of PutBoxCellVos cells,
 * each with goods data, a status code and an avatar.
 */
package com.talrera.bean;

import java.util.List;

public class PPLeDescInfoEntity {

    private int coinSwitch;//0关闭，1开启
    private PutBoxActVo putBoxActVo;

    /**
     * Inherits id, cover, name, sold and unsold counts, start and end times, and the converting
     * getPrice from the list item.
     */
    public static class PutBoxActVo extends PPLeEntity.PPLeItemEntity{
        public String lastGoodsName;//最后赏的商品名称
        public List<PutBoxCellVos> putBoxCellVos;
        public String rule;//活动规则说明
        public int notOpenLeftTime;//未开奖的盲盒，倒计时
        public String priorityUser;
        public boolean openShare;//是否开启分享
    }

    public static class PutBoxCellVos{
        public String goodsId;
        public String goodsPic;
        public String goodsName;
        public int cellNumber;
        public int status;//1、已开奖，2、未开奖，3、当前用户所持有的盲盒(已抽中)
        public String avatar;

        /**
         * Mutable flag with no accessor; nothing in this file sets or reads it.
         */
        public boolean select;
    }

    public int getCoinSwitch() {
        return coinSwitch;
    }

    public void setCoinSwitch(int coinSwitch) {
        this.coinSwitch = coinSwitch;
    }

    public PutBoxActVo getPutBoxActVo() {
        return putBoxActVo;
    }

    public void setPutBoxActVo(PutBoxActVo putBoxActVo) {
        this.putBoxActVo = putBoxActVo;
    }
}
