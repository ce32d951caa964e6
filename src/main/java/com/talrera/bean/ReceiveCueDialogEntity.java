/*
 * Holds the text and images for a reward-claim prompt: item name and price, contact QR code and
 * name, series data, draw time and id, and two instruction steps. Only the two step getters apply
 * defaults; all other getters return the field as stored, null when unset.
 */
package com.talrera.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ReceiveCueDialogEntity implements Serializable {

    /**
     * The fixed UID keeps serialized forms readable across added fields.
     */
    private static final long serialVersionUID = -1514312835146002487L;
    private String name;//  周边名称
    /**
     * Price is kept as text, so no numeric parsing or conversion happens here.
     */
    private String price;//  周边价格
    private String qrCodeUrl; //   客服微信二维码
    private String wxName;//   客服微信号
    private String seriesId;//  系列id
    private String seriesPic;//  系列图片
    private String lotteryTime; //  抽取娃娃日期
    private String step1;//  步骤1
    private String step2;//     步骤2
    private String lotteryId;//抽娃娃id
    /**
     * Stored as an int; its values are not defined in this class.
     */
    private int newcomerReward;//新人礼光圈商品
    private String rewardInfo;//新人礼光圈商品领取提示语


    public String getStep1() {
        // Returns built-in step 1 text for null or empty input, so setting "" still shows the
        // default and an empty step can never be read back.
        if (TextUtils.isEmpty(step1)) {
            return "步骤1：把上面图片分享到朋友圈后截图";
        }
        return step1;
    }

    public String getStep2() {
        // Same fallback as getStep1, with the built-in step 2 text.
        if (TextUtils.isEmpty(step2)) {
            return "步骤2：把截图发送给运营个人微信审核";
        }
        return step2;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public String getLotteryTime() {
        return lotteryTime;
    }

    public String getName() {
        return name;
    }

    public int getNewcomerReward() {
        return newcomerReward;
    }

    public String getPrice() {
        return price;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getRewardInfo() {
        return rewardInfo;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesPic() {
        return seriesPic;
    }

    public String getWxName() {
        return wxName;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLotteryTime(String lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewcomerReward(int newcomerReward) {
        this.newcomerReward = newcomerReward;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setRewardInfo(String rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setSeriesPic(String seriesPic) {
        this.seriesPic = seriesPic;
    }

    /**
     * Stores the value as given; the default only appears on read, so the field itself may stay
     * null.
     */
    public void setStep1(String step1) {
        this.step1 = step1;
    }

    public void setStep2(String step2) {
        this.step2 = step2;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }
}
