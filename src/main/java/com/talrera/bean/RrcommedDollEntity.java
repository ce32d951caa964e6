package com.talrera.bean;

import com.talrera.module.main.MainDolls;

import java.io.Serializable;
import java.util.List;

public class RrcommedDollEntity implements Serializable {
    private List<MainDolls> dolls;

    public List<MainDolls> getDolls() {
        return dolls;
    }
}
