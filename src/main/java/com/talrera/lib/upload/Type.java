package com.talrera.lib.upload;

/**
 * What is uploaded: the server part that takes it, the file extension and the storage space.
 */
public class Type {

    private final String servlet;
    private final String suffix;
    private final String space;

    public Type(String servlet, String suffix, String space) {
        this.servlet = servlet;
        this.suffix = suffix;
        this.space = space;
    }

    public String getServlet() {
        return servlet;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getSpace() {
        return space;
    }
}
