package com.talrera.common.register;

import com.talrera.common.register.bean.ThirdPartyUser;
import com.talrera.common.share.core.ShareManager;

/**
 * Outcome of a third-party sign-in, posted on EventBus: code 1 with the user's profile, 2 when
 * cancelled or failed.
 */
public class ThirdPartyRespond {

    private ShareManager.SharePlatform platform;
    private int code;
    private String type;
    private ThirdPartyUser user;

    public ThirdPartyRespond() {
    }

    public ShareManager.SharePlatform getPlatform() {
        return platform;
    }

    public void setPlatform(ShareManager.SharePlatform platform) {
        this.platform = platform;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The "type" extra the sign-in screen was started with (what the sign-in is for).
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ThirdPartyUser getUser() {
        return user;
    }

    public void setUser(ThirdPartyUser user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "ThirdPartyRespond{platform=" + platform + ", code=" + code + ", type=" + type + ", user=" + user + "}";
    }
}
