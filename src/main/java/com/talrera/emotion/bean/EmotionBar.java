/*
 * Holds the type, icon and source strings of one emotion bar entry, with plain getters and setters
 * and no checks on the values.
 */
package com.talrera.emotion.bean;

public class EmotionBar {

    private String emotionType;
    private String emotionIcon;
    private String from;

    public String getEmotionIcon() {
        return emotionIcon;
    }

    public void setEmotionIcon(String emotionIcon) {
        this.emotionIcon = emotionIcon;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getEmotionType() {
        return emotionType;
    }

    public void setEmotionType(String emotionType) {
        this.emotionType = emotionType;
    }
}
