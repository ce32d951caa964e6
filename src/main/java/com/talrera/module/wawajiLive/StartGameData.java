/*
 * Public-field holder pairing a flow string with an int reserveCount.
 */
package com.talrera.module.wawajiLive;

public class StartGameData {
    public String flow;
    public int reserveCount;
}
