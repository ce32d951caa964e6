/*
 * Serializable set of pre-sale payment settings: a deposit flag and amount, a goodsType int, three
 * long times for the deposit deadline and the final-payment window, the final payment amount, and
 * an endBox flag. Every accessor returns or stores its field unchanged. Unlike MallDetailsEntity,
 * getDeposit and getFinalPayment here do not divide by 100, so the two classes give different
 * scales for the same stored number.
 */
package com.talrera.bean;

import java.io.Serializable;

/**
 * <p>商城配置
 */
public class MallParameter implements Serializable {

    // 是否有定金 0 无 1有
    private int isDeposit;
    // 是否埯次方式销售 0 无 1有
    private int goodsType;
    // 定金金额
    private double deposit;
    // 支付定金最后的时间
    private long depositPayEndTime;
    // 尾款支付开始时间
    private long finalPaymentStartTime;
    // 尾款支付结束时间
    private long finalPaymentEndTime;
    // 尾款金额
    private double finalPayment;
    // 是否是当前最后一次箱子
    private boolean endBox;

    public double getDeposit() {
        return deposit;
    }

    public long getDepositPayEndTime() {
        return depositPayEndTime;
    }

    public double getFinalPayment() {
        return finalPayment;
    }

    public long getFinalPaymentEndTime() {
        return finalPaymentEndTime;
    }

    public long getFinalPaymentStartTime() {
        return finalPaymentStartTime;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getIsDeposit() {
        return isDeposit;
    }

    /**
     * This boolean property uses the is- prefix, so bean-style lookup names it endBox; it stays
     * false until setEndBox(true) runs.
     */
    public boolean isEndBox() {
        return endBox;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public void setDepositPayEndTime(long depositPayEndTime) {
        this.depositPayEndTime = depositPayEndTime;
    }

    public void setEndBox(boolean endBox) {
        this.endBox = endBox;
    }

    public void setFinalPayment(double finalPayment) {
        this.finalPayment = finalPayment;
    }

    public void setFinalPaymentEndTime(long finalPaymentEndTime) {
        this.finalPaymentEndTime = finalPaymentEndTime;
    }

    public void setFinalPaymentStartTime(long finalPaymentStartTime) {
        this.finalPaymentStartTime = finalPaymentStartTime;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }
}
