package com.talrera.module.coin.buycoin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the WeChat Pay order calls: code, msg and the pay parameters handed to the WeChat SDK.
 */
public class WeiXinPayInfoBean implements Serializable {

    public int code;
    public String msg;
    public Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The WeChat pay request fields, plus the app's order number.
     */
    public static class Data implements Serializable {
        public String appid;
        public String partnerid;
        public String prepayid;
        @SerializedName("package")
        public String packageX;
        public String packageValue;
        public String noncestr;
        public String timestamp;
        public String sign;
        public String orderNum;
        /** 免支付时(再来一次)直接返回的订单号 */
        public String orderNo;
        public String errMsg;
        /** 支付剩余秒数 */
        public int ttl;
        /** 缺货商品 */
        public List<ShoppingLapseCartVos> shoppingLapseCartVos;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getErrMsg() {
            return errMsg;
        }

        /**
         * One cart goods that can no longer be bought.
         */
        public static class ShoppingLapseCartVos implements Serializable {
            public String shoppingCartId;
            public String goodsId;
            public String goodsPic;
            public String goodsName;
            public String format;
            public int goodsStatus;
            public int isDiscount;
        }
    }
}
