package com.talrera.module.dolls.dollsorder;

import java.io.Serializable;

/**
 * Result of submitting or paying for a shipment: the submission id (empty while still being
 * processed) and the user's coin balance after it.
 */
public class OrderEntity implements Serializable {
    public String submitId;
    public int totalLebei;
}
