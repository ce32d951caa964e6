package com.talrera.module.main;

import java.io.Serializable;
import java.util.List;

/**
 * 拼箱拆拆乐活动列表（wall/list）
 */
public class WallList implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public List<ListBean> list;
        public String more;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一个拼箱活动：status 0 进行中
         */
        public static class ListBean implements Serializable {

            public String actId;
            public String actTitle;
            public String actPic;
            public String bannerPic;
            public int status;
            public int buyNum;
            public int nuBuyNum;

            public String getActId() {
                return actId;
            }

            public String getBannerPic() {
                return bannerPic;
            }

            public int getStatus() {
                return status;
            }

            public int getBuyNum() {
                return buyNum;
            }

            public int getNuBuyNum() {
                return nuBuyNum;
            }

        }

    }

}
