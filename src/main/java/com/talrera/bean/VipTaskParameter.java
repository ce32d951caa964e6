/*
 * Holds task parameters as strings, with one derived value: the task count falls back to a default
 * for one specific type.
 */
package com.talrera.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class VipTaskParameter implements Serializable{

    private String url;
    private String task_count;
    private String task_id;
    private String storyID;
    private String type;

    /**
     * When type is exactly "430NewPersonAct" and task_count is null or empty, returns "15". For
     * any other type, including null, the stored value comes back as is and may be null. For
     * example, that type with task_count "" gives "15".
     */
    public String getTask_count() {

        if (TextUtils.equals(type,"430NewPersonAct")){
            if (TextUtils.isEmpty(task_count)){
                return "15";
            }else {
                return task_count;
            }
        }

        return task_count;
    }

    public String getStoryID() {
        return storyID;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setStoryID(String storyID) {
        this.storyID = storyID;
    }

    public void setTask_count(String task_count) {
        this.task_count = task_count;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
