package com.talrera.module.base;

/**
 * EventBus 事件：购买/开盒后刷新盲盒房间。
 */
public class FlushRoom {

    public boolean flag;

    public FlushRoom() {
    }

    public FlushRoom(boolean flag) {
        this.flag = flag;
    }
}
