package com.talrera.bean;

import android.util.Range;

/**
 * Vertical range (in scroll coordinates) of one home group section and the tab it belongs to.
 */
public class HomoTabPostion {
    private Range<Float> range;
    private int position;

    public void setRange(Range<Float> range) {
        this.range = range;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
