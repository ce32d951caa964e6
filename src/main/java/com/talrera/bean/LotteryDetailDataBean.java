package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class LotteryDetailDataBean implements Serializable {
    private Data data;
    private int code;
    private String msg;

    public Data getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class Data implements Serializable {
        private int inviteOldUserNum;
        private int inviteNewUserNum;
        private String pic;
        private List<PrizeList> prizeList;
        private int lotteryCondition;
        private String seriesName;
        private int lotteryType;
        private int isWinning;
        public int firstShareNum;
        private String luckyValue;
        private int reviewStatus;
        private int isStart;
        private int lotteryCardNum;
        private List<PrizeUser> prizeUser;
        private String detailPicList;
        private List<String> avatars;
        private String lotteryNum;
        private int isParticipate;
        private List<String> oldAvatars;
        private List<String> newAvatars;
        public int topicId;

        public String getPic() {
            return pic;
        }

        public List<PrizeList> getPrizeList() {
            return prizeList;
        }

        public int getLotteryCondition() {
            return lotteryCondition;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public int getLotteryType() {
            return lotteryType;
        }

        public int getIsWinning() {
            return isWinning;
        }

        public String getLuckyValue() {
            return luckyValue;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public int getIsStart() {
            return isStart;
        }

        public int getLotteryCardNum() {
            return lotteryCardNum;
        }

        public List<PrizeUser> getPrizeUser() {
            return prizeUser;
        }

        public String getDetailPicList() {
            return detailPicList;
        }

        public List<String> getAvatars() {
            return avatars;
        }

        public String getLotteryNum() {
            return lotteryNum;
        }

        public int getIsParticipate() {
            return isParticipate;
        }

        public List<String> getOldAvatars() {
            return oldAvatars;
        }

        public List<String> getNewAvatars() {
            return newAvatars;
        }

        public int getInviteOldUserNum() {
            return inviteOldUserNum;
        }

        public int getInviteNewUserNum() {
            return inviteNewUserNum;
        }

        public static class PrizeList implements Serializable {
            private String desc;
            private int count;
            private int grade;

            public String getDesc() {
                return desc;
            }

            public int getCount() {
                return count;
            }

            public int getGrade() {
                return grade;
            }
        }

        public static class PrizeUser implements Serializable {
            private String desc;
            private int grade;
            private List<LotteryDetailDataBean.Data.PrizeUser.UserInfo> userInfo;

            public String getDesc() {
                return desc;
            }

            public int getGrade() {
                return grade;
            }

            public List<LotteryDetailDataBean.Data.PrizeUser.UserInfo> getUserInfo() {
                return userInfo;
            }

            public static class UserInfo implements Serializable {
                private String nick;
                private String avatar;

                public String getNick() {
                    return nick;
                }

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}
