package com.talrera.net;

import java.io.Serializable;

public class GetboxRule implements Serializable {
    private int code;

    public int getCode() {
        return code;
    }
}
