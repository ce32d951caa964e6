package com.talrera.module.main;

import java.io.Serializable;
import java.util.List;

/**
 * 悬浮按钮：各页面（home / box / user / mall / capsule）的按钮列表，及单个按钮的图片、标题与分享红包
 */
public class FloatingModel implements Serializable {

    public String title;
    public String pic;
    public String url;
    public int pic_type;
    public FreeRedMap freeRedMap;
    public List<FloatingModel> homepage;
    public List<FloatingModel> boxpage;
    public List<FloatingModel> userpage;
    public List<FloatingModel> goodspage;
    public List<FloatingModel> capsulepage;

    public List<FloatingModel> getHomepage() {
        return homepage;
    }

    public List<FloatingModel> getBoxpage() {
        return boxpage;
    }

    public List<FloatingModel> getUserpage() {
        return userpage;
    }

    public List<FloatingModel> getGoodspage() {
        return goodspage;
    }

    public List<FloatingModel> getCapsulepage() {
        return capsulepage;
    }

    /**
     * 分享红包：countdown 为剩余秒数
     */
    public static class FreeRedMap implements Serializable {

        public Long countdown;
        public String orderId;
        public Integer redId;
    }

}
