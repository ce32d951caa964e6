package com.talrera.module.account;

import java.io.Serializable;

/**
 * 传给 Flutter 页面的数据
 */
public class FlutterData implements Serializable {

    private DataChaoTing chaoTingData;

    public FlutterData() {
    }

    public DataChaoTing getChaoTingData() {
        return chaoTingData;
    }

    public void setChaoTingData(DataChaoTing chaoTingData) {
        this.chaoTingData = chaoTingData;
    }
}
