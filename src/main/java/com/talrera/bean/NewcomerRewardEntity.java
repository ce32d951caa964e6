package com.talrera.bean;

import com.talrera.module.coupon.bean.CouponEntity;

import java.io.Serializable;
import java.util.List;

public class NewcomerRewardEntity implements Serializable {
    private String rewardImage;
    private List<CouponEntity.CouponsInfo> couponList;
    private List<CouponEntity.CouponsInfo> propList;
    private List<CouponEntity.CouponsInfo> goodsList;
    private double totalAmount;

    public String getRewardImage() {
        return rewardImage;
    }

    public List<CouponEntity.CouponsInfo> getCouponList() {
        return couponList;
    }

    public List<CouponEntity.CouponsInfo> getPropList() {
        return propList;
    }

    public List<CouponEntity.CouponsInfo> getGoodsList() {
        return goodsList;
    }

    public double getTotalAmount() {
        return totalAmount;
    }
}
