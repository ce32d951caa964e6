package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class WallsEndEntity implements Serializable {
    public InfoBean info;

    public static class InfoBean implements Serializable {
        public String rule;
        public List<GoodsInfoListBean> goodsInfoList;
        public List<OuQiUserInfoListBean> ouQiUserInfoList;
        public String seriesName;
        public double price;
        public String coverPic;

        public static class GoodsInfoListBean implements Serializable {
            public String goodsName;
            public boolean isFillIn;
            public String pic;
            public int type;
            public String userId;
            public String avatar;
            public String serialNumber;
        }

        public static class OuQiUserInfoListBean implements Serializable {
            public String nickName;
            public String goodsName;
            public String avatar;
            public int style;
        }
    }
}
