package com.talrera.module.dolls.dollsorder;

import java.io.Serializable;

/**
 * The user's default shipping address; null when none is set.
 */
public class DefaultAddress implements Serializable {
    private AddressEntity.DataBean.AddrsBean address;

    public AddressEntity.DataBean.AddrsBean getAddress() {
        return address;
    }

    public void setAddress(AddressEntity.DataBean.AddrsBean address) {
        this.address = address;
    }
}
