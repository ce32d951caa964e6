package com.talrera.bean;

import java.io.Serializable;

public class BoxMainInfoBean implements Serializable {
    private int status;
    public int original;
    private String orderId;
    public boolean boxChecked;
    private long theEndTime;
    private long predictTime;
    private int gold;
    private long exprieTime;
    public String prize_number;
    private String seriesName;
    private String pic;
    private int presale;
    public String boxId;
    private String preSaleDesc;
    public String sendId;
    public String cellId;
    private String name;
    private int isApplySubmit;
    public String sendCode;
    private long gotTime;
    private long exchangeTime;
    private String redPackOrderId;
    private long autoOpenTime;
    public boolean boxEnable;
    public String cardpic;
    public int isSubmit;
    private int exchange;
    public String submitId;
    public int goodsType;
    public String sendName;
    private int isFreeShipping;
    public String flow;
    public String openPedestalPic;
    private String seriesId;
    private int special;
    public String boxAnimation;
    private long obsolete_time;
    private long countdownTime;
    public String backColor;
    public String shareAppletsPic;
    private String remark;
    private long redPackCountdown;
    private String catchId;

    public int getStatus() {
        return status;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getTheEndTime() {
        return theEndTime;
    }

    public long getPredictTime() {
        return predictTime;
    }

    public int getGold() {
        return gold;
    }

    public long getExprieTime() {
        return exprieTime;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getPic() {
        return pic;
    }

    public int getPresale() {
        return presale;
    }

    public String getPreSaleDesc() {
        return preSaleDesc;
    }

    public String getName() {
        return name;
    }

    public int getIsApplySubmit() {
        return isApplySubmit;
    }

    public long getGotTime() {
        return gotTime;
    }

    public long getExchangeTime() {
        return exchangeTime;
    }

    public String getRedPackOrderId() {
        return redPackOrderId;
    }

    public long getAutoOpenTime() {
        return autoOpenTime;
    }

    public int getExchange() {
        return exchange;
    }

    public int getIsFreeShipping() {
        return isFreeShipping;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public int getSpecial() {
        return special;
    }

    public long getObsolete_time() {
        return obsolete_time;
    }

    public long getCountdownTime() {
        return countdownTime;
    }

    public String getRemark() {
        return remark;
    }

    public long getRedPackCountdown() {
        return redPackCountdown;
    }

    public String getCatchId() {
        return catchId;
    }
}
