/*
 * Holds the doll-list response for a user, with nested types for each doll entry and for a
 * purchase promotion, plus static helpers that turn a numeric delivery status into a drawable,
 * icon, colour, label or hint text. Each status helper checks `Expired` (-1) first, then indexes a
 * per-helper array by the status code, and falls back to element 1 when the code is outside that
 * array. The helpers hold no state, so callers can use them in any order. The entity and its
 * nested types are Serializable so the fragment can put them into Intent extras.
 */
package com.talrera.module.myinfo.userdolls;

import android.content.Context;

import com.leyi.manghe.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level response object: header data (avatar, head wear, rank, like state) plus one page of
 * dolls in `list`.
 */
public class UserDollsEntity implements Serializable {
    public int count;
    public int couponCount;
    public String avatar;
    public String headWearImage;
    public String descType;
    public String rankDesc;
    public ArrayList<Dolls> list;

    public String more;
    public PurchaseItems purchaseItems;
    public List<Integer> couponList;
    //是否喜欢
    public boolean isLike;
    //喜欢数量
    public String likeNumber;
    //金币数
    public String price;

    public int noToScoreCount; // 待转积分
    public int dollAmount;// 宝贝数量
    public int noSubmitCount; //待毕业
    public List<ExpressEntity> expressConfList;// 运费多选框

    /**
     * Delivery status codes; the status helpers below use the non-negative ones directly as array
     * indexes.
     */
    public static final int DEDUCTION = 7;   // 已扣除
    public static final int Expired = -1;   // 已过期
    public static final int UnDeliver = 0; // 待发货
    public static final int Delivered = 1; // 已发货
    public static final int Notsigned = 2; // 待收货
    public static final int Signed = 3; // 已收货
    public static final int Problem = 4; // 问题单
    public static final int RETRY = 5; // 重新发货
    public static final int INVALID = 6; // 已作废

    /**
     * Source codes for gifted dolls; `getDollSource` compares against the same numbers as
     * literals.
     */
    public static int EnsurePresent = 30; // 保夹赠送
    public static int ChargePresent = 31; // 充值赠送
    public static int KefuPresent = 32; // 客服补单
    public static int ActPresent = 33; //活动赠送
    public static int SignPresent = 34; // 协商换货
    public static int ChangeGoods = 35; // 换货


    /**
     * Six entries cover codes 0 to 5, so `INVALID` (6) and `DEDUCTION` (7) fall back to index 1,
     * giving the same drawable as `Delivered`.
     */
    public static int getStatusDrawable(int type) {
        if(type == Expired) {
            return R.drawable.adc;
        }
        int[] drawables = new int[]{R.drawable.af5, R.drawable.ae0, R.drawable.ae0, R.drawable.adc, R.drawable.adc, R.drawable.adn};
        if(type >=0 && type < drawables.length) {
            return drawables[type];
        }

        return drawables[1];
    }

    /**
     * Seven entries cover codes 0 to 6; `DEDUCTION` (7) or any other unknown code falls back to
     * index 1.
     */
    public static int getStatusIcon(int type) {

        if(type == Expired) {
            return R.drawable.apo;
        }

        int[] icons = new int[]{R.drawable.apl, R.drawable.apl, R.drawable.apl, R.drawable.apo, R.drawable.apl,
                R.drawable.apn, R.drawable.apn};
        if(type >=0 && type < icons.length) {
            return icons[type];
        }

        return icons[1];
    }

    /**
     * `Problem` is remapped to 1 before the lookup, so its own "问题订单" entry at index 4 is never
     * returned. For example, `Problem` (4) gives "待收货" and `DEDUCTION` (7) gives "已扣除".
     */
    public static String getStatusString(int type) {
        if(type == Expired) {
            return "已过期";
        }
        if(type == Problem) {
            type = 1;
        }
        String[] strings = {"待发货", "待收货", "待收货", "已完成", "问题订单", "已重发", "已作废", "已扣除"};
        if(type >=0 && type < strings.length) {
            return strings[type];
        }

        return strings[1];
    }
    /**
     * Picks one of three seven-entry arrays: the default physical-delivery texts, a `canExchange
     * == 1` set whose index-3 text depends on `hasExchangeCode`, or a `canExchange >= 2` set. Both
     * exchange sets leave indexes 1, 2, 4 and 5 empty, and the fallback to index 1 then yields ""
     * for them.
     */
    public static String getStatusStringInfo(int type, int canExchange, boolean hasExchangeCode) {
        if(type == Expired) {
            return "宝贝已过期";
        }
        String[] strings = {"正在帮你准备宝贝，请留意系统消息", "宝贝正在快马加鞭向你赶来，请保持电话畅通", "宝贝正在派送中，请保持电话畅通", "宝贝已送达，期待再次为您服务", "问题订单,请联系客服",
                "订单异常，已重新发货，请查看新订单", "订单已作废，如有问题请联系客服"};
        if(canExchange == 1) { // 显示兑换码
            strings = new String[7];
            strings[0] = "宝贝正在准备中，请留意系统消息";
            strings[1] = "";
            strings[2] = "";
            strings[3] = hasExchangeCode ? "兑换码已发放，请在对应平台兑换" : "第三方物流已发货，期待再次为您服务";
            strings[4] = "";
            strings[5] = "";
            strings[6] = "订单已作废，如有问题请联系客服";
        } else if(canExchange >= 2) {
            strings = new String[]{"24小时后到账，请留意系统消息", "", "", "商品已发放至账户，请查收！", "", "", "订单已作废，如有问题请联系客服"};
        }
        if(type >=0 && type < strings.length) {
            return strings[type];
        }

        return strings[1];
    }

