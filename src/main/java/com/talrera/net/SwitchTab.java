package com.talrera.net;

import java.io.Serializable;

public class SwitchTab implements Serializable {
    private Data data;
    private int code;

    public Data getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class Data implements Serializable {
        private int isOn;
        private TurntableSwitchVo turntableSwitchVo;

        public int getIsOn() {
            return isOn;
        }

        public TurntableSwitchVo getTurntableSwitchVo() {
            return turntableSwitchVo;
        }

        /**
         * The turntable activity the switch points at.
         */
        public static class TurntableSwitchVo implements Serializable {
            public String actId;
        }
    }
}
