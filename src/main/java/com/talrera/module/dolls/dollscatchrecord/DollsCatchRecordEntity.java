package com.talrera.module.dolls.dollscatchrecord;

import java.io.Serializable;
import java.util.List;

/**
 * One page of who caught a doll in a room.
 */
public class DollsCatchRecordEntity implements Serializable {
    public List<CatchRecords> list;

    /**
     * One catch: the player (username = user id) and when (seconds, as text).
     */
    public static class CatchRecords implements Serializable {
        public String username;
        public String nick;
        public String avatar;
        public String time;
    }
}
