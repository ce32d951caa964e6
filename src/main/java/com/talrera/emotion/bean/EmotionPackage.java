package com.talrera.emotion.bean;

import com.talrera.emotion.EmotionManager;

import java.util.List;

/**
 * One emotion package as described by its emotion.xml: name, icon, kind, origin ("drawable",
 * a file, or the network) and its emotions.
 */
public class EmotionPackage {

    private String id;
    private String name;
    private String icon;
    private EmotionManager.EmotionType type;
    private String from;
    private String url;
    private List<Emotion> emos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public EmotionManager.EmotionType getType() {
        return type;
    }

    public void setType(EmotionManager.EmotionType type) {
        this.type = type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<Emotion> getEmos() {
        return emos;
    }

    public void setEmos(List<Emotion> emos) {
        this.emos = emos;
    }
}
