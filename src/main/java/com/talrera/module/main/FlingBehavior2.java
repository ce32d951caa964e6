package com.talrera.module.main;

/**
 * EventBus 事件：首页列表累计滚动距离 dy（像素），超过一屏时显示回到顶部。
 */
public class FlingBehavior2 {

    public int dy;
}
