package com.talrera.bean;

import java.io.Serializable;

public class ContactsInfoBean implements Serializable {
    public int state;
    public String phone;
    public String name;
    public String lebi;
}
