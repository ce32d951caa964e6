package com.talrera.module.vip.bean;

import java.io.Serializable;
import java.util.List;

/**
 * VIP levels and the powers (特权) of each.
 */
public class VipInfo implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<PowersBean> powers;

        public List<PowersBean> getPowers() {
            return powers;
        }

        public void setPowers(List<PowersBean> powers) {
            this.powers = powers;
        }

        /**
         * One VIP power: icon, name and description.
         */
        public static class PowersBean implements Serializable {
            private String name;
            private String describe;
            private String icon;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
