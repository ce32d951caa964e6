package com.talrera.module.wawaList;

import java.io.Serializable;

/**
 * Reply of the invitation switch: whether and how the invite entry shows, and the page it opens.
 */
public class InvitationSwitch implements Serializable {
    public int code;
    public String msg;
    public Data data;

    public static class Data implements Serializable {
        /** 邀请页面地址 */
        public String url;
        public String icon;
        public String title;
        public String sub_title;
    }
}
