package com.talrera.module.customerService.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's game records, with how many plays are left and how many there are in all.
 */
public class DollsRecordEntity implements Serializable {
    private List<PlayListBean> playList;
    private int leftNum;
    private int totalNum;

    public List<PlayListBean> getPlayList() {
        return playList;
    }

    public void setPlayList(List<PlayListBean> playList) {
        this.playList = playList;
    }

    public int getLeftNum() {
        return leftNum;
    }

    public void setLeftNum(int leftNum) {
        this.leftNum = leftNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * One play. result "1" = caught, "0" = not caught; start_time is in seconds, as text.
     * It goes into an Intent, so it is Serializable.
     */
    public static class PlayListBean implements Serializable {
        private String id;
        private String machine_id;
        private String dollname;
        private String icon;
        private String start_time;
        private String result;
        /** 0 = not appealed */
        private int appeal_state;
        /** "0" = may be appealed */
        private String unCatchState;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMachine_id() {
            return machine_id;
        }

        public void setMachine_id(String machine_id) {
            this.machine_id = machine_id;
        }

        public String getDollname() {
            return dollname;
        }

        public void setDollname(String dollname) {
            this.dollname = dollname;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public int getAppeal_state() {
            return appeal_state;
        }

        public void setAppeal_state(int appeal_state) {
            this.appeal_state = appeal_state;
        }

        public String getUnCatchState() {
            return unCatchState;
        }

        public void setUnCatchState(String unCatchState) {
            this.unCatchState = unCatchState;
        }
    }
}
