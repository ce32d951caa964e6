/*
 * Carries a trade number, a HuaweiOrderEntity request and a signed payment string.
 */
package com.talrera.bean;

import java.io.Serializable;

public class PayEntity implements Serializable {

    public String out_trade_no;
    public HuaweiOrderEntity payreq;
    public String ordersign;//签名后支付信息

}
