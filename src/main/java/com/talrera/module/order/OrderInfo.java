/*
 * Holds an order listing as plain serializable beans. An OrderInfo carries a "more" string and two
 * lists of OrderlistBean. Each order carries its items as OrderDollsBean lists and may carry a
 * DepositInfo. Values enter through setters or, for a few public fields, direct assignment. They
 * leave through getters that return the stored reference or value unchanged, except getTotalPrice
 * and two DepositInfo amounts, which adjust on read. No class here declares serialVersionUID, so
 * Java serialization derives the ID from each class's structure: adding, removing or renaming a
 * field makes instances serialized before the change unreadable.
 */
package com.talrera.module.order;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Both order lists start as null and stay null until their setters run. The getters hand back the
 * same list objects they were given, so a caller that edits a returned list changes what this
 * object holds.
 */
public class OrderInfo implements Serializable{

    /**
     * Kept as free text with no parsing, so any test on it is a string comparison made by the
     * caller.
     */
    private String more;
    private List<OrderlistBean> orderlist;
    private List<OrderlistBean> waitPaidOrderList;


    public String getMore() {
        return more;
    }

    public List<OrderlistBean> getOrderlist() {
        return orderlist;
    }

    public List<OrderlistBean> getWaitPaidOrderList() {
        return waitPaidOrderList;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public void setOrderlist(List<OrderlistBean> orderlist) {
        this.orderlist = orderlist;
    }

    public void setWaitPaidOrderList(List<OrderlistBean> waitPaidOrderList) {
        this.waitPaidOrderList = waitPaidOrderList;
    }

    /**
     * One order. Most fields are private with getter and setter. canCandel, logisticsLimit,
     * post_pay_type and predictTime are public with no accessors, so they can only be read or
     * written directly. Any primitive field never set reads as 0, 0L, 0.0 or false.
     */
    public static class OrderlistBean implements Serializable {

        private String addr;
        private long addr_time;
        private String area;
        public int canCandel;
        private String city;
        private String comment;
        private long createTime;
        private int dollnum;//商品数量
        private String goods_score;
        private int goods_type;
        private String isRmb;
        public String logisticsLimit;
        private int original;
        private String phone;
        private double postFee;
        public int post_pay_type;
        private String province;
        private String re_submitid;
        private double sendMoney;
        private String send_code;
        private String send_id;
        private String send_name;
        private int status;
        private String statusStr;
        private String submitId;
        private String toname;

        /**
         * Read through getTotalPrice, which substitutes "0" for null or empty. setTotalPrice
         * stores whatever it is given.
         */
        private String totalPrice;

        private String town;
        /**
         * The explicit 0 equals the int default, so an order whose isFreezeInfo is never set reads
         * as 0.
         */
        private int isFreezeInfo = 0;

        /**
         * Public yet also has a getter and setter; both routes reach this one field.
         */
        public String preSaleDesc;

        private String orderId;//订单id
        /**
         * orderDolls and prePayOrderDtos share the OrderDollsBean type but are separate lists,
         * each null until its own setter runs.
         */
        private List<OrderDollsBean> orderDolls;//商品列表
        private List<OrderDollsBean> prePayOrderDtos;

        /**
         * Null unless set, so a chained getDepositInfo().getDeposit() needs a null check first.
         */
        private DepositInfo depositInfo;


        public long predictTime;

        /**
         * Defaults to false and is not linked to whether the order sits in OrderInfo's
         * waitPaidOrderList; each must be set on its own.
         */
        private boolean waitPaidOrder;

        /**
         * TextUtils.isEmpty is true for null and for a zero-length string. So null gives "0", ""
         * gives "0", and "12.50" gives "12.50". A string of spaces is not empty and comes back
         * unchanged. The result is never null, but a stored non-numeric value still reaches the
         * caller as is.
         */
        public String getTotalPrice() {
            if (TextUtils.isEmpty(totalPrice)) {
                return "0";
            }
            return totalPrice;
        }

        public String getAddr() {
            return addr;
        }

        public long getAddr_time() {
            return addr_time;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getComment() {
            return comment;
        }

        public long getCreateTime() {
            return createTime;
        }

        public DepositInfo getDepositInfo() {
            return depositInfo;
        }

        public int getDollnum() {
            return dollnum;
        }

        public String getGoods_score() {
            return goods_score;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public int getIsFreezeInfo() {
            return isFreezeInfo;
        }

        public String getIsRmb() {
            return isRmb;
        }

        public List<OrderDollsBean> getOrderDolls() {
            return orderDolls;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOriginal() {
            return original;
        }

        public String getPhone() {
            return phone;
        }

        public double getPostFee() {
            return postFee;
        }

        public List<OrderDollsBean> getPrePayOrderDtos() {
            return prePayOrderDtos;
        }

        public String getPreSaleDesc() {
            return preSaleDesc;
        }

        public String getProvince() {
            return province;
        }

        public String getRe_submitid() {
            return re_submitid;
        }

        public double getSendMoney() {
            return sendMoney;
        }

        public String getSend_code() {
            return send_code;
        }

        public String getSend_id() {
            return send_id;
        }

        public String getSend_name() {
            return send_name;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getSubmitId() {
            return submitId;
        }

        public String getToname() {
            return toname;
        }

        public String getTown() {
            return town;
        }

        public boolean isWaitPaidOrder() {
            return waitPaidOrder;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setAddr_time(long addr_time) {
            this.addr_time = addr_time;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDepositInfo(DepositInfo depositInfo) {
            this.depositInfo = depositInfo;
        }

        public void setDollnum(int dollnum) {
            this.dollnum = dollnum;
        }

        public void setGoods_score(String goods_score) {
            this.goods_score = goods_score;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public void setIsFreezeInfo(int isFreezeInfo) {
            this.isFreezeInfo = isFreezeInfo;
        }

        public void setIsRmb(String isRmb) {
            this.isRmb = isRmb;
        }

        public void setOrderDolls(List<OrderDollsBean> orderDolls) {
            this.orderDolls = orderDolls;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOriginal(int original) {
            this.original = original;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPostFee(double postFee) {
            this.postFee = postFee;
        }

        public void setPrePayOrderDtos(List<OrderDollsBean> prePayOrderDtos) {
            this.prePayOrderDtos = prePayOrderDtos;
        }

        public void setPreSaleDesc(String preSaleDesc) {
            this.preSaleDesc = preSaleDesc;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRe_submitid(String re_submitid) {
            this.re_submitid = re_submitid;
        }

        public void setSendMoney(double sendMoney) {
            this.sendMoney = sendMoney;
        }

        public void setSend_code(String send_code) {
            this.send_code = send_code;
        }

        public void setSend_id(String send_id) {
            this.send_id = send_id;
        }

        public void setSend_name(String send_name) {
            this.send_name = send_name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public void setSubmitId(String submitId) {
            this.submitId = submitId;
        }

        public void setToname(String toname) {
            this.toname = toname;
        }

        /**
         * Stores the value raw. The "0" substitution happens only on read, so the field itself may
         * still hold null or "".
         */
        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }



        public void setTown(String town) {
            this.town = town;
        }

        public void setWaitPaidOrder(boolean waitPaidOrder) {
            this.waitPaidOrder = waitPaidOrder;
        }

        /**
         * Deposit figures for one order. deposit and finalPay are stored as given but read divided
         * by 100. postage and the other fields are read exactly as stored.
         */
        public static class DepositInfo implements Serializable {
            private double deposit;
            private double finalPay;


            private double postage;
            private int status;
            private int orderType;
            private int type;
            /**
             * Stored and returned as given with no conversion; both read 0 when never set.
             */
            private long payEndTime;
            private long payStartTime;


            /**
             * Divides on every read, while the setter does not scale. So setDeposit(1250) then
             * getDeposit() gives 12.5, and passing that 12.5 back through setDeposit makes the
             * next read 0.125. Being double division, results can pick up binary rounding.
             */
            public double getDeposit() {
                return deposit / 100;
            }

            /**
             * Same scaling as getDeposit: a stored finalPay of 3999 reads as 39.99, subject to
             * double rounding.
             */
            public double getFinalPay() {
                return finalPay / 100;
            }

            public int getOrderType() {
                return orderType;
            }

            public long getPayEndTime() {
                return payEndTime;
            }

            public long getPayStartTime() {
                return payStartTime;
            }

            /**
             * No division here, unlike deposit and finalPay, so postage comes back on whatever
             * scale it was stored with.
             */
            public double getPostage() {
                return postage;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public void setDeposit(double deposit) {
                this.deposit = deposit;
            }

            public void setFinalPay(double finalPay) {
                this.finalPay = finalPay;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public void setPayEndTime(long payEndTime) {
                this.payEndTime = payEndTime;
            }

            public void setPayStartTime(long payStartTime) {
                this.payStartTime = payStartTime;
            }

            public void setPostage(double postage) {
                this.postage = postage;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * One item in an order. goodsImage and titlePic are separate fields even though their
         * comments match, and setting one does not fill the other. univalent is kept as text, so
         * any arithmetic on it needs parsing by the caller.
         */
        public static class OrderDollsBean implements Serializable {

            private String format;          //规格
            private String goodsImage;      //  商品图片
            private String goodsName;       //商品名称
            private int goodsNum;           //  商品数量
            private int goods_id;

            public String getFormat() {
                return format;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getTitlePic() {
                return titlePic;
            }

            public String getUnivalent() {
                return univalent;
            }

            /**
             * Declared after the getters that return them; field position in the source has no
             * effect on those getters.
             */
            private String titlePic;        //  商品图片
            private String univalent;       //价格

            public void setFormat(String format) {
                this.format = format;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setTitlePic(String titlePic) {
                this.titlePic = titlePic;
            }

            public void setUnivalent(String univalent) {
                this.univalent = univalent;
            }
        }
    }
}
