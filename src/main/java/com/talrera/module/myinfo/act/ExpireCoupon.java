package com.talrera.module.myinfo.act;

import java.io.Serializable;
import java.util.List;

/**
 * A coupon about to expire (or just given), shown in the home pop-ups. condition and extra are
 * amounts in yuan as text; end is in seconds.
 */
public class ExpireCoupon implements Serializable {
    private String name;
    /** express 免邮, exchange 兑换, ... */
    private String type;
    private String condition;
    private String extra;
    private long end;
    private int seriesId;
    private int goodsId;
    private List<String> useList;
    public String v360CouponName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public List<String> getUseList() {
        return useList;
    }

    public void setUseList(List<String> useList) {
        this.useList = useList;
    }
}
