/*
 * Holds a list of hot search strings, null until setHotValue runs; serializing an instance also
 * serializes the ArrayList.
 */
package com.talrera.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchHotEntity implements Serializable{


    private ArrayList<String> hotValue;

    public ArrayList<String> getHotValue() {
        return hotValue;
    }

    public void setHotValue(ArrayList<String> hotValue) {
        this.hotValue = hotValue;
    }
}
