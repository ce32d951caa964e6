package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsEntity implements Serializable {
    private int totalGroupNum;
    private int nowGroupNum;
    private int refundState;
    private List<String> avatar;
    private String boxSeriesName;
    private String boxSeriesPic;
    private int isApply;
    private double groupBargainingPrice;
    private int recordState;
    private int couponState;
    private long applyTime;
    private String rejectReason;
    private long refundTime;
    private String refundOrderId;
    private double originalPrice;
    private long leftTime;
    private int actListId;
    private int couponId;
    private String startId;
    private int leftGroupNum;
    private double bargainingPrice;
    private String boxSeriesId;
    private String refundRmb;
    private String refundPath;
    private long passingTime;
    private long payTime;
    private String chargeType;
    private String goodsPic;
    private String goodsName;

    public int getTotalGroupNum() {
        return totalGroupNum;
    }

    public int getNowGroupNum() {
        return nowGroupNum;
    }

    public int getRefundState() {
        return refundState;
    }

    public List<String> getAvatar() {
        return avatar;
    }

    public String getBoxSeriesName() {
        return boxSeriesName;
    }

    public String getBoxSeriesPic() {
        return boxSeriesPic;
    }

    public int getIsApply() {
        return isApply;
    }

    public double getGroupBargainingPrice() {
        return groupBargainingPrice;
    }

    public int getRecordState() {
        return recordState;
    }

    public int getCouponState() {
        return couponState;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public long getRefundTime() {
        return refundTime;
    }

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public int getActListId() {
        return actListId;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getStartId() {
        return startId;
    }

    public int getLeftGroupNum() {
        return leftGroupNum;
    }

    public double getBargainingPrice() {
        return bargainingPrice;
    }

    public String getBoxSeriesId() {
        return boxSeriesId;
    }

    public String getRefundRmb() {
        return refundRmb;
    }

    public String getRefundPath() {
        return refundPath;
    }

    public long getPassingTime() {
        return passingTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getGoodsName() {
        return goodsName;
    }
}
