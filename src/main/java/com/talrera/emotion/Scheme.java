package com.talrera.emotion;

/**
 * Uri schemes for image loading.
 */
public enum Scheme {
    FILE("file");

    private final String scheme;
    private final String uriPrefix;

    Scheme(String scheme) {
        this.scheme = scheme;
        this.uriPrefix = scheme + "://";
    }

    /**
     * "file" + "://" + path.
     */
    public String wrap(String path) {
        return uriPrefix + path;
    }

    @Override
    public String toString() {
        return scheme;
    }
}