    /**
     * Every call resolves all six colours before indexing, so `context` must be non-null even when
     * `type` is `Expired`.
     */
    public static int getStatusTextColor(Context context, int type) {
        if(type == Expired) {
            return context.getResources().getColor(R.color.cv);
        }
        int[] iconInts = {context.getResources().getColor(R.color.as), context.getResources().getColor(R.color.ft),
                context.getResources().getColor(R.color.ft), context.getResources().getColor(R.color.cv),
                context.getResources().getColor(R.color.cv), context.getResources().getColor(R.color.as)};

        if(type >= 0  && type<iconInts.length) {
            return iconInts[type];
        }

        return iconInts[1];

    }

    /**
     * Like `getStatusString`, except index 4 reads "已取消" and the array has no entry for
     * `DEDUCTION`, so code 7 falls back to "待收货".
     */
    public static String getStatusTitle(int type) {
        if(type == Expired) {
            return "已过期";
        }
        if(type == Problem) {
            type = 1;
        }
        String[] strings = {"待发货", "待收货", "待收货", "已完成", "已取消", "已重发", "已作废"};
        if(type >=0 && type < strings.length) {
            return strings[type];
        }
        return strings[1];
    }

    /**
     * Only 30 to 34 are mapped; 35 (`ChangeGoods`) and any other value give an empty string, and
     * 33 is labelled "运营活动" rather than "活动赠送".
     */
    public static String getDollSource(int source) {
        return source == 30? "保夹赠送" : source == 31? "充值赠送" :
                source == 32? "客服补单" : source == 33? "运营活动" : source == 34? "协商换货" : "";
    }

    /**
     * One doll entry. The fragment groups entries by `finished`, `status`, `submitId` and
     * `is_expire`, and merges refreshed entries into existing ones by `orderId`.
     */
    public static class Dolls implements Serializable {
        //    -----------customize-----------
        public boolean boxChecked;  // 存储复选框的状态，默认为false，未选中

        // 是否显示复选框
        public boolean boxEnable = true;

        // ------origin-----------
        public String dollName;
        public String dollImage;

        public int status;//状态
        public String comment;//评论,这两个字段记录评论过后得到的文字
        public String sendCode;//运单号
        public String sendName;//快递名
        public String sendId; //快递id
        public String area;//邮寄地址
        public String phone;
        public String submitId;//提交ID

        public String catchId;//抓到的娃娃的ID
        public long catchTime; //抓到的时间
        public String orderId;
        public String city;
        public String dollId;
        public String addr;
        public String exchangeDollDesc;
        public int is_expire;//是否是过期，0是未过期，大于0是过期
        public long addrTime;//邮寄地址的最近一次修改时间
        public String serRemark;//反馈问题
        public double sendMoney;// 快递费

        public int groupCount;//重复数量
        public String province;

        public int finished;
        public int overDay;
        public int supplementType; // 鲨鱼皮0 未启动，1启动 适用于鲨鱼皮
        public int goodsType;//goods_type =0 普通, 1 鲨鱼皮
        public int storage_status; // 0代表未入库，1代表已入库
        public int exchange_score; // 兑换积分状态
        public int exchange_button; // 兑换按钮状态
        public int room_id;
        public int to_score; // 待转积分
        public String toname; // 被送给对象
        public long send_time; // 送给时间
        public int score;

    }

    /**
     * Promotion block in the response; `chargeType` selects how it is shown, and the text fields
     * are display strings.
     */
    public static class PurchaseItems implements Serializable {

        public int chargeType;  // 跳转:2,广告:1,文本:0
        public String productId;
        public String picture;
        public String pictureClick;
        public String desc; // 文字
        public String amount; // 文字尾巴
        public String discount; // 赠币
        public String rmb; // 蘑菇币
        public String awardAmount;  // 文字头
    }
}
