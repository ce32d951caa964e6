package com.talrera.module.coin.buycoin;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the recharge-coupon query: the user's recharge bonus coupons.
 */
public class CouponBean implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ChargeCouponBean> charge_coupon;

        public List<ChargeCouponBean> getCharge_coupon() {
            return charge_coupon;
        }

        public void setCharge_coupon(List<ChargeCouponBean> charge_coupon) {
            this.charge_coupon = charge_coupon;
        }

        /**
         * One recharge bonus coupon: from condition (in fen) on, extra coins are added.
         */
        public static class ChargeCouponBean implements Serializable {
            private int id;
            private int coupon_id;
            private String name;
            /** 满多少(分) */
            private int condition;
            /** 加送的币 */
            private int extra;
            public boolean isSelect;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(int coupon_id) {
                this.coupon_id = coupon_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCondition() {
                return condition;
            }

            public void setCondition(int condition) {
                this.condition = condition;
            }

            public int getExtra() {
                return extra;
            }

            public void setExtra(int extra) {
                this.extra = extra;
            }
        }
    }
}
