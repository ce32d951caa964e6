package com.talrera.bean;

import java.io.Serializable;

public class BirthdayEntity implements Serializable {
    private long birthday;

    public long getBirthday() {
        return birthday;
    }
}
