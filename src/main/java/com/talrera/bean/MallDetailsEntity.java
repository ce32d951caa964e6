/*
 * Serializable model of one shop item's details: price strings, stock, pre-sale deposit and final
 * payment, discount flags, related items and a shipping rule. Most accessors just read or write a
 * field, but several getters normalise on the way out. getGoodsId, getPrice and getSpecialPrice
 * turn a null or empty string into "0", getDeposit and getFinalPayment divide the stored number by
 * 100, and getInventory clamps negatives to 0. The nested MallGoodsRelevanceBean repeats most of
 * these fields and rules for each related item, and FreeShipping carries three int shipping
 * settings. Because setters store raw values, a set followed by a get can return something
 * different.
 */
package com.talrera.bean;

import android.text.TextUtils;

import com.talrera.module.main.MainDolls;

import java.io.Serializable;
import java.util.List;

/**
 * <p>商城商品详情实体
 */

public class MallDetailsEntity implements Serializable {

    /**
     * Fixed stream id for the outer class, so objects written before a compatible change, such as
     * adding a field, still deserialize as long as this number stays the same.
     */
    private static final long serialVersionUID = 8796767031103462789L;

    /**
     * Read through getGoodsId, which writes "0" back into this field when it is null or empty, so
     * just reading it changes what a later serialization stores.
     */
    private String goodsId;

    private String seriesId;
    /**
     * 吊牌图片
     */
    private String titlePic;
    /**
     * Kept as text; getPrice substitutes "0" only for null or empty, so a string of spaces or
     * another non-numeric value reaches the caller as is.
     */
    private String price;
    private String coverPic;
    /**
     * 角标图
     * 0--无
     * 1--每日上新
     * 2--限量
     * 3--独家
     * 4--包邮
     * 5--海淘福利
     * 6--预售
     */
    private int haveBox;
    //库存
    private int inventory;
    private String customerDesc;
    private String goodsName;
    //购物车添加数量
    private int shoppingCartNum;
    /**
     * Serialized along with this object, so writeObject succeeds only when the list held here and
     * each of its elements are serializable at run time.
     */
    private List<MainDolls> blindBoxSeriess;
    // 商品类型0=普通，1=限量商品，2=专属商店，3=撞撞乐，4=隐藏魔盒
    private int goodsType;
    // 是否是 独家商品 0=非独家 1=独家
    private int isAsh;
    //商品格式(*/*/*)
    private String format;
    //是否独家，无需库存
    private int isAddCar1;
    //是否独家，需要库存
    private int isAddCar2;

    // 是否支持豆豆兑换
    private int isAbleUseBeans;

    // 现价 / 定金
    private String specialPrice;// 特价
    /**
     * This and the other public fields below (saleTime, isSale, isSpecialOffer, isSaleRemind,
     * specialNum) have no accessors and are read and written directly; isSale has no counterpart
     * in MallGoodsRelevanceBean.
     */
    public long specialEndTime;
    public long saleTime;
    public int isSale;
    public int isSpecialOffer;// 是否显示特价界面 0隐藏 1显示
    /**
     * Holds the undivided value passed to setDeposit; only getDeposit scales it.
     */
    private double deposit;//  定金
    public int isSaleRemind;// 0 1  1标识 预约提醒按钮亮
    private int depositNum;// 定金数量
    public int specialNum;// 特价数量
    private double optimalPrice; // 划线价
    private double firstDiscount;//首次优惠额度
    private int discountType; // 1:定金立减  2:首次参与优惠
    private double finalPayment;// 尾款
    /**
     * The three payment times are stored and returned as given, with no ordering enforced between
     * them.
     */
    private long depositPayEndTime;
    private long finalPaymentStartTime;
    private long finalPaymentEndTime;
    /**
     * Unlike price, returned exactly as stored, so it may be null.
     */
    private String virtualPrice;
    private String preSaleDesc;
    private String pic;
    /**
     * Any int is accepted here and in the neighbouring flags, not only the 0 and 1 listed beside
     * them.
     */
    private int isDeposit; // 0：无定金 1：有定金
    private int isPreSale; // 0：无预售 1： 有预售
    private int isDiscount; // 0：无优惠 1：有优惠x
    private int userSpecialNum;//用户特价数量

    // 包邮
    private FreeShipping freeShippingInfo;

