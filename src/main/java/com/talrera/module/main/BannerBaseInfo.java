package com.talrera.module.main;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 轮播图列表
 */
public class BannerBaseInfo implements Serializable {

    public ArrayList<BannerInfo> list;

    public ArrayList<BannerInfo> getList() {
        return list;
    }

}
