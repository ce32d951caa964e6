package com.talrera.bean;

/**
 * Start parameter of the open-box screen: the select-box parameter plus the stage picture, the
 * first-order discount and the auto-buy countdown in milliseconds.
 */
public class OpenBoxParameter extends SelectBoxParameter {
    public String openPedestalPic;
    public double firstDiscount;
    public long millisInFuture;
}
