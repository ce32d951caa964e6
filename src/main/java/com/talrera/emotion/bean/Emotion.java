package com.talrera.emotion.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One emotion: its key in text ("[微笑]"), file name, description, and either a drawable id
 * (built-in) or a file path (installed); url is where it was downloaded from.
 */
public class Emotion implements Parcelable {

    private int id;
    private String name;
    private String faceName;
    private String des;
    private String path;
    private String url;

    public Emotion() {
    }

    protected Emotion(Parcel in) {
        id = in.readInt();
        name = in.readString();
        faceName = in.readString();
        des = in.readString();
        path = in.readString();
        url = in.readString();
    }

    public static final Creator<Emotion> CREATOR = new Creator<Emotion>() {
        @Override
        public Emotion createFromParcel(Parcel in) {
            return new Emotion(in);
        }

        @Override
        public Emotion[] newArray(int size) {
            return new Emotion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(faceName);
        dest.writeString(des);
        dest.writeString(path);
        dest.writeString(url);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
