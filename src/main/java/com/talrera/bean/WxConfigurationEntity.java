/*
 * Holds five configuration strings, two of which fall back to built-in instruction texts when the
 * stored value is null or empty.
 */
package com.talrera.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class WxConfigurationEntity implements Serializable {

    private static final long serialVersionUID = 5230920547525062564L;
    private String luckyValue;
    private String step1;
    private String step2;
    private String wxId;// 微信ID
    private String wxPic;// 微信图片

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so either case returns the
     * built-in text. A string of only spaces is not empty and is returned as stored; getStep2
     * follows the same rule.
     */
    public String getStep1() {
        if (TextUtils.isEmpty(step1)){
            return "步骤1：把上面图片分享到朋友圈后截图";
        }
        return step1;
    }

    public String getStep2() {
        if (TextUtils.isEmpty(step2)){
            return "步骤2：把截图发送给运营个人微信审核";
        }
        return step2;
    }

    /**
     * Returned as stored, with no default, so it may be null.
     */
    public String getLuckyValue() {
        return luckyValue;
    }

    public String getWxId() {
        return wxId;
    }

    public String getWxPic() {
        return wxPic;
    }

    public void setLuckyValue(String luckyValue) {
        this.luckyValue = luckyValue;
    }

    public void setStep1(String step1) {
        this.step1 = step1;
    }

    public void setStep2(String step2) {
        this.step2 = step2;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public void setWxPic(String wxPic) {
        this.wxPic = wxPic;
    }

}
