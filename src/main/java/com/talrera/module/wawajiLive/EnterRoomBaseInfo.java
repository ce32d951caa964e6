/*
 * Pairs two nested serializable records, reached through getRoom and getSelf, each null until its
 * setter runs. Both nested classes are non-static inner classes, so every instance keeps a hidden
 * reference to an EnterRoomBaseInfo. Constructing one needs an outer instance, as in outer.new
 * EnterRoom(), and serializing one also writes that outer object and everything it references.
 * Many fields are public with no accessors and are used directly, while the rest go through plain
 * getters and setters. No serialVersionUID is declared, so changing any field alters the computed
 * serialization ID.
 */
package com.talrera.module.wawajiLive;

import java.io.Serializable;
import java.util.List;

public class EnterRoomBaseInfo implements Serializable {

    /**
     * 房间基本信息
     */
    private EnterRoom room;

    /**
     * 个人游戏状态
     */
    private EnterSelf self;

    public EnterRoom getRoom() {
        return room;
    }

    public EnterSelf getSelf() {
        return self;
    }

    public void setRoom(EnterRoom room) {
        this.room = room;
    }

    public void setSelf(EnterSelf self) {
        this.self = self;
    }


    /**
     * Most private fields are Strings, including price, priceVip and status, so numeric
     * comparisons need parsing by the caller. The int fields read 0 when unset.
     */
    public class EnterRoom implements Serializable {

        private String avatar;
        private String doll_cover;
        private String doll_name;
        private String game_sid;
        private String icon;
        private String id;
        private String isCollectionDoll;
        private String machineId;
        private String nick;
        private String price;
        private String priceVip;//特惠价格
        private String reserve;
        private String sid1;
        private String sid2;
        private String status;

        /**
         * doll_id and the public fields after it have no accessors and are read or written
         * directly. message is a List that stays null until assigned.
         */
        public String doll_id;
        private String username;

        public int callLeftTime;
        public int callLimitTime;
        public int isReservation;//是否预约
        public List<String> message;
        public int left_time;
        public String flow;
        public int act_id;

        public String headWearImage;
        public int isDoubleReward;

        public int is_put_doll;
        public int currentTradingValue;
        public int redpacket_num;
        public int totalTradingValue;

        public String getAvatar() {
            return avatar;
        }

        public String getDoll_cover() {
            return doll_cover;
        }

        public String getDoll_name() {
            return doll_name;
        }

        public String getGame_sid() {
            return game_sid;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getIsCollectionDoll() {
            return isCollectionDoll;
        }

        public String getMachineId() {
            return machineId;
        }

        public String getNick() {
            return nick;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceVip() {
            return priceVip;
        }

        public String getReserve() {
            return reserve;
        }

        public String getSid1() {
            return sid1;
        }

        public String getSid2() {
            return sid2;
        }

        public String getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }


        public boolean isHoldMachineStatus() {
            return holdMachineStatus;
        }

        /**
         * Declared after its getter; reads false until setHoldMachineStatus is called.
         */
        private boolean holdMachineStatus;  //娃机占用状态


        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDoll_cover(String doll_cover) {
            this.doll_cover = doll_cover;
        }

        public void setDoll_name(String doll_name) {
            this.doll_name = doll_name;
        }

        public void setGame_sid(String game_sid) {
            this.game_sid = game_sid;
        }

        public void setHoldMachineStatus(boolean holdMachineStatus) {
            this.holdMachineStatus = holdMachineStatus;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsCollectionDoll(String isCollectionDoll) {
            this.isCollectionDoll = isCollectionDoll;
        }

        public void setMachineId(String machineId) {
            this.machineId = machineId;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPriceVip(String priceVip) {
            this.priceVip = priceVip;
        }

        public void setReserve(String reserve) {
            this.reserve = reserve;
        }

        public void setSid1(String sid1) {
            this.sid1 = sid1;
        }

        public void setSid2(String sid2) {
            this.sid2 = sid2;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * amount and rank are held as text, while revive_amount and isVip are ints. The three private
     * booleans read false and nextUserTime reads 0 until set. So a fresh instance reports no next
     * user, not ordered and not played.
     */
    public class EnterSelf implements Serializable {
        /**
         * 付款、排队、游戏状态
         */

        private String amount;
        private String rank;
        private int revive_amount;//当前复活币数量
        /**
         * The only field in EnterSelf that has no accessor; it is read and written directly.
         */
        public int isVip;


        private boolean nextUser;
        /**
         * A raw long kept apart from nextUser; setting either one leaves the other unchanged.
         */
        private long nextUserTime;
        private boolean ordered;
        private boolean played;


        public String getAmount() {
            return amount;
        }

        public long getNextUserTime() {
            return nextUserTime;
        }

        public String getRank() {
            return rank;
        }

        public int getRevive_amount() {
            return revive_amount;
        }


        public boolean isNextUser() {
            return nextUser;
        }

        public boolean isOrdered() {
            return ordered;
        }

        public boolean isPlayed() {
            return played;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setNextUser(boolean nextUser) {
            this.nextUser = nextUser;
        }

        public void setNextUserTime(long nextUserTime) {
            this.nextUserTime = nextUserTime;
        }

        public void setOrdered(boolean ordered) {
            this.ordered = ordered;
        }

        public void setPlayed(boolean played) {
            this.played = played;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setRevive_amount(int revive_amount) {
            this.revive_amount = revive_amount;
        }
    }
}