    /**
     * Each element applies the same getter rules as the outer item for specialPrice, deposit,
     * finalPayment and inventory, but returns price and goodsId raw.
     */
    private List<MallGoodsRelevanceBean> mallGoodsRelevances;// 相关商品
    /**
     * A single related item kept apart from the list above; either one is null until its setter
     * runs.
     */
    private MallGoodsRelevanceBean mallGoodsRelevance;// 合并其他商品

    /**
     * Returns "0" when goodsId is null or empty and also stores that "0" in the field through the
     * assignment inside the conditional, so later calls and serialized copies see "0" too; any
     * other value, such as "12", comes back unchanged.
     */
    public String getGoodsId() {
        return TextUtils.isEmpty(goodsId) ? goodsId = "0" : goodsId;
    }

    /**
     * Substitutes "0" for a null or empty price without storing it, so the field keeps its
     * original value; "" yields "0" while "9.9" yields "9.9".
     */
    public String getPrice() {
        return TextUtils.isEmpty(price) ? "0" : price;
    }

    /**
     * Same fallback as getPrice: "0" for null or empty, with the field left as it is.
     */
    public String getSpecialPrice() {
        return TextUtils.isEmpty(specialPrice) ? "0" : specialPrice;
    }

    /**
     * Returns the stored list object itself, so callers that modify it change this entity's state.
     */
    public List<MainDolls> getBlindBoxSeriess() {
        return blindBoxSeriess;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getCustomerDesc() {
        return customerDesc;
    }

    /**
     * Divides the stored value by 100 on every read, so a stored 1999 is returned as the double
     * 19.99.
     */
    public double getDeposit() {
        return deposit / 100;
    }

    public int getDepositNum() {
        return depositNum;
    }

    public long getDepositPayEndTime() {
        return depositPayEndTime;
    }

    public int getDiscountType() {
        return discountType;
    }

    /**
     * Also divides by 100 on read, so setFinalPayment(5000) followed by getFinalPayment() gives
     * 50.0; feeding the getter result back into the setter shrinks the value by a factor of 100 on
     * each round.
     */
    public double getFinalPayment() {
        return finalPayment / 100;
    }

    public long getFinalPaymentEndTime() {
        return finalPaymentEndTime;
    }

    public long getFinalPaymentStartTime() {
        return finalPaymentStartTime;
    }

    /**
     * Returned as stored, without the division by 100 that deposit and finalPayment get;
     * optimalPrice behaves the same way.
     */
    public double getFirstDiscount() {
        return firstDiscount;
    }

    public String getFormat() {
        return format;
    }

    public FreeShipping getFreeShippingInfo() {
        return freeShippingInfo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getHaveBox() {
        return haveBox;
    }

    /**
     * For example, a stored -5 reads as 0, while the field itself keeps -5 for later
     * serialization.
     */
    public int getInventory() {
        // 库存不小于0
        return inventory < 0 ? 0 : inventory;
    }

    public int getIsAbleUseBeans() {
        return isAbleUseBeans;
    }

    public int getIsAddCar1() {
        return isAddCar1;
    }

    public int getIsAddCar2() {
        return isAddCar2;
    }

    public int getIsAsh() {
        return isAsh;
    }

    public int getIsDeposit() {
        return isDeposit;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public int getIsPreSale() {
        return isPreSale;
    }

    public MallGoodsRelevanceBean getMallGoodsRelevance() {
        return mallGoodsRelevance;
    }

    public List<MallGoodsRelevanceBean> getMallGoodsRelevances() {
        return mallGoodsRelevances;
    }

    public double getOptimalPrice() {
        return optimalPrice;
    }

    public String getPic() {
        return pic;
    }

    public String getPreSaleDesc() {
        return preSaleDesc;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public int getShoppingCartNum() {
        return shoppingCartNum;
    }

    public String getTitlePic() {
        return titlePic;
    }

    public int getUserSpecialNum() {
        return userSpecialNum;
    }

    public String getVirtualPrice() {
        return virtualPrice;
    }

    public void setBlindBoxSeriess(List<MainDolls> blindBoxSeriess) {
        this.blindBoxSeriess = blindBoxSeriess;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setCustomerDesc(String customerDesc) {
        this.customerDesc = customerDesc;
    }

    /**
     * Takes the undivided value, which is 100 times what getDeposit will return.
     */
    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public void setDepositNum(int depositNum) {
        this.depositNum = depositNum;
    }

    public void setDepositPayEndTime(long depositPayEndTime) {
        this.depositPayEndTime = depositPayEndTime;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setFinalPayment(double finalPayment) {
        this.finalPayment = finalPayment;
    }

    public void setFinalPaymentEndTime(long finalPaymentEndTime) {
        this.finalPaymentEndTime = finalPaymentEndTime;
    }

    public void setFinalPaymentStartTime(long finalPaymentStartTime) {
        this.finalPaymentStartTime = finalPaymentStartTime;
    }

    public void setFirstDiscount(double firstDiscount) {
        this.firstDiscount = firstDiscount;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setFreeShippingInfo(FreeShipping freeShippingInfo) {
        this.freeShippingInfo = freeShippingInfo;
    }

    /**
     * Null or "" is accepted here, but the next getGoodsId call replaces it with "0".
     */
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setHaveBox(int haveBox) {
        this.haveBox = haveBox;
    }

    /**
     * Stores negatives as given; only the getter clamps them to 0.
     */
    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public void setIsAbleUseBeans(int isAbleUseBeans) {
        this.isAbleUseBeans = isAbleUseBeans;
    }

    public void setIsAddCar1(int isAddCar1) {
        this.isAddCar1 = isAddCar1;
    }

    public void setIsAddCar2(int isAddCar2) {
        this.isAddCar2 = isAddCar2;
    }

    public void setIsAsh(int isAsh) {
        this.isAsh = isAsh;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setIsPreSale(int isPreSale) {
        this.isPreSale = isPreSale;
    }

    public void setMallGoodsRelevance(MallGoodsRelevanceBean mallGoodsRelevance) {
        this.mallGoodsRelevance = mallGoodsRelevance;
    }

    public void setMallGoodsRelevances(List<MallGoodsRelevanceBean> mallGoodsRelevances) {
        this.mallGoodsRelevances = mallGoodsRelevances;
    }

    public void setOptimalPrice(double optimalPrice) {
        this.optimalPrice = optimalPrice;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPreSaleDesc(String preSaleDesc) {
        this.preSaleDesc = preSaleDesc;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setShoppingCartNum(int shoppingCartNum) {
        this.shoppingCartNum = shoppingCartNum;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setTitlePic(String titlePic) {
        this.titlePic = titlePic;
    }

    public void setUserSpecialNum(int userSpecialNum) {
        this.userSpecialNum = userSpecialNum;
    }

    public void setVirtualPrice(String virtualPrice) {
        this.virtualPrice = virtualPrice;
    }

    /**
     * Static nested, so each related item serializes without a reference to an enclosing
     * MallDetailsEntity. It mirrors the outer item's pricing, pre-sale and stock fields but lacks
     * several others, such as isSale, coverPic and pic. It keeps the same divide-by-100 and
     * clamp-to-zero getters, while getPrice and getGoodsId return null when unset instead of "0".
     * No serialVersionUID is declared, so its stream id is computed and changes with its field
     * list.
     */
    public static class MallGoodsRelevanceBean implements Serializable {

        // 现价 / 定金
        private String specialPrice;// 特价
        /**
         * Public fields without accessors, read and set directly by callers.
         */
        public long specialEndTime;
        public long saleTime;
        private double deposit;//  定金
        public int isSaleRemind;// 0 1  1标识 预约提醒按钮亮
        private int depositNum;// 定金数量
        public int specialNum;// 特价数量
        private double optimalPrice; // 划线价
        private double firstDiscount;//首次优惠额度
        private int discountType; // 1:定金立减  2:首次参与优惠
        private double finalPayment;// 尾款
        private long depositPayEndTime;
        private long finalPaymentStartTime;
        private long finalPaymentEndTime;
        public int isSpecialOffer;// 是否显示特价界面 0隐藏 1显示
        private String preSaleDesc;
        private int isDeposit; // 0：无定金 1：有定金
        private int isPreSale; // 0：无预售 1： 有预售
        private int isDiscount; // 0：无优惠 1：有优惠x
        //是否可用豆豆兑换 1可用0不可用
        private int isAbleUseBeans;
        private int userSpecialNum;//用户特价数量

        private String titlePic;
        private String price;
        private int inventory;
        private String seriesId;
        private int haveBox;
        private String goodsId;
        private String goodsName;
        private int goodsType;
        private int isAsh;
        private String format;

        /**
         * Falls back to "0" for null or empty, like the outer getter.
         */
        public String getSpecialPrice() {
            return TextUtils.isEmpty(specialPrice) ? "0" : specialPrice;
        }

        /**
         * Divides by 100 exactly as the outer class does, so a stored 300 reads as 3.0.
         */
        public double getDeposit() {
            return deposit / 100;
        }

        public int getDepositNum() {
            return depositNum;
        }

        public long getDepositPayEndTime() {
            return depositPayEndTime;
        }

        public int getDiscountType() {
            return discountType;
        }

        /**
         * Divides by 100, so setFinalPayment(1200) reads back as 12.0.
         */
        public double getFinalPayment() {
            return finalPayment / 100;
        }

        public long getFinalPaymentEndTime() {
            return finalPaymentEndTime;
        }

        public long getFinalPaymentStartTime() {
            return finalPaymentStartTime;
        }

        public double getFirstDiscount() {
            return firstDiscount;
        }

        public String getFormat() {
            return format;
        }

        /**
         * Unlike the outer getGoodsId, returns the field raw, so an unset id comes back as null
         * rather than "0".
         */
        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getHaveBox() {
            return haveBox;
        }

        /**
         * Clamps negatives to 0 like the outer getter, while the field keeps the raw value.
         */
        public int getInventory() {
            // 库存不小于0
            return inventory < 0 ? 0 : inventory;
        }

        public int getIsAbleUseBeans() {
            return isAbleUseBeans;
        }

        public int getIsAsh() {
            return isAsh;
        }

        public int getIsDeposit() {
            return isDeposit;
        }

        public int getIsDiscount() {
            return isDiscount;
        }

        public int getIsPreSale() {
            return isPreSale;
        }

        public double getOptimalPrice() {
            return optimalPrice;
        }

        public String getPreSaleDesc() {
            return preSaleDesc;
        }

        /**
         * No "0" fallback here, so callers get null when price was never set.
         */
        public String getPrice() {
            return price;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public String getTitlePic() {
            return titlePic;
        }

        public int getUserSpecialNum() {
            return userSpecialNum;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public void setDepositNum(int depositNum) {
            this.depositNum = depositNum;
        }

        public void setDepositPayEndTime(long depositPayEndTime) {
            this.depositPayEndTime = depositPayEndTime;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public void setFinalPayment(double finalPayment) {
            this.finalPayment = finalPayment;
        }

        public void setFinalPaymentEndTime(long finalPaymentEndTime) {
            this.finalPaymentEndTime = finalPaymentEndTime;
        }

        public void setFinalPaymentStartTime(long finalPaymentStartTime) {
            this.finalPaymentStartTime = finalPaymentStartTime;
        }

        public void setFirstDiscount(double firstDiscount) {
            this.firstDiscount = firstDiscount;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setHaveBox(int haveBox) {
            this.haveBox = haveBox;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public void setIsAbleUseBeans(int isAbleUseBeans) {
            this.isAbleUseBeans = isAbleUseBeans;
        }

        public void setIsAsh(int isAsh) {
            this.isAsh = isAsh;
        }

        public void setIsDeposit(int isDeposit) {
            this.isDeposit = isDeposit;
        }

        public void setIsDiscount(int isDiscount) {
            this.isDiscount = isDiscount;
        }

        public void setIsPreSale(int isPreSale) {
            this.isPreSale = isPreSale;
        }

        public void setOptimalPrice(double optimalPrice) {
            this.optimalPrice = optimalPrice;
        }

        public void setPreSaleDesc(String preSaleDesc) {
            this.preSaleDesc = preSaleDesc;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }

        public void setTitlePic(String titlePic) {
            this.titlePic = titlePic;
        }

        public void setUserSpecialNum(int userSpecialNum) {
            this.userSpecialNum = userSpecialNum;
        }
    }

    /**
     * Static nested holder of three int shipping settings that are passed through without
     * conversion; with no serialVersionUID, its stream id depends on its fields.
     */
    public static class FreeShipping implements Serializable {
        // 包邮
        private int isFreeShipping;
        // 包邮条件
        private int condition;
        // 类型1：立减 2：满赠
        private int type;

        public int getCondition() {
            return condition;
        }

        public int getIsFreeShipping() {
            return isFreeShipping;
        }

        public int getType() {
            return type;
        }

        public void setCondition(int condition) {
            this.condition = condition;
        }

        public void setIsFreeShipping(int isFreeShipping) {
            this.isFreeShipping = isFreeShipping;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
