package com.talrera.bean;

/**
 * Sticky EventBus event from the IM channel: 0 logged in elsewhere, 10 account banned, 110 device
 * banned. msg is the text shown when the user is logged out.
 */
public class ConflictInfo {
    public int type;
    public String msg;

    public ConflictInfo(int type) {
        this.type = type;
        if (type == 10) {
            msg = "账号已被封禁";
        } else if (type == 110) {
            msg = "设备已被封禁";
        } else {
            msg = "账号已在其他设备登录";
        }
    }

    public boolean isConflict() {
        return type == 0 || type == 10 || type == 110;
    }
}
