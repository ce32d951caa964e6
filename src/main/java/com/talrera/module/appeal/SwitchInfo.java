/*
 * Serializable holder for app switches and texts; IsCapsuleCheck starts at "1" until another value
 * is assigned.
 */
package com.talrera.module.appeal;

import java.io.Serializable;

public class SwitchInfo implements Serializable {

    public String consumeTip;//消耗提示
    public int andriodPay;//是否允许Andriod充值
    public String advertisingService;
    public String customService;//客服
    public String homeBoxDesc;//首页-扭蛋-种类
    public String IsCapsuleCheck = "1"; // 默认审核中
}
