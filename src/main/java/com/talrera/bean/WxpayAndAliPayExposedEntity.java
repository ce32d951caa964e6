package com.talrera.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WxpayAndAliPayExposedEntity implements Serializable {
    private DataBean data;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        private String out_trade_no;
        private String ordersign;
        public String errMsg;
        @SerializedName("package")
        private String packageX;
        private String packageValue;
        private String appid;
        private String sign;
        private String prepayid;
        private String partnerid;
        private String noncestr;
        private String timestamp;
        private String orderNum;

        public String getPackageX() {
            return packageX;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getAppid() {
            return appid;
        }

        public String getSign() {
            return sign;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getOrderNum() {
            return orderNum;
        }
        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getOrdersign() {
            return ordersign;
        }

    }
}
