package com.talrera.bean.xml;

import java.io.Serializable;

/**
 * Version part of the JSON distributor answer (Distributor.versionInfo): latest version, its
 * download url and update notes.
 */
public class VersionChaoTing implements Serializable {
    private String ver;
    private String url;
    private String content;

    @Override
    public String toString() {
        return "VersionChaoTing{" +
                "ver='" + ver + '\'' +
                ", url='" + url + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
