/*
 * Parsed bargain-history reply: a code, a message, and data holding rule text plus a list of
 * entries. Each entry carries prices, a remaining time, a picture, series info, an id, stock and a
 * status. Each entry maps its status to a drawable and a label.
 */
package com.talrera.net;

import com.leyi.manghe.R;

import java.io.Serializable;
import java.util.List;

public class HistoryBargain implements Serializable{
    public int code;
    public String msg;
    public Data data;
    
    public static class Data {
        public String rule;
        public List<BargainList> bargainList;
        
        public static class BargainList {
            public double price;  // 原价
            public double bargainPrice;  // 砍价后的价格
            public double bargainTotalPrice;  // 砍掉了多少钱
            public int remainingTime; // 剩余时间
            public String pic;
            public String serialName;
            public String serialId;
            public int id;
            public int stock;
            public int status;
            
            /**
             * 状态对应的图片
             *
             * @return 图片id
             */
            public int getStatusPic() {
                // Statuses 0 and 1 and any unmatched value return the same drawable. Only 2 and 3
                // get their own, so status 7 returns R.drawable.aji.
                if (status == 0) {
                    return R.drawable.aji;
                } else if (status == 1) {
                    return R.drawable.aji;
                } else if (status == 2) {
                    return R.drawable.ajg;
                } else if (status == 3){
                    return R.drawable.ajj;
                }
                return R.drawable.aji;
            }
            
            public String getStatusTxt() {
                // Uses the same branches as getStatusPic, so each status gets its label and its
                // picture from matching cases. 0, 1 and unmatched values share one label; 2 and 3
                // each have their own.
                if (status == 0) {
                    return "砍价中";
                } else if (status == 1) {
                    return "砍价中";
                } else if (status == 2) {
                    return "待支付";
                } else if (status == 3){
                    return "已完成";
                }
                return "砍价中";
            }
        }
    }
}
