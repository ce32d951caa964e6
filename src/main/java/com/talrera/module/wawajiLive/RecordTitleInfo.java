/*
 * Bean with two String fields, dollNumber and recordTitle, behind getters and setters;
 * WawaPresenter.getRecordTitle receives it wrapped in a BaseEntity.
 */
package com.talrera.module.wawajiLive;

public class RecordTitleInfo {
    private String dollNumber;
    private String recordTitle;

    public String getDollNumber() {
        return dollNumber;
    }

    public String getRecordTitle() {
        return recordTitle;
    }

    public void setDollNumber(String dollNumber) {
        this.dollNumber = dollNumber;
    }

    public void setRecordTitle(String recordTitle) {
        this.recordTitle = recordTitle;
    }
}
