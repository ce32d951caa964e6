/*
 * Serializable holder for the parameters of one order request, mostly strings, with sdkChannel and
 * validTime as ints. Each setter stores its argument as given and each getter returns it
 * unchanged, so nothing is trimmed, parsed or checked here. Unset strings stay null and unset ints
 * stay 0. amount is kept as text, so its number format is whatever the caller of setAmount
 * supplies.
 */
package com.talrera.bean;

import java.io.Serializable;

/**
 *
 * 华为订单信息
 */

public class HuaweiOrderEntity implements Serializable {

    /**
     * No serialVersionUID is declared, so the serialization id is computed from the class
     * structure, and adding, removing or retyping any of these fields makes previously written
     * streams fail to deserialize.
     */
    private String requestId;
    private String amount;
    private String merchantName;
    private String productDesc;
    private String merchantId;
    private String serviceCatalog;
    private String currency;
    private int sdkChannel;
    private String url;
    private String country;
    private String applicationID;
    private String urlVer;
    private String productName;
    /**
     * The accessors keep this exact spelling, so bean-style property lookup sees a property named
     * oriderId, and renaming the field or its accessors changes that name.
     */
    private String oriderId;

    private int validTime;

    public String getAmount() {
        return amount;
    }

    public String getApplicationID() {
        return applicationID;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getOriderId() {
        return oriderId;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getSdkChannel() {
        return sdkChannel;
    }

    public String getServiceCatalog() {
        return serviceCatalog;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlVer() {
        return urlVer;
    }

    public int getValidTime() {
        return validTime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApplicationID(String applicationID) {
        this.applicationID = applicationID;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setOriderId(String oriderId) {
        this.oriderId = oriderId;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSdkChannel(int sdkChannel) {
        this.sdkChannel = sdkChannel;
    }

    public void setServiceCatalog(String serviceCatalog) {
        this.serviceCatalog = serviceCatalog;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlVer(String urlVer) {
        this.urlVer = urlVer;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }
}
