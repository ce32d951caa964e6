package com.talrera.lib.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Headers of an HTTP message; names are matched without regard to case.
 */
public class TalreraHeaders {

    protected final Map<String, List<String>> mHeaders = new LinkedHashMap<>();

    protected static String key(String name) {
        return name == null ? "" : name.toLowerCase(java.util.Locale.ROOT);
    }

    protected void addValue(String name, String value) {
        List<String> values = mHeaders.get(key(name));
        if (values == null) {
            values = new ArrayList<>();
            mHeaders.put(key(name), values);
        }
        values.add(value);
    }

    /**
     * @return the first value of the header, or null.
     */
    public String getValue(String name) {
        List<String> values = mHeaders.get(key(name));
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public List<String> getValues(String name) {
        List<String> values = mHeaders.get(key(name));
        return values == null ? Collections.<String>emptyList() : Collections.unmodifiableList(values);
    }

    public Set<String> names() {
        return Collections.unmodifiableSet(mHeaders.keySet());
    }

    public long getContentLength() {
        String value = getValue("Content-Length");
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    @Override
    public String toString() {
        return mHeaders.toString();
    }
}
