package com.talrera.bean;

import java.io.Serializable;

public class TurnDiscBarrageEntity implements Serializable {
    public String nickName;
    public String goodsName;
    public int goodsType;
    public String avatar;
}
