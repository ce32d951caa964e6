/*
 * Holds one InfoBean with an activity's title, cover, rules, price and counts, plus three lists:
 * grid cells, goods and MyBoxNum entries. Every getter returns its field unchanged, so the price
 * is not divided or rounded here. Among these classes only MyBoxNum implements Serializable, so it
 * alone can go through Java serialization; InfoBean and WallsEntity cannot.
 */
package com.talrera.bean;

import androidx.annotation.DrawableRes;

import java.io.Serializable;
import java.util.List;

public class WallsEntity {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private String actTitle;
        private String coverPic;
        private String seriesName;    //系列名
        /**
         * An int flag stored as given; nothing here limits it to 0 or 1.
         */
        private int hideShare;
        /**
         * joinNum and remNum are separate counters; nothing here keeps them consistent with the
         * sizes of cellList or avatar.
         */
        private int joinNum;
        /**
         * Returned unchanged by getPrice, with no division by 100.
         */
        private double price;
        private String probDesc;
        private String rule;
        private int remNum;                 //剩余幸运箱
        /**
         * Separate from the avatar string held by each CellListBean; nothing links the two.
         */
        private List<String> avatar;
        private List<CellListBean> cellList;
        private List<GoodsListBean> goodsList;
        private List<MyBoxNum> myBoxNum;

        public String getActTitle() {
            return actTitle;
        }

        public List<String> getAvatar() {
            return avatar;
        }

        public List<CellListBean> getCellList() {
            return cellList;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public int getHideShare() {
            return hideShare;
        }

        public int getJoinNum() {
            return joinNum;
        }

        public List<MyBoxNum> getMyBoxNum() {
            return myBoxNum;
        }

        public double getPrice() {
            return price;
        }

        public String getProbDesc() {
            return probDesc;
        }

        public int getRemNum() {
            return remNum;
        }

        public String getRule() {
            return rule;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setActTitle(String actTitle) {
            this.actTitle = actTitle;
        }

        public void setAvatar(List<String> avatar) {
            this.avatar = avatar;
        }

        public void setCellList(List<CellListBean> cellList) {
            this.cellList = cellList;
        }

        public void setCoverPic(String coverPic) {
            this.coverPic = coverPic;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public void setHideShare(int hideShare) {
            this.hideShare = hideShare;
        }

        public void setJoinNum(int joinNum) {
            this.joinNum = joinNum;
        }

        public void setMyBoxNum(List<MyBoxNum> myBoxNum) {
            this.myBoxNum = myBoxNum;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProbDesc(String probDesc) {
            this.probDesc = probDesc;
        }

        public void setRemNum(int remNum) {
            this.remNum = remNum;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        /**
         * One grid cell. Most fields go through setters, but isFillIn is a public field read and
         * written directly, with no accessor, so it does not follow the getter and setter pattern
         * of the fields beside it.
         */
        public static class CellListBean {

            /**
             * avatar, nickName and username are three independent strings; none falls back to
             * another when empty.
             */
            private String avatar;
            private String nickName;
            /**
             * Annotated with DrawableRes, so Android lint expects an Android drawable resource id
             * here rather than arbitrary data. The getter carries the same annotation, so its
             * value is checked too when callers pass it on.
             */
            @DrawableRes
            private int boxBg;
            /**
             * A raw long returned unchanged; the class does no countdown or clock comparison with
             * it.
             */
            private long ttl;
            private String username;
            /**
             * serialNumber is a String, while serialNumberType is an int stored separately;
             * nothing here checks that the two agree.
             */
            private String serialNumber;
            private int serialNumberType;
            public boolean isFillIn;

            public String getAvatar() {
                return avatar;
            }

            @DrawableRes
            public int getBoxBg() {
                return boxBg;
            }

            public String getNickName() {
                return nickName;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public int getSerialNumberType() {
                return serialNumberType;
            }

            public long getTtl() {
                return ttl;
            }

            public String getUsername() {
                return username;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            @DrawableRes
            public void setBoxBg(int boxBg) {
                this.boxBg = boxBg;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }

            public void setSerialNumberType(int serialNumberType) {
                this.serialNumberType = serialNumberType;
            }

            public void setTtl(long ttl) {
                this.ttl = ttl;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * A goods entry whose int type is stored as given, with no check against a fixed set of
         * values.
         */
        public static class GoodsListBean {

            private int type;
            private String goodsName;
            private String pic;

            public String getGoodsName() {
                return goodsName;
            }

            public String getPic() {
                return pic;
            }

            public int getType() {
                return type;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Each entry pairs a goods name and picture with one serial number, and nothing here
         * checks that serial numbers are unique across the list.
         */
        public static class MyBoxNum implements Serializable {
            private String name;   //单号对应的商品的名字
            private String pic;    //图片
            private String serialNumber;   //相对应的订单编号

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }
        }
    }
}
