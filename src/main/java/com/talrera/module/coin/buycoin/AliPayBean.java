package com.talrera.module.coin.buycoin;

import com.talrera.bean.HuaweiOrderEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the Alipay (and Huawei) order calls: code, msg and the order data. code 200 means the
 * order was made; 605 means some cart goods are out of stock (data.shoppingLapseCartVos).
 */
public class AliPayBean implements Serializable {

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

    public static class Data implements Serializable {
        /** 订单号 */
        public String out_trade_no;
        /** 签名后支付信息 */
        public String ordersign;
        /** 华为支付请求 */
        public HuaweiOrderEntity payreq;
        public String errMsg;
        /** 支付剩余秒数 */
        public int ttl;
        /** 缺货商品 */
        public List<WeiXinPayInfoBean.Data.ShoppingLapseCartVos> shoppingLapseCartVos;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getOrdersign() {
            return ordersign;
        }

        public void setOrdersign(String ordersign) {
            this.ordersign = ordersign;
        }

        public HuaweiOrderEntity getPayreq() {
            return payreq;
        }

        public void setPayreq(HuaweiOrderEntity payreq) {
            this.payreq = payreq;
        }

        public String getErrMsg() {
            return errMsg;
        }
    }
}
