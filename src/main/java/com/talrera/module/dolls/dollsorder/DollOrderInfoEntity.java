package com.talrera.module.dolls.dollsorder;

import java.io.Serializable;

/**
 * State of one of the user's orders.
 */
public class DollOrderInfoEntity implements Serializable {
    public String orderId;
    public String submitId;
    public int status;
}
