package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class BeanMallDataEntity implements Serializable {
    public List<BeanMallDataEntity.ListBean> list;

    public static class ListBean implements Serializable {
        public String awardType;
        public int beans;
        public int fenRmb;
        public int extra;
        public String cardName;
        public String awardId;
        public String coverPic;
        public String goodsName;
        public String id;
    }
}
