package com.talrera.module.main;

import java.io.Serializable;

/**
 * 一张轮播图：fileid 为图片，url 为点击链接，bgColor1 / bgColor2 为背景渐变色
 */
public class BannerInfo implements Serializable {

    public String id;
    public String url;
    public String fileid;
    public String bgColor1;
    public String bgColor2;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFileid() {
        return fileid;
    }

    public String getBgColor1() {
        return bgColor1;
    }

    public String getBgColor2() {
        return bgColor2;
    }

}
