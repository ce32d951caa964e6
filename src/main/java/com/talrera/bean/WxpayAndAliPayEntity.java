package com.talrera.bean;

import com.talrera.module.coin.buycoin.WeiXinPayInfoBean;

import java.io.Serializable;

public class WxpayAndAliPayEntity implements Serializable {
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
        private AliPayInfo aliPayInfo;
        private HuaweiOrderEntity huaweiPayInfoVo;
        private WeiXinPayInfoBean.Data weChatPayInfo;

        public AliPayInfo getAliPayInfo() {
            return aliPayInfo;
        }

        public HuaweiOrderEntity getHuaweiPayInfoVo() {
            return huaweiPayInfoVo;
        }

        public WeiXinPayInfoBean.Data getWeChatPayInfo() {
            return weChatPayInfo;
        }

        public static class AliPayInfo implements Serializable {
            private String ordersign;
            private String out_trade_no;

            public String getOrdersign() {
                return ordersign;
            }

            public String getOut_trade_no() {
                return out_trade_no;
            }
        }
    }
}
