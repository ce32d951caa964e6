package com.talrera.net;

import java.io.Serializable;
import java.util.List;

public class InvitedUser implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int inviteExchangeNum;
        private List<InvitedUserBean> invitedUser;
        private List<InvitedUserBean> invitedUserReal;
        private String invitedUserIDs;

        public List<InvitedUserBean> getInvitedUser() {
            return invitedUser;
        }

        public List<InvitedUserBean> getInvitedUserReal() {
            return invitedUserReal;
        }

        public String getinvitedUserIDs() {
            return invitedUserIDs;
        }

        public int getInviteExchangeNum() {
            return inviteExchangeNum;
        }

        public static class InvitedUserBean implements Serializable {
            private int id;
            private String avatar;

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
