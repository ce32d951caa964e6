/*
 * Parsed cart reply: a code, a message, a description, and data split into valid cart goods and
 * invalid goods. Valid goods carry price strings, counts, flags for discounts, bean use and
 * presale, and a selection flag for the manage page. A few accessors normalize values: a missing
 * price reads as "0" and a quantity reads as at least 1. Invalid goods keep only identity, name,
 * picture, status and format.
 */
package com.talrera.net;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class MyShoppingCoartInf implements Serializable {
    
    public int code;
    public String msg;
    public Data data;
    public String preSaleDesc; // 当前套餐描述
    
    public static class Data implements Serializable {
        /**
         * Each field has the same name as its element class. Inside Data, a bare name in an
         * expression means the field, while in a type position it still means the nested class.
         */
        public List<ShoppingCartGoods> ShoppingCartGoods;
        public List<ShoppingCartInvalidGoods> ShoppingCartInvalidGoods;
        
        public static class ShoppingCartGoods implements Serializable {
            
            public String goodsId;
            /**
             * price and univalent are kept as strings. Read price through getPrice to get "0" in
             * place of null or an empty string.
             */
            public String price;
            public String univalent;
            public String goodsName;
            public int isSelected;
            public String mainGoodsId;
            public String goodsPic;
            public int goodsStatus;
            public String format;
            public int shoppingGoodsNum;
            public double postage;
            public double cutRmb;
            public int createTime;
            // 商品类型(1：第一图鉴，2：海外代发，3：一番赏，4：福利机)
            public int goodsType;
            public int inventory;
            public String shoppingCartId;
            public String seriesId;
            public int isDiscount; // 0-不可使用，1-可使用
            private double useCouponPrice; // 当前优惠券优惠金额
            
            public boolean isMangerSelected; // 管理页面选中
            private int isFirstDiscount; // 0-不可使用，1-可使用
            /**
             * Separate from the outer preSaleDesc. This one belongs to a single item and is
             * reached only through its accessors.
             */
            private String preSaleDesc; // 预售信息
            private int isPreSale; // 1预售 -1不是预售
            public int ableUseBeans; // 2-可使用
            public int isAbleUseBeans; // 1-可使用
            private int prize_num;
            public double firstDiscount;
            
            public String getPrice() {
                // TextUtils.isEmpty treats both null and a zero-length string as empty, so either
                // one returns "0". A blank but non-empty string such as " " is returned as is.
                if (TextUtils.isEmpty(price)) {
                    return "0";
                }
                return price;
                
            }
            
            public int getIsFirstDiscount() {
                return isFirstDiscount;
            }
            
            public int getIsPreSale() {
                return isPreSale;
            }
            
            public String getPreSaleDesc() {
                return preSaleDesc;
            }
            
            public int getPrize_num() {
                return prize_num;
            }
            
            public String getSeriesId() {
                return seriesId;
            }
            
            // 数量不大于0时按1处理
            public int getShoppingGoodsNum() {
                // Example: 0 or -3 gives 1, and 5 gives 5. The raw field is left unchanged, so
                // toString and direct field reads can still show 0 or a negative count.
                if (shoppingGoodsNum <= 0) {
                    return 1;
                }
                return shoppingGoodsNum;
            }
            
            public double getUseCouponPrice() {
                return useCouponPrice;
            }
            
            public void setIsFirstDiscount(int isFirstDiscount) {
                this.isFirstDiscount = isFirstDiscount;
            }
            
            public void setIsPreSale(int isPreSale) {
                this.isPreSale = isPreSale;
            }
            
            public void setPreSaleDesc(String preSaleDesc) {
                this.preSaleDesc = preSaleDesc;
            }
            
            public void setPrize_num(int prize_num) {
                this.prize_num = prize_num;
            }
            
            public void setSeriesId(String seriesId) {
                this.seriesId = seriesId;
            }
            
            public void setShoppingGoodsNum(int shoppingGoodsNum) {
                this.shoppingGoodsNum = shoppingGoodsNum;
            }
            
            public void setUseCouponPrice(double useCouponPrice) {
                this.useCouponPrice = useCouponPrice;
            }
            
            @Override
            public String toString() {
                // Prints the raw price and shoppingGoodsNum fields rather than the getter values,
                // so a missing price shows as null and a count of 0 stays 0.
                return "ShoppingCartGoods{" + "goodsName='" + goodsName + '\'' + ", price='" + price + '\'' + ", shoppingGoodsNum=" + shoppingGoodsNum + ", isDiscount=" + isDiscount + ", useCouponPrice=" + useCouponPrice + ", isAbleUseBeans=" + isAbleUseBeans + ", isFirstDiscount=" + isFirstDiscount + '}';
            }
        }
        
        /**
         * Has no price, count or discount fields, so getPrice and getShoppingGoodsNum have no
         * counterpart here.
         */
        public static class ShoppingCartInvalidGoods implements Serializable {
            
            public String goodsId;
            public String goodsName;
            public String mainGoodsId;
            public String goodsPic;
            public int goodsStatus;
            public String format;
            public String shoppingCartId;
        }
    }
}
