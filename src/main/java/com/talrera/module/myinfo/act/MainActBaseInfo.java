/*
 * Serializable holder for activity data: lists of activity entries, coupons and limited-time
 * purchase items, one free-invitation record, a pending-task flag and a count of unclaimed tasks.
 * Every field is reached through a plain getter and setter pair. Only getHasnew changes what it
 * returns; every other getter hands back the stored value, so a field that was never set comes
 * back as null, or 0 for the count.
 */
package com.talrera.module.myinfo.act;

import android.text.TextUtils;

import com.talrera.bean.ActInfo;
import com.talrera.module.coin.buycoin.PurchaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 活动
 */
public class MainActBaseInfo implements Serializable{
    private List<ActInfo> share;

    private List<ActInfo> activity;

    private List<ActInfo> chargeWindow;
    private List<ActInfo> redPacket;
    /**
     * Expired or expiring coupon entries, with the same element type as inviteReward and
     * couponSend, so one list renderer can serve all three.
     */
    private List<ExpireCoupon> coupon;
    //限时优惠券
    private List<PurchaseEntity> purchaseItems;
    private FreeInvitation freeInvitation; //免费召唤 受邀请人数
    private String hasnew;//任务,0没有未完成的任务 1有未完成的任务


    // 新人必得优惠券商品列表
    private List<ExpireCoupon> inviteReward;
    private List<ExpireCoupon> couponSend;
    /**
     * As an int it reads 0 when the value was never set, so callers cannot tell "no tasks" apart
     * from "not provided".
     */
    private int unRevTask;//未领取的任务数量
    /**
     * Returns "0" when the stored flag is null or has length 0, so comparisons against "0" or "1"
     * never meet null. Any other text, including whitespace such as " ", is returned unchanged.
     */
    public String getHasnew()
    {
        if (TextUtils.isEmpty(this.hasnew))
        {
            return "0";
        } else
        {
            return hasnew;
        }
    }

    /**
     * The returned list is the stored reference itself, so changes made through it change this
     * object's state.
     */
    public List<ActInfo> getActivity() {
        return activity;
    }

    public List<ActInfo> getChargeWindow() {
        return chargeWindow;
    }

    public List<ExpireCoupon> getCoupon() {
        return coupon;
    }

    public List<ExpireCoupon> getCouponSend() {
        return couponSend;
    }

    public FreeInvitation getFreeInvitation() {
        return freeInvitation;
    }

    public List<ExpireCoupon> getInviteReward() {
        return inviteReward;
    }

    public List<PurchaseEntity> getPurchaseItems() {
        return purchaseItems;
    }

    public List<ActInfo> getRedPacket() {
        return redPacket;
    }

    public List<ActInfo> getShare() {
        return share;
    }

    public int getUnRevTask() {
        return unRevTask;
    }

    public void setActivity(List<ActInfo> activity) {
        this.activity = activity;
    }

    public void setChargeWindow(List<ActInfo> chargeWindow) {
        this.chargeWindow = chargeWindow;
    }

    public void setCoupon(List<ExpireCoupon> coupon) {
        this.coupon = coupon;
    }

    public void setCouponSend(List<ExpireCoupon> couponSend) {
        this.couponSend = couponSend;
    }

    public void setFreeInvitation(FreeInvitation freeInvitation) {
        this.freeInvitation = freeInvitation;
    }

    public void setHasnew(String hasnew) {
        this.hasnew = hasnew;
    }

    public void setInviteReward(List<ExpireCoupon> inviteReward) {
        this.inviteReward = inviteReward;
    }

    public void setPurchaseItems(List<PurchaseEntity> purchaseItems) {
        this.purchaseItems = purchaseItems;
    }

    public void setRedPacket(List<ActInfo> redPacket) {
        this.redPacket = redPacket;
    }

    public void setShare(List<ActInfo> share) {
        this.share = share;
    }

    public void setUnRevTask(int unRevTask) {
        this.unRevTask = unRevTask;
    }
}
