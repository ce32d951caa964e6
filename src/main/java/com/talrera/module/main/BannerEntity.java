package com.talrera.module.main;

import java.io.Serializable;

/**
 * 轮播图背景与边框颜色
 */
public class BannerEntity implements Serializable {

    public String bannerBgColor;
    public String bannerBorderColor;
}
