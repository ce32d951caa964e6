package com.talrera.bean;

import com.talrera.module.order.OrderInfo;

import java.io.Serializable;
import java.util.List;

public class OrderWaitPayInfo implements Serializable {
    private DataBean data;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        private DepositGoodsOrder depositGoodsOrder;
        private List<GoodsDiscountListBean> goodsDiscountList;
        private List<GoodsListBean> goodsList;
        private WaitPayOrderInfoBean waitPayOrderInfo;

        public DepositGoodsOrder getDepositGoodsOrder() {
            return depositGoodsOrder;
        }

        public List<GoodsDiscountListBean> getGoodsDiscountList() {
            return goodsDiscountList;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public WaitPayOrderInfoBean getWaitPayOrderInfo() {
            return waitPayOrderInfo;
        }

        /**
         * Deposit (pre-sale) part of the order, the same shape as an order's deposit info.
         */
        public static class DepositGoodsOrder extends OrderInfo.OrderlistBean.DepositInfo {
        }

        public static class GoodsDiscountListBean implements Serializable {
            private int goodsNum;
            private String titlePic;
            private String price;
            private String goodsName;
            private String format;
            public int isAbleUseBeans;
            public int isDiscount;
            private String preSaleDesc;
            private String goodsId;
            public int prize_num;

            public int getGoodsNum() {
                return goodsNum;
            }

            public String getTitlePic() {
                return titlePic;
            }

            public String getPrice() {
                return price;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getFormat() {
                return format;
            }

            public String getPreSaleDesc() {
                return preSaleDesc;
            }

            public String getGoodsId() {
                return goodsId;
            }
        }

        public static class GoodsListBean implements Serializable {
            public int isDiscount;
            public int isAbleUseBeans;
            private String titlePic;
            private String price;
            private int goodsNum;
            private String goodsName;
            private String format;
            private String preSaleDesc;
            private String goodsId;
            private int prize_num;

            public String getTitlePic() {
                return titlePic;
            }

            public String getPrice() {
                return price;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getFormat() {
                return format;
            }

            public String getPreSaleDesc() {
                return preSaleDesc;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public int getPrize_num() {
                return prize_num;
            }
        }

        public static class WaitPayOrderInfoBean implements Serializable {
            private String orderId;
            private String cancelDesc;
            private int status;
            private double firstDiscount;
            private String toname;
            private String phone;
            private String addr;
            private String province;
            private String city;
            private String area;
            private String town;
            public String logisticsLimit;
            private double postage;
            private long countdown;
            private double originalPrice;
            private double couponPrice;
            private int beans;
            private long createTime;
            private String totalFee;

            public String getOrderId() {
                return orderId;
            }

            public String getCancelDesc() {
                return cancelDesc;
            }

            public int getStatus() {
                return status;
            }

            public double getFirstDiscount() {
                return firstDiscount;
            }

            public String getToname() {
                return toname;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddr() {
                return addr;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getTown() {
                return town;
            }

            public double getPostage() {
                return postage;
            }

            public long getCountdown() {
                return countdown;
            }

            public double getOriginalPrice() {
                return originalPrice;
            }

            public double getCouponPrice() {
                return couponPrice;
            }

            public int getBeans() {
                return beans;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getTotalFee() {
                return totalFee;
            }
        }
    }
}
