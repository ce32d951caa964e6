/*
 * Holds a list of box items; each item keeps its price as a private int and exposes it only
 * through getPrice, as a converted double.
 */
package com.talrera.bean;

import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;

import java.util.List;

public class PPLeEntity {

    private List<PPLeItemEntity> list;

    public List<PPLeItemEntity> getList() {
        return list;
    }

    public void setList(List<PPLeItemEntity> list) {
        this.list = list;
    }

    public static class PPLeItemEntity{
        public String id;
        public String cover;//盲盒图片
        public String name;
        private int price;
        public int soldOut;
        public int unsold;//未开奖数量
        public long startTime;//开售时间
        public long endTime;//过气时间

        /**
         * Passes the stored int through APPUtils.fen2yuan, formats it with
         * FormatUtils.getTwoDecimal and parses the text back with Double.parseDouble, which throws
         * NumberFormatException if that text is not a number; subclasses inherit this.
         */
        public double getPrice(){
            return Double.parseDouble(FormatUtils.getTwoDecimal(APPUtils.fen2yuan(price)));
        }

    }
}
