package com.talrera.bean;

/**
 * Holds the grid list (fields and nested GridListBean in JiuGongGeEntity). The three int constants
 * are plain codes. Nothing in this class ties them to gridType, whose comment lists 1, 2 and 3.
 */
public class NewJiuGongGeEntity extends JiuGongGeEntity {
    public static final int miaoshaAll = 3;
    public static final int fineSelection = 1;
    public static final int miaosha = 0;
}
