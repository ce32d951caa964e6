package com.talrera.module.wawajiLive;

import java.io.Serializable;

/**
 * The reservation queue of a box: the queued users' avatars (comma separated) and this user's
 * place in it.
 */
public class YuyueInfo implements Serializable {
    public String userList;
    public String myRank;
}
