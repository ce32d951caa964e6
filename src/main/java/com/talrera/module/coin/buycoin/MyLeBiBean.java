package com.talrera.module.coin.buycoin;

import java.io.Serializable;

/**
 * Reply of the balance query.
 */
public class MyLeBiBean implements Serializable {

    public int code;
    public String msg;
    public Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /** 余额 */
        private int pointcard;
        /** 邀请奖励 */
        private int invitingAwards;

        public int getPointcard() {
            return pointcard;
        }

        public void setPointcard(int pointcard) {
            this.pointcard = pointcard;
        }

        public int getInvitingAwards() {
            return invitingAwards;
        }

        public void setInvitingAwards(int invitingAwards) {
            this.invitingAwards = invitingAwards;
        }
    }
}
