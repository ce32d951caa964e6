package com.talrera.lib.http;

import java.util.ArrayList;
import java.util.List;

/**
 * Request headers that can be changed: {@link #set} replaces every value of the name.
 */
public class HttpTalreraHeaders extends TalreraHeaders {

    public HttpTalreraHeaders() {
    }

    public void set(String name, String value) {
        List<String> values = new ArrayList<>();
        values.add(value);
        mHeaders.put(key(name), values);
    }

    public void add(String name, String value) {
        addValue(name, value);
    }

    public void remove(String name) {
        mHeaders.remove(key(name));
    }

    public void clear() {
        mHeaders.clear();
    }
}
