/*
 * Serializable snapshot of a user's box storage: counts, server time, a submit flag, the box list
 * and, for the low-price shipping case, express options and a free count. Only getTotal alters
 * what it returns; every other accessor passes its field through as stored. boxList is public and
 * also has accessors, while expressConfList and freeExprCount are public with none, so callers may
 * read and replace these directly.
 */
package com.talrera.bean;

import android.text.TextUtils;

import com.talrera.module.myinfo.userdolls.ExpressEntity;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：我的仓库-箱子</p>
 */
public class MyBoxInfoBean implements Serializable {

    // 我的娃娃总数
    private String total;
    // 没有提交的箱子数
    private int noSubmitCount;
    // 超过最大值，需要隐藏数量
    private String more;
    // 系统当前时间
    private long serverTime;
    // 用户当前积分
    private int exchangeCount;
    // 是否可提交，1为可提交，0不可提交
    private int canSubmit;
    // 经验值
    private int openBoxNum;
    // 箱子列表
    public List<BoxMainInfoBean> boxList;
    // 是否新邮费规则
    private int newShippingRules;
    // 可发货箱子数
    private int shippableCount;
    // 以下为低价包邮专用数据
    public List<ExpressEntity> expressConfList;
    public int freeExprCount;


    /**
     * Returns "0" when total is null or empty, without writing it back, so the field keeps its
     * original value; a value such as "15" is returned unchanged.
     */
    public String getTotal() {
        return TextUtils.isEmpty(total) ? "0" : total;
    }

    /**
     * Returns the same list object held in the public boxList field, so changes made through
     * either path are shared; it is null if no list was set.
     */
    public List<BoxMainInfoBean> getBoxList() {
        return boxList;
    }

    public int getCanSubmit() {
        return canSubmit;
    }

    public int getExchangeCount() {
        return exchangeCount;
    }

    public String getMore() {
        return more;
    }

    public int getNewShippingRules() {
        return newShippingRules;
    }

    public int getNoSubmitCount() {
        return noSubmitCount;
    }

    public int getOpenBoxNum() {
        return openBoxNum;
    }

    public long getServerTime() {
        return serverTime;
    }

    public int getShippableCount() {
        return shippableCount;
    }

    public void setBoxList(List<BoxMainInfoBean> boxList) {
        this.boxList = boxList;
    }

    public void setCanSubmit(int canSubmit) {
        this.canSubmit = canSubmit;
    }

    public void setExchangeCount(int exchangeCount) {
        this.exchangeCount = exchangeCount;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public void setNewShippingRules(int newShippingRules) {
        this.newShippingRules = newShippingRules;
    }

    public void setNoSubmitCount(int noSubmitCount) {
        this.noSubmitCount = noSubmitCount;
    }

    public void setOpenBoxNum(int openBoxNum) {
        this.openBoxNum = openBoxNum;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setShippableCount(int shippableCount) {
        this.shippableCount = shippableCount;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
