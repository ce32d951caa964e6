package com.talrera.bean;

import com.talrera.module.coupon.bean.CouponEntity;

import java.io.Serializable;
import java.util.List;

public class InviteFriendInfoBean implements Serializable {
    public int code;
    public Data data;
    public String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class Data implements Serializable {
        private CouponEntity.CouponsInfo rewardInfo;
        private List<String> inviteFriends;
        private List<InviteAwardInfos> inviteAwardInfos;
        private List<FriendPhones> friendPhones;
        private String inviteCode;
        private String inviteNum;
        private String url;

        public String getInviteCode() {
            return inviteCode;
        }

        public String getInviteNum() {
            return inviteNum;
        }

        public String getUrl() {
            return url;
        }

        public CouponEntity.CouponsInfo getRewardInfo() {
            return rewardInfo;
        }

        public List<String> getInviteFriends() {
            return inviteFriends;
        }

        public List<InviteAwardInfos> getInviteAwardInfos() {
            return inviteAwardInfos;
        }

        public List<FriendPhones> getFriendPhones() {
            return friendPhones;
        }

        public static class FriendPhones implements Serializable {
            private String state;
            private String phone;

            public String getState() {
                return state;
            }

            public String getPhone() {
                return phone;
            }
        }

        public static class InviteAwardInfos implements Serializable {
            private String nick;
            private String desc;

            public String getNick() {
                return nick;
            }

            public String getDesc() {
                return desc;
            }
        }

        public static class InviteFriendInfoList implements Serializable {
            private int isRecall;
            private String avatar;

            public int getIsRecall() {
                return isRecall;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
