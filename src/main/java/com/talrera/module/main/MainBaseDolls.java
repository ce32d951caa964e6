package com.talrera.module.main;

import java.io.Serializable;
import java.util.List;

/**
 * 盲盒 / 商品列表的一页：more 为 "false" 时没有下一页
 */
public class MainBaseDolls implements Serializable {

    public List<MainDolls> boxList;
    public List<MainDolls> mallList;
    public String ipName;
    public String more;

    public List<MainDolls> getBoxList() {
        return boxList;
    }

    public List<MainDolls> getMallList() {
        return mallList;
    }

    public String getIpName() {
        return ipName;
    }

    public String getMore() {
        return more;
    }

    public String isMore() {
        return more;
    }

}
