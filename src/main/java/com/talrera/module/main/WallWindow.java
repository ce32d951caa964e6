package com.talrera.module.main;

import java.io.Serializable;
import java.util.List;

/**
 * 拼箱开箱结果弹窗（wall/window）
 */
public class WallWindow implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {

        public List<InfoBean> info;

        /**
         * 一张开箱结果卡：isSpecial 1/2 为隐藏款/特别款
         */
        public static class InfoBean implements Serializable {

            public String actId;
            public String serialNumber;
            public String goodsName;
            public String seriesName;
            public String cardPic;
            public int isSpecial;
        }

    }

}
