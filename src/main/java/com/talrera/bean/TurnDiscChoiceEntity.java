/*
 * Holds two lists of WheelListBean entries plus two int counters, countDown and pumpNum. Nothing
 * here computes or checks anything: each getter returns exactly what its setter stored, and both
 * lists stay null until set.
 */
package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class TurnDiscChoiceEntity implements Serializable {

    /**
     * basicList and wheelList use the same entry type, so one WheelListBean shape serves both
     * lists.
     */
    private List<WheelListBean> basicList;
    private int countDown;
    private int pumpNum;
    private List<WheelListBean> wheelList;

    public List<WheelListBean> getBasicList() {
        return basicList;
    }

    public int getCountDown() {
        return countDown;
    }

    public int getPumpNum() {
        return pumpNum;
    }

    public List<WheelListBean> getWheelList() {
        return wheelList;
    }

    public void setBasicList(List<WheelListBean> basicList) {
        this.basicList = basicList;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public void setPumpNum(int pumpNum) {
        this.pumpNum = pumpNum;
    }

    public void setWheelList(List<WheelListBean> wheelList) {
        this.wheelList = wheelList;
    }

    /**
     * Each entry is a mutable record. isSelect and selectedTime are plain fields that callers can
     * change after loading, and nothing here keeps them consistent with each other.
     */
    public static class WheelListBean implements Serializable {


        private int actId;
        private int id;
        /**
         * An int rather than a boolean, so any value is stored as given; no code here limits it to
         * 0 or 1.
         */
        private int isBasic;
        private int number;
        private String type;
        private String pic;
        /**
         * The accessors for this field are isSelect and setSelect, so bean-style introspection
         * sees a property named select while the field itself is named isSelect. A mapper that
         * reads fields and one that reads accessors will therefore use different names.
         */
        private boolean isSelect;

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        private String seriesName;           // 系列


        private long selectedTime;

        public int getActId() {
            return actId;
        }

        public int getId() {
            return id;
        }


        public int getIsBasic() {
            return isBasic;
        }

        public int getNumber() {
            return number;
        }

        public String getPic() {
            return pic;
        }


        public long getSelectedTime() {
            return selectedTime;
        }

        public String getType() {
            return type;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setActId(int actId) {
            this.actId = actId;
        }



        public void setId(int id) {
            this.id = id;
        }


        public void setIsBasic(int isBasic) {
            this.isBasic = isBasic;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setSelectedTime(long selectedTime) {
            this.selectedTime = selectedTime;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
