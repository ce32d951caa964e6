/*
 * Plain bean holding one int pointcard value behind a getter and setter.
 */
package com.talrera.module.wawajiLive;

public class PointCardInfo {
    private int pointcard;

    public int getPointcard() {
        return pointcard;
    }

    public void setPointcard(int pointcard) {
        this.pointcard = pointcard;
    }
}
