/*
 * Plain mutable holder pairing an int count with a double amount; its accessors only read and
 * write the two fields, with no checks.
 */
package com.talrera.bean;

/**
 *
 * 邮费库存金额 entity
 */

public class FreeShippingAndAmountEntity {

    private int num;
    private double orderRmb;

    public int getNum() {
        return num;
    }

    public double getOrderRmb() {
        return orderRmb;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderRmb(double orderRmb) {
        this.orderRmb = orderRmb;
    }
}
