/*
 * Bean bound by Simple XML to three required integer elements, actId, suiteId and countdown, with
 * a getter and setter for each.
 */
package com.talrera.bean.im;

import org.simpleframework.xml.Element;

public class ARewardPlay {
    @Element
    private int actId;

    @Element
    private int suiteId;
    @Element
    private int countdown;

    public int getActId() {
        return actId;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getSuiteId() {
        return suiteId;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setSuiteId(int suiteId) {
        this.suiteId = suiteId;
    }
}
