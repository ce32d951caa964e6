package com.talrera.bean;

import java.io.Serializable;

public class NormalExchangeEntity implements Serializable {
    public String msg;
    public NormalExchangeEntity.NormalExchangeData data;
    public int code;

    public static class NormalExchangeData implements Serializable {
        public boolean allowTake;
    }
}
