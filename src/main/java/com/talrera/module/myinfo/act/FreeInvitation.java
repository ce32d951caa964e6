package com.talrera.module.myinfo.act;

import java.io.Serializable;

/**
 * The free call-back activity: how many invited friends joined and how many are needed.
 */
public class FreeInvitation implements Serializable {
    public int invitedNum;
    public int needNum;
}
