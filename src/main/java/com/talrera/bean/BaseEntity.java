package com.talrera.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Response envelope {code, msg, data}. code 200 is success; date is not part of the body, the
 * callbacks fill it from the HTTP Date header.
 */
public class BaseEntity<T> implements Serializable {
    public int code;
    public String msg;
    public T data;
    public Date date;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
