package com.talrera.bean;

import java.io.Serializable;

public class PreSaleDescEntity implements Serializable {
    public String goodsPic;
    public String preSaleDesc;
}
