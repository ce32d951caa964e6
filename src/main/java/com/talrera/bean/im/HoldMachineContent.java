package com.talrera.bean.im;

/**
 * Hold-machine (霸机) state event: the balance after paying and how long the machine is kept.
 * isHttpSend marks an update that came from the order query rather than from the IM channel.
 */
public class HoldMachineContent {
    public HoldMachine holdMachine;

    public static class HoldMachine {
        public String amount;
        public boolean isHttpSend;
        public String effect;
        public String leftTime;
    }
}
