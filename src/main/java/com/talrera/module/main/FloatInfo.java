package com.talrera.module.main;

/**
 * 悬浮按钮接口（sys/api/ad/float_icon）的数据：各页面的悬浮按钮列表。
 */
public class FloatInfo extends FloatingModel {
}
