package com.talrera.bean;

import java.io.Serializable;

/**
 * Response without data: {code, msg}.
 */
public class BaseBean implements Serializable {
    public int code;
    public String msg;
}
