package com.talrera.module.order;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the order details: code, msg and the order with its goods. Amounts are yuan unless
 * noted; times are seconds.
 */
public class OrderDetailsInfo implements Serializable {
    public int code;
    public String msg;
    public Data data;

    public static class Data implements Serializable {
        public Order order;

        public static class Order implements Serializable {
            public String order_id;
            public String submitId;
            public String re_submitid;
            /** 订单状态, see UserDollsEntity */
            public int status;
            /** 订单来源: 0 抽盒, 1 兑换, 2 平台补单, 3 0元抽奖, 4 商城 ... */
            public int original;
            /** 1 = 盲盒, 2 = 虚拟商品 */
            public int goods_type;
            public int isNewOrder;
            public int isBoxSubmission;
            /** 1 = 由仓库系统发货 */
            public int isErp;
            /** "0" = 金币支付 */
            public String isRmb;
            /** 1 微信, 2 支付宝, 10 华为 */
            public int payType;
            public long payTime;
            public int addr_time;
            public long send_time;
            public long completeTime;
            public String acceptTime;
            public String toname;
            public String phone;
            public String province;
            public String city;
            public String area;
            public String town;
            public String addr;
            public String comment;
            public String send_id;
            public String send_code;
            public String send_name;
            public String logisticsInfo;
            public String logisticsLimit;
            public String goods_score;
            /** 邮费; -1 = 包邮券抵扣, 0 = 免邮 */
            public double sendMoney;
            public double orderAmount;
            public double postage;
            public double discountAmount;
            /** 金豆, 以分计 */
            public int beans;
            public double totalBuyRmbNew;
            public double totalPostageNew;
            public double totalDiscountNew;
            public double totalBeanNew;
            public double totalGoldNew;
            public OrderInfo.OrderlistBean.DepositInfo depositInfo;
            public List<OrderDolls> orders;

            public OrderInfo.OrderlistBean.DepositInfo getDepositInfo() {
                return depositInfo;
            }

            public boolean isERP() {
                return isErp == 1;
            }

            /**
             * Name of the way the order was paid.
             */
            public String getPayTime(int payType) {
                switch (payType) {
                    case 1:
                        return "微信支付";
                    case 2:
                        return "支付宝支付";
                    case 10:
                        return "华为支付";
                    default:
                        return TextUtils.equals("0", isRmb) ? "金币支付" : "微信支付";
                }
            }

            /**
             * One goods line of the order.
             */
            public static class OrderDolls implements Serializable {
                public String boxName;
                public String image;
                public String format;
                public String price;
                public double buyRmb;
                public double originalPrice;
                public int boxNum;
                public int prize_num;
                public int isDiscount;
                public int isAbleUseBeans;
                public String preSaleDesc;
                public long predictTime;
            }
        }
    }
}
