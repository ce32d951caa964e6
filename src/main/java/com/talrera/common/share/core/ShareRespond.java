package com.talrera.common.share.core;

/**
 * Outcome of a share, posted on EventBus: code 1 success, 2 cancelled, 3 failed.
 */
public class ShareRespond {

    public ShareManager.SharePlatform sharePlatform;
    public int code;
    public String msg;

    public ShareRespond() {
    }

    @Override
    public String toString() {
        return "ShareRespond{sharePlatform=" + sharePlatform + ", code=" + code + ", msg=" + msg + "}";
    }
}
