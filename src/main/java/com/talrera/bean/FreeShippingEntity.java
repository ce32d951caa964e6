/*
 * Plain mutable holder for one double amount and two int counts, read and written through paired
 * accessors with no validation or conversion. Fields start at 0 and keep whatever a setter last
 * stored, so negative values pass through unchanged.
 */
package com.talrera.bean;

/**
 *
 * 邮费 entity
 */

public class FreeShippingEntity {

    private double mallFreeAmount;
    private int freeShippingNum;
    private int myFreeShippingNum;

    public int getFreeShippingNum() {
        return freeShippingNum;
    }

    public double getMallFreeAmount() {
        return mallFreeAmount;
    }

    public int getMyFreeShippingNum() {
        return myFreeShippingNum;
    }

    public void setFreeShippingNum(int freeShippingNum) {
        this.freeShippingNum = freeShippingNum;
    }

    public void setMallFreeAmount(double mallFreeAmount) {
        this.mallFreeAmount = mallFreeAmount;
    }

    public void setMyFreeShippingNum(int myFreeShippingNum) {
        this.myFreeShippingNum = myFreeShippingNum;
    }
}
