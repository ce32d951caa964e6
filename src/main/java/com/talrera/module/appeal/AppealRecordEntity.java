package com.talrera.module.appeal;

import java.io.Serializable;
import java.util.List;

/**
 * The user's appeal records.
 */
public class AppealRecordEntity implements Serializable {
    public List<AppealRecord> list;

    /**
     * One appeal: the item, when the game started (seconds, as text) and the state (1-based
     * index into the state texts).
     */
    public static class AppealRecord implements Serializable {
        public String dollName;
        public String icon;
        public String start;
        public int appeal_state;
    }
}
