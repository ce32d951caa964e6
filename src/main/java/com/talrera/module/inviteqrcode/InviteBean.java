package com.talrera.module.inviteqrcode;

import java.io.Serializable;

/**
 * The user's invitation info: invite code, how many friends joined and the reward earned.
 */
public class InviteBean implements Serializable {
    public String inviteCode;
    public int inviteNum;
    public String reward;
    public String url;
}
