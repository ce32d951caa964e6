package com.talrera.module.coin.buycoin;

import com.talrera.bean.SelectBoxData;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of an order query: code, msg and the state of the paid order.
 */
public class QueryOrderBean implements Serializable {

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
        /** 支付后的余额 */
        public String amount;
        /** 霸机是否生效 */
        public int effect;
        /** 霸机剩余时间 */
        public long leftTime;
        /** "1" 时弹出专属福利 */
        public String isPopUp;
        /** 本单开出的商品 */
        public List<SelectBoxData.Goods> orderNumList;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
