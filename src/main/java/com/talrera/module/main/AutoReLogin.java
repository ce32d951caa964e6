package com.talrera.module.main;

/**
 * EventBus 事件：会话失效（302）后静默重新登录；url 为失效时请求的地址。
 */
public class AutoReLogin {

    public String url;

    public AutoReLogin() {
    }

    public AutoReLogin(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
