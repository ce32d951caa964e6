package com.talrera.WheelView.listener;

/**
 * Told which item the wheel settled on after the user moved it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
