package com.talrera.module.wawajiLive;

import java.io.Serializable;
import java.util.List;

/**
 * What a series room shows on entry: the current box with its cells, whether the series is sold
 * out, and the recovery rate.
 */
public class EnterBoxData implements Serializable {
    public Box box;
    /** 1 = 已售空 */
    public int isSoldOut;
    /** 回收比例 */
    public double recovery;

    /**
     * One box of a series. Prices are text unless noted; flags are 0/1 ints.
     */
    public static class Box implements Serializable {
        public String seriesId;
        public String boxId;
        public String name;
        /** 盒号 */
        public String box_number;
        public String price;
        public String originalPrice;
        public double newUserPrice;
        public double realPrice;
        public double firstDiscount;
        public int isSpecialOffer;
        public int isAbleUseCoupon;
        public int isAbleUseBeans;
        public int ableUseBeans;
        public int preSale;
        public String preSaleDesc;
        public long preSaleTime;
        public int isSale;
        public long saleTime;
        public int isSaleRemind;
        public int isSoldOutRemind;
        /** "1" = 免费试玩 */
        public String isFree;
        /** 秒杀限量, below 0 = use inventory */
        public int specialNum;
        /** 本人可秒杀数量 */
        public int userSpecialNum;
        /** 库存 */
        public int inventory;
        /** 砍价状态: 1 砍价中, 2 待支付 */
        public int bargainStatus;
        /** 砍价剩余秒数 */
        public long remainingTime;
        /** 1 = 开启砍价 */
        public int isBargain;
        /** 秒杀结束时间(秒) */
        public long specialEndTime;
        public int replenishment;
        /** 剩余盒数, "1" = 仅剩一盒 */
        public String boxCount;
        public String collectNum;
        public String kindsNum;
        public int detachableNum;
        public int original;
        public String reserveBoxId;
        public String reserveSeriesId;
        public String seriesPic;
        public String showPic;
        /** 扭蛋格子: 已售出 / 未售出的图 */
        public String soldPic;
        public String unsoldPic;
        public String boxPic;
        public String boxPicNew;
        public String detailPic;
        public String shareAppletsPic;
        public String backcolor;
        public String bgColor;
        public List<Cell> cell;

        public String getPrice() {
            return price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public int getIsSale() {
            return isSale;
        }

        public long getSaleTime() {
            return saleTime;
        }

        public String getBoxCount() {
            return boxCount;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public String getKindsNum() {
            return kindsNum;
        }

        public int getDetachableNum() {
            return detachableNum;
        }

        /**
         * The next cell that can still be opened: the first cell whose status is "1", or null.
         */
        public Cell getDetachableCell() {
            if (cell != null) {
                for (Cell c : cell) {
                    if ("1".equals(c.status)) {
                        return c;
                    }
                }
            }
            return null;
        }

        /**
         * One cell of the box. status "1" = still in the box; isSelect "1" = someone is picking it
         * (avatar shows who); myBuy "1" = bought by this user.
         */
        public static class Cell implements Serializable {
            public String cellId;
            public String status;
            public String isSelect;
            public String myBuy;
            public String avatar;

            @Override
            public String toString() {
                return "Cell{cellId=" + cellId + ", status=" + status + ", isSelect=" + isSelect
                        + ", myBuy=" + myBuy + ", avatar=" + avatar + "}";
            }
        }
    }
}
