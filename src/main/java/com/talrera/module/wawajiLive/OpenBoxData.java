/*
 * Serializable holder for one Goods record whose public fields are set directly. Both classes fix
 * their serialVersionUID, so Java serialization does not recompute it when fields change.
 */
package com.talrera.module.wawajiLive;

import java.io.Serializable;

public class OpenBoxData implements Serializable{
    private static final long serialVersionUID = 4446008926012738550L;
    public Goods goods;

    public static class Goods implements Serializable{
        private static final long serialVersionUID = -1439048563292814429L;
        public String boxId;
        public String cellId;
        public String catchId;
        public String goodsId;
        public String goodsName;
        public String price;
        public String seriesId;
        public int gold;

        public String isHide;
    }
}
