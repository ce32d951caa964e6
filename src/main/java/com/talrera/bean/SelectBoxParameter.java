/*
 * Bundles box, cell, order and pricing values as public mutable fields, with no accessors or
 * checks. Because it is Serializable, writing an instance also writes box and data, so their
 * classes must be Serializable too.
 */
package com.talrera.bean;

import com.talrera.module.coin.buycoin.QueryOrderBean;
import com.talrera.module.wawajiLive.EnterBoxData;

import java.io.Serializable;

public class SelectBoxParameter implements Serializable{
    public EnterBoxData.Box box;
    public String cellId;
    public String actid;
    public String boxpic;
    public String flow;
    public String taskId;
    public boolean isUnpacking; // 是否拆盒
    public String probabilityText;
    public double recovery;
    public boolean isBuyAll; // 是否是买断
    public boolean isShowTime;
    public boolean isTryPlay; // 是否是试玩
    public double tryPlayPrice; // 试玩价格
    public double newPrice;
    public String mOrderId;

    public QueryOrderBean.Data data;
}
