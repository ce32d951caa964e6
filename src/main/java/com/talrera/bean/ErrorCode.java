package com.talrera.bean;

/**
 * EventBus event for a response code the screens handle globally: 302 re-login, 304 login
 * invalid, 300 toast of msg.
 */
public class ErrorCode {
    private int code;
    public String msg;
    public String url;

    public ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
