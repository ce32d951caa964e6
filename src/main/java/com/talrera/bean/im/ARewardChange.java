/*
 * Bean bound by Simple XML to three required integer elements, actId, suiteId and userRank, with a
 * getter and setter for each.
 */
package com.talrera.bean.im;

import org.simpleframework.xml.Element;

public class ARewardChange {
    @Element
    private int actId;
    @Element
    private int suiteId;
    @Element
    private int userRank;

    public int getActId() {
        return actId;
    }

    public int getSuiteId() {
        return suiteId;
    }

    public int getUserRank() {
        return userRank;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public void setSuiteId(int suiteId) {
        this.suiteId = suiteId;
    }

    public void setUserRank(int userRank) {
        this.userRank = userRank;
    }
}
