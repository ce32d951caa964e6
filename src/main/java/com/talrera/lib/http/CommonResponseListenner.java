package com.talrera.lib.http;

/**
 * Response listener for callers that only want the outcome.
 */
public abstract class CommonResponseListenner<T> implements OnTalreraResponseListener<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
