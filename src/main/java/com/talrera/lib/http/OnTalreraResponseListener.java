package com.talrera.lib.http;

/**
 * Outcome of a request made through {@link TalreraHttp}. Called on the main thread: onStart, then
 * onSucceed or onFailed, then onFinish.
 */
public interface OnTalreraResponseListener<T> {

    void onStart();

    void onSucceed(TalreraResponse<T> response);

    /**
     * @param responseCode the HTTP status, or -1 when no answer came
     */
    void onFailed(Exception exception, int responseCode);

    void onFinish();
}
