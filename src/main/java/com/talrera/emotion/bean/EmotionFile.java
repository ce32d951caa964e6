package com.talrera.emotion.bean;

/**
 * An installed emotion package file.
 */
public class EmotionFile {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
