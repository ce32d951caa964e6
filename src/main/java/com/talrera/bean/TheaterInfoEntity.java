/*
 * Wraps one theater story record in an InfoBean under a single info field, with plain getters and
 * setters at both levels. The record carries counts, experience values, ids, names, a color, a
 * cover, picture and animation strings, and a duration. Only getStoryCover alters its result,
 * giving "" instead of null. Nothing is checked, so info stays null until setInfo runs, and
 * callers must test it before reading.
 */
package com.talrera.bean;

import android.text.TextUtils;

/**
 * Not Serializable, unlike most beans in this package, so it cannot be passed through
 * putSerializable as it stands.
 */
public class TheaterInfoEntity {

    /**
     * The getter returns this same reference, so edits made through it change this entity.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested, so it can be built on its own. Its int fields default to 0, and its String
     * fields default to null when never set.
     */
    public static class InfoBean {

        private int storyId;
        private String storyName;
        private String storyPic;
        private int unlockExperience;
        private int myExperience;
        private int theaterId;
        private String theaterName;
        private String theaterAnimation;
        private int consumedExperience;
        private int eachAdditionNum;
        private int expectedCollectionNum;
        private int canCollectionNum;
        private long takeSeconds;
        private int eachUserAddNum;
        private int giftPack;
        private String storyColor;
        private String storyCover;

        /**
         * TextUtils.isEmpty is true for null and for "", so a null storyCover yields "" and
         * "a.png" yields "a.png". A field that is already "" is returned as "", so that branch
         * changes nothing for it.
         */
        public String getStoryCover() {
            return TextUtils.isEmpty(storyCover) ? "" : storyCover;
        }

        public int getCanCollectionNum() {
            return canCollectionNum;
        }

        public int getConsumedExperience() {
            return consumedExperience;
        }

        public int getEachAdditionNum() {
            return eachAdditionNum;
        }

        public int getEachUserAddNum() {
            return eachUserAddNum;
        }

        public int getExpectedCollectionNum() {
            return expectedCollectionNum;
        }

        public int getGiftPack() {
            return giftPack;
        }

        public int getMyExperience() {
            return myExperience;
        }

        /**
         * Returns null when unset, unlike getStoryCover, so callers must check for null first.
         */
        public String getStoryColor() {
            return storyColor;
        }

        public int getStoryId() {
            return storyId;
        }

        public String getStoryName() {
            return storyName;
        }

        public String getStoryPic() {
            return storyPic;
        }

        public long getTakeSeconds() {
            return takeSeconds;
        }

        public String getTheaterAnimation() {
            return theaterAnimation;
        }

        public int getTheaterId() {
            return theaterId;
        }

        public String getTheaterName() {
            return theaterName;
        }

        public int getUnlockExperience() {
            return unlockExperience;
        }

        public void setCanCollectionNum(int canCollectionNum) {
            this.canCollectionNum = canCollectionNum;
        }

        public void setConsumedExperience(int consumedExperience) {
            this.consumedExperience = consumedExperience;
        }

        public void setEachAdditionNum(int eachAdditionNum) {
            this.eachAdditionNum = eachAdditionNum;
        }

        public void setEachUserAddNum(int eachUserAddNum) {
            this.eachUserAddNum = eachUserAddNum;
        }

        public void setExpectedCollectionNum(int expectedCollectionNum) {
            this.expectedCollectionNum = expectedCollectionNum;
        }

        public void setGiftPack(int giftPack) {
            this.giftPack = giftPack;
        }

        /**
         * No bound is enforced against unlockExperience or consumedExperience; any int is stored.
         */
        public void setMyExperience(int myExperience) {
            this.myExperience = myExperience;
        }

        public void setStoryColor(String storyColor) {
            this.storyColor = storyColor;
        }

        /**
         * Null is allowed here; getStoryCover turns it into "" on read.
         */
        public void setStoryCover(String storyCover) {
            this.storyCover = storyCover;
        }

        public void setStoryId(int storyId) {
            this.storyId = storyId;
        }

        public void setStoryName(String storyName) {
            this.storyName = storyName;
        }

        public void setStoryPic(String storyPic) {
            this.storyPic = storyPic;
        }

        public void setTakeSeconds(long takeSeconds) {
            this.takeSeconds = takeSeconds;
        }

        public void setTheaterAnimation(String theaterAnimation) {
            this.theaterAnimation = theaterAnimation;
        }

        public void setTheaterId(int theaterId) {
            this.theaterId = theaterId;
        }

        public void setTheaterName(String theaterName) {
            this.theaterName = theaterName;
        }

        public void setUnlockExperience(int unlockExperience) {
            this.unlockExperience = unlockExperience;
        }
    }
}
