package com.talrera.module.main;

import java.io.Serializable;

/**
 * 签到完成弹窗内容
 */
public class SignCompleteInfo implements Serializable {

    public String signImg;
    public String signContent;
    public String buttonText;
    public String buttonUrl;

    public String getSignImg() {
        return signImg;
    }

    public String getSignContent() {
        return signContent;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

}
