/*
 * Mutable holder for one request's URL, ordered parameters, headers, optional raw body, timeout,
 * cache mode and cerName. The typed add overloads turn primitives into strings, but File values
 * are stored as File objects, so value() can return either type. Getters hand back internal state,
 * such as the header object and the body array, for the HTTP layer to read.
 */
package com.talrera.lib.http;

import android.text.TextUtils;

import com.yolanda.nohttp.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class TalreraRequestParams {


    /**
     * LinkedHashMap keeps parameters in insertion order; adding a key again replaces its value but
     * keeps its first position.
     */
    protected Map<String, Object> mParamMap = null;
    public String url;
    private HttpTalreraHeaders mHeaders;

    private byte[] mRequestBody;

    /**
     * Zero until setConnectTimeout is called; cacheMode and cerName stay null until set.
     */
    private int connectTimeout;//超时时间

    private TalreraCacheMode cacheMode;//缓存模式

    private String cerName;

    public TalreraRequestParams(String url) {
        this.url = url;
        mParamMap = new LinkedHashMap<>();
        mHeaders = new HttpTalreraHeaders();
    }


    public void add(String key, String value) {
        // Null becomes an empty string, so a key added with null still appears, with the value "".
        if (value == null) value = "";
        mParamMap.put(key, value);
    }

    public void add(String key, double value) {
        mParamMap.put(key, Double.toString(value));
    }

    public void add(String key, float value) {
        mParamMap.put(key, Float.toString(value));
    }

    public void add(String key, long value) {
        mParamMap.put(key, Long.toString(value));
    }

    public void add(String key, int value) {
        mParamMap.put(key, Integer.toString(value));
    }

    public void add(String key, boolean value) {
        mParamMap.put(key, String.valueOf(value));
    }

    public void add(String key, char value) {
        mParamMap.put(key, String.valueOf(value));
    }

    /**
     * short and byte both go through Integer.toString, so (byte) -5 becomes "-5".
     */
    public void add(String key, short value) {
        mParamMap.put(key, Integer.toString(value));
    }

    public void add(String key, byte value) {
        mParamMap.put(key, Integer.toString(value));
    }

    public void add(String key, File value) {
        mParamMap.put(key, value);
    }

    public void add(Map<String, String> map) {
        if (map != null) {
            mParamMap.putAll(map);
        }
    }

    /**
     * A null map leaves the existing parameters untouched instead of clearing them.
     */
    public void set(Map<String, String> map) {
        if (map != null) {
            mParamMap.clear();
            mParamMap.putAll(map);
        }
    }

    /**
     * Same call as setHeader.
     */
    public void addHeader(String key, String value) {
        mHeaders.set(key, value);
    }

    /**
     * Null or empty text leaves any earlier body in place; on an encoding failure the error is
     * logged and the body is also left unchanged.
     */
    public void setRequestBody(String requestBody) {
        // 发送纯string
        if (!TextUtils.isEmpty(requestBody)) {
            try {
                mRequestBody = requestBody.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                Logger.e(e);
            }
        }
    }

    public void setRequestBody(byte[] data) {
        // Stores the array reference itself; passing null clears the body.
        mRequestBody = data;
    }


    public void setHeader(String name, String value) {
        mHeaders.set(name, value);
    }


    public void removeHeader(String key) {
        mHeaders.remove(key);
    }

    public Object value(String key) {
        return mParamMap.get(key);
    }

    /**
     * Returns the map's own key view, so removing a key from it removes that parameter.
     */
    public Set<String> keySet() {
        return mParamMap.keySet();
    }

    public Object remove(String key) {
        return mParamMap.remove(key);
    }

    public void removeAll() {
        mParamMap.clear();
    }

    public void removeAllHeader() {
        mHeaders.clear();
    }

    public HttpTalreraHeaders headers() {
        return mHeaders;
    }

    public TalreraCacheMode getCacheMode() {
        return cacheMode;
    }

    public void setCacheMode(TalreraCacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    public String getCerName() {
        return cerName;
    }

    public void setCerName(String cerName) {
        this.cerName = cerName;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public byte[] getRequestBody() {
        return mRequestBody;
    }
}
