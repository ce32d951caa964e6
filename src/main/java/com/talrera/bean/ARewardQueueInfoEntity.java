/*
 * Plain holder for queue details: an activity name and picture, an int queue flag, a lock user
 * string, a ttl and a rank. All of them pass through getters and setters with no conversion.
 */
package com.talrera.bean;

public class ARewardQueueInfoEntity {

    private String actName;
    private String actPic;
    /**
     * isQueue is an int returned as stored.
     */
    private int isQueue;
    private String lockUser;
    /**
     * ttl is an int with no unit applied in this class.
     */
    private int ttl;
    private int userRank;

    public String getActName() {
        return actName;
    }

    public String getActPic() {
        return actPic;
    }

    public int getIsQueue() {
        return isQueue;
    }

    public String getLockUser() {
        return lockUser;
    }

    public int getTtl() {
        return ttl;
    }

    public int getUserRank() {
        return userRank;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setActPic(String actPic) {
        this.actPic = actPic;
    }

    public void setIsQueue(int isQueue) {
        this.isQueue = isQueue;
    }

    public void setLockUser(String lockUser) {
        this.lockUser = lockUser;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public void setUserRank(int userRank) {
        this.userRank = userRank;
    }
}
