package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class ExchangePlan implements Serializable {
    private int settingId;
    private List<ExchangePlan.Bean> plans;

    public int getSettingId() {
        return settingId;
    }

    public List<ExchangePlan.Bean> getPlans() {
        return plans;
    }

    public static class Bean implements Serializable {
        private String excDollId;
        public boolean selected;
        private String extraComStr;
        private int planId;
        public int settingId;
        public boolean isSelectedScheme;

        public String getExcDollId() {
            return excDollId;
        }

        public String getExtraComStr() {
            return extraComStr;
        }

        public void setExtraComStr(String extraComStr) {
            this.extraComStr = extraComStr;
        }

        public int getPlanId() {
            return planId;
        }
    }
}
