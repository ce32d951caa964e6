/*
 * Serializable holder for share data; every field is a string returned as stored except extra,
 * which is reformatted as a number on read.
 */
package com.talrera.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 小程序分享实体类
 */
public class AppletSharingEntity implements Serializable{

    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds of this class.
     */
    private static final long serialVersionUID = -1257266857820230545L;

    private String access_token;
    private String extra;
    private String rewardNum;
    private String seriesPrc;
    private String title;

    public String getExtra() {
        // A null or empty extra reads as "0".
        if (TextUtils.isEmpty(extra)) return "0";
        DecimalFormat decimalFormat=new DecimalFormat("##.##");//最多保留两位小数，不补0
        decimalFormat.setRoundingMode(RoundingMode.HALF_DOWN);//舍入方式
        // Formats to at most two decimals, drops trailing zeros and uses the default locale's
        // decimal separator: "3.10" gives "3.1", "2.567" gives "2.57" and "5" gives "5";
        // non-numeric text throws NumberFormatException.
        String format=decimalFormat.format(Double.parseDouble(extra));//format 返回的是字符串
        return format;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRewardNum() {
        return rewardNum;
    }

    public String getSeriesPrc() {
        return seriesPrc;
    }

    public String getTitle() {
        return title;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setRewardNum(String rewardNum) {
        this.rewardNum = rewardNum;
    }

    public void setSeriesPrc(String seriesPrc) {
        this.seriesPrc = seriesPrc;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
