package com.talrera.net;

import java.io.Serializable;
import java.util.List;

public class ListType implements Serializable {
    private List<Integer> data;

    public List<Integer> getData() {
        return data;
    }
}
