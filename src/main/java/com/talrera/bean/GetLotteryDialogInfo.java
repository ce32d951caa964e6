package com.talrera.bean;

import java.io.Serializable;

public class GetLotteryDialogInfo implements Serializable {
    private int code;
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class Data implements Serializable {
        private int count;
        private int grade;
        private int productType;
        private String pic;
        private String desc;

        public int getGrade() {
            return grade;
        }

        public int getProductType() {
            return productType;
        }

        public String getPic() {
            return pic;
        }

        public String getDesc() {
            return desc;
        }

        public int getCount() {
            return count;
        }
    }
}
