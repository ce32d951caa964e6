package com.talrera.lib.http;

/**
 * A finished request: its status, headers and the body converted to the asked type.
 */
public class TalreraResponse<T> {

    private final int responseCode;
    private final TalreraHeaders headers;
    private final T result;

    public TalreraResponse(int responseCode, TalreraHeaders headers, T result) {
        this.responseCode = responseCode;
        this.headers = headers;
        this.result = result;
    }

    /**
     * @return the converted body (String, Bitmap or byte[]), or null.
     */
    public T get() {
        return result;
    }

    public int responseCode() {
        return responseCode;
    }

    public TalreraHeaders getHeaders() {
        return headers;
    }

    public boolean isSucceed() {
        return responseCode >= 200 && responseCode < 300;
    }
}
