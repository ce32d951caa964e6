package com.talrera.module.wawajiLive;

import java.io.Serializable;

/**
 * Result of a live-room game.
 */
public class ResultInfo implements Serializable {
    public int result;
    public String msg;
}
