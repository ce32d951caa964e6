package com.talrera.module.coin.buycoin;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's bills (账单): what was bought or paid, when and for how much.
 */
public class BillsBean implements Serializable {

    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<History> history;
        /** 是否还有下一页 */
        private boolean more;

        public List<History> getHistory() {
            return history;
        }

        public boolean isMore() {
            return more;
        }

        /**
         * One bill row. number carries its sign ("+10" / "-10"), time is in seconds.
         */
        public static class History implements Serializable {
            private String desc;
            private String number;
            private String time;
            private String goodsName;
            /** buybox, wall, ... */
            private String productType;
            private String boxPic;
            private int special;
            private int entireBox;
            private int status;

            public String getDesc() {
                return desc;
            }

            public String getNumber() {
                return number;
            }

            public String getTime() {
                return time;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getProductType() {
                return productType;
            }

            public String getBoxPic() {
                return boxPic;
            }

            public int getSpecial() {
                return special;
            }

            public int getEntireBox() {
                return entireBox;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
