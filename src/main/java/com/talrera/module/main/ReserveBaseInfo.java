package com.talrera.module.main;

import java.io.Serializable;

/**
 * 预约结果
 */
public class ReserveBaseInfo implements Serializable {

    public int code;
    public String msg;
    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * isReserve "true" 为已预约
     */
    public static class Data implements Serializable {

        public String isReserve;

        public String getIsReserve() {
            return isReserve;
        }

    }

}
