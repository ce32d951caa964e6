package com.talrera.module.inviteqrcode;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the friends this user invited.
 */
public class InvitedGuysBean implements Serializable {
    private List<FriendsBean> friends;
    /** 是否还有下一页 */
    private boolean more;

    public List<FriendsBean> getFriends() {
        return friends;
    }

    public void setFriends(List<FriendsBean> friends) {
        this.friends = friends;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    /**
     * One invited friend. summonStatus: 0 = active, 1 = may be called back, 2 = already called.
     * registerTime is in seconds.
     */
    public static class FriendsBean implements Serializable {
        private String username;
        private String nick;
        private String avatar;
        private long registerTime;
        private int summonStatus;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(long registerTime) {
            this.registerTime = registerTime;
        }

        public int getSummonStatus() {
            return summonStatus;
        }

        public void setSummonStatus(int summonStatus) {
            this.summonStatus = summonStatus;
        }
    }
}
