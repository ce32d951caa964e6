package com.talrera.module.main;

import java.io.Serializable;
import java.util.List;

/**
 * 新版签到列表：hasSign "0" 为今日未签到
 */
public class NewLoginSignBean implements Serializable {

    public String hasSign;
    public List<NewLoginSignInfo> signList;

    public List<NewLoginSignInfo> getSignList() {
        return signList;
    }

}
