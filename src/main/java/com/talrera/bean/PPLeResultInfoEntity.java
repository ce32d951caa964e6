/*
 * Carries a box draw result: a ResultVo that extends the list item with a pool id, a name and the
 * won goods.
 */
package com.talrera.bean;

import java.util.List;

public class PPLeResultInfoEntity {

    public ResultVo resultVo;

    /**
     * Inherits the converting getPrice and the other item fields from PPLeItemEntity.
     */
    public static class ResultVo extends PPLeEntity.PPLeItemEntity{
        public int poolId;
        public String actName;//盲盒名称

        public List<GoodsVoList> goodsVoList;

    }

    public static class GoodsVoList {
        public String id;
        public String goodsId;
        public String goodsPic;
        public String goodsName;
        public int exchangeCoin;
        /**
         * Text here, while the cell and record beans keep cellNumber as an int.
         */
        public String cellNumber;
        public PPLePrizePollEntity.Level level;

        /**
         * Mutable flag with no accessor; nothing here sets it.
         */
        public boolean select;

    }

    public ResultVo getResultVo() {
        return resultVo;
    }

    public void setResultVo(ResultVo resultVo) {
        this.resultVo = resultVo;
    }
}
