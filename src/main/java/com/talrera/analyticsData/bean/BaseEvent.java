/*
 * LitePal-backed analytics row: version, channel and user id are copied from App's static fields
 * when each event is constructed, and event holds the type passed in.
 */
package com.talrera.analyticsData.bean;

import com.talrera.module.app.App;

import org.litepal.crud.LitePalSupport;

public class BaseEvent extends LitePalSupport {

    public String version = App.curVersion;//版本号
    public String chennel = App.downLoadUrl;//渠道
    public String userId = "11111";//userId
    //id 框架提供
    //事件
    public String event;//事件类型

    public BaseEvent(String event) {

        this.event = event;
    }
}
