/*
 * Serializable holder for a purchase response: two lists of CardInfo, a card type string and a
 * list of PurchaseEntity, each read and written through a plain getter and setter. Every field
 * stays null until its setter is called.
 */
package com.talrera.module.coin.buycoin;

import java.io.Serializable;
import java.util.List;

public class PurchaseData implements Serializable {
    /**
     * The getter and setter for this list are named getCardInfo and setCardInfo, not after the
     * field.
     */
    private List<CardInfo> activityList;
    private List<CardInfo> cardList;
    private String  cardType;
    private List<PurchaseEntity> commonList;


    public List<CardInfo> getActivityList() {
        return activityList;
    }

    public List<CardInfo> getCardInfo() {
        return cardList;
    }

    public String getCardType() {
        return cardType;
    }

    public List<PurchaseEntity> getCommonList() {
        return commonList;
    }

    public void setActivityList(List<CardInfo> activityList) {
        this.activityList = activityList;
    }

    public void setCardInfo(List<CardInfo> cards) {
        this.cardList = cards;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCommonList(List<PurchaseEntity> commonList) {
        this.commonList = commonList;
    }
}
