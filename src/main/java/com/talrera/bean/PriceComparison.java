/*
 * Holds a price check result: error text, a special-offer flag, the original price as text, and
 * public bargain fields that have no accessors.
 */
package com.talrera.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class PriceComparison implements Serializable {
    /**
     * The fixed UID keeps older serialized forms readable after fields are added; changing it
     * breaks reading them.
     */
    private static final long serialVersionUID = -5351451450995890215L;

    /**
     * 错误原因
     */
    private String errorDesc;
    /**
     * 是否是特价商品 0 否   1是
     */
    private int isSpecialOffer;
    /**
     * 原价
     */
    private String originalPrice;
    /**
     * 是否可以砍价
     */
    public int isBargain;

    public double bargainPrice;

    public String getOriginalPrice() {
        // TextUtils.isEmpty is true for null and for an empty string, so both give "0"; a string
        // of spaces is returned unchanged.
        if (TextUtils.isEmpty(originalPrice)) {
            return "0";
        }
        return originalPrice;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public int getIsSpecialOffer() {
        return isSpecialOffer;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setIsSpecialOffer(int isSpecialOffer) {
        this.isSpecialOffer = isSpecialOffer;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }
}
