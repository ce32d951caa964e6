/*
 * Holds a toggle, name, picture and refresh time, with plain accessors and no checks.
 */
package com.talrera.bean;

public class QueuePlayEntity {

    private String actLock;//脱单币魔镜开关，“0”:关闭;"1"：开启
    private String actName;//魔镜名字
    private String actPic;
    private int ttl;//缓存刷新时间

    public int getTtl() {
        return ttl;
    }

    public void setActLock(String actLock) {
        this.actLock = actLock;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setActPic(String actPic) {
        this.actPic = actPic;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    /**
     * The switch is text, not a number, so it must be compared as a string; it is null when never
     * set.
     */
    public String getActLock() {
        return actLock;
    }

    public String getActName() {
        return actName;
    }

    public String getActPic() {
        return actPic;
    }

}
