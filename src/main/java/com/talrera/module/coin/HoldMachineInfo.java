package com.talrera.module.coin;

import com.talrera.module.coin.buycoin.PurchaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Items offered while holding a machine (霸机).
 */
public class HoldMachineInfo implements Serializable {
    public List<PurchaseEntity> occupyItem;
}
