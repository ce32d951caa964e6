package com.talrera.module.base;

/**
 * 网络请求结果回调：t 为响应体（失败时为 null），code 为 HTTP 状态码（无响应时为 -1）。
 */
public interface BaseCallBack<T> {

    void onResult(T t, int code);
}
