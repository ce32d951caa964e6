/*
 * Wraps a UserRewardList of seven per-type holding counts, and also defines UserRewardItem, a
 * display record with a count, an icon, a prompt text and a title. The only logic is getHoldCount.
 * It maps an index from 0 to 6 onto one of the counts and logs every count each time it is called.
 */
package com.talrera.bean;

import com.talrera.util.LogUtil;

import java.io.Serializable;

public class UserRewardEntity implements Serializable {

    /**
     * A fixed serialVersionUID lets Java serialization keep reading previously written instances
     * after compatible class changes, instead of deriving an id from the class shape.
     */
    private static final long serialVersionUID = -5090758259428682056L;
    private UserRewardList userRewardList;

    public UserRewardList getUserRewardList() {
        return userRewardList;
    }

    public void setUserRewardList(UserRewardList userRewardList) {
        this.userRewardList = userRewardList;
    }

    public static class UserRewardItem implements Serializable {

        private static final long serialVersionUID = 4156075122724385517L;
        /**
         * Plain fields with no derived values; UserRewardItem is not referenced by UserRewardList
         * or by the wrapper class.
         */
        private int count;
        private int icon;
        private String promptStr;
        private String title;

        public int getCount() {
            return count;
        }

        public int getIcon() {
            return icon;
        }

        public String getPromptStr() {
            return promptStr;
        }

        public String getTitle() {
            return title;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setPromptStr(String promptStr) {
            this.promptStr = promptStr;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The field declaration order here differs from the index order used by getHoldCount, so the
     * index a caller passes follows the switch, not the field list.
     */
    public static class UserRewardList implements Serializable {
        private int beans;
        private int boxCoupon;
        private int goodsCoupon;
        private int lotteryCard;
        private int mailCoupon;
        private int perspectiveCard;
        private int promptCard;

        /**
         * Maps the index in the order beans, promptCard, perspectiveCard, lotteryCard, boxCoupon,
         * goodsCoupon, mailCoupon; for example, getHoldCount(3) returns lotteryCard. Any index
         * outside 0 to 6, including a negative one, returns 0, which looks the same as holding
         * zero of that item. Reordering the cases changes what every caller's index means.
         */
        public int getHoldCount(int position) {
            // Logs the index and all seven counts on every call, so a loop over all seven indexes
            // makes seven log calls.
            LogUtil.i("position:" + position + " beans:" + beans + " promptCard:" + promptCard +
                    " perspectiveCard:" + perspectiveCard + " lotteryCard:" + lotteryCard + " boxCoupon：" +
                    boxCoupon + " goodsCoupon:" + goodsCoupon + " mailCoupon:" + mailCoupon);
            int value;
            switch (position) {
                case 0:
                    value = beans;
                    break;
                case 1:
                    value = promptCard;
                    break;
                case 2:
                    value = perspectiveCard;
                    break;
                case 3:
                    value = lotteryCard;
                    break;
                case 4:
                    value = boxCoupon;
                    break;
                case 5:
                    value = goodsCoupon;
                    break;
                case 6:
                    value = mailCoupon;
                    break;
                default:
                    value = 0;
                    break;
            }
            return value;
        }

        public int getBeans() {
            return beans;
        }

        public int getBoxCoupon() {
            return boxCoupon;
        }

        public int getGoodsCoupon() {
            return goodsCoupon;
        }

        public int getLotteryCard() {
            return lotteryCard;
        }

        public int getMailCoupon() {
            return mailCoupon;
        }

        public int getPerspectiveCard() {
            return perspectiveCard;
        }

        public int getPromptCard() {
            return promptCard;
        }

        public void setBeans(int beans) {
            this.beans = beans;
        }

        public void setBoxCoupon(int boxCoupon) {
            this.boxCoupon = boxCoupon;
        }

        public void setGoodsCoupon(int goodsCoupon) {
            this.goodsCoupon = goodsCoupon;
        }

        public void setLotteryCard(int lotteryCard) {
            this.lotteryCard = lotteryCard;
        }

        public void setMailCoupon(int mailCoupon) {
            this.mailCoupon = mailCoupon;
        }

        public void setPerspectiveCard(int perspectiveCard) {
            this.perspectiveCard = perspectiveCard;
        }

        public void setPromptCard(int promptCard) {
            this.promptCard = promptCard;
        }
    }
}
