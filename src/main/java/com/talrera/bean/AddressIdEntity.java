package com.talrera.bean;

import java.io.Serializable;

public class AddressIdEntity implements Serializable {
    private int id;

    public int getId() {
        return id;
    }
}
