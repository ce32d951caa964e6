package com.talrera.module.substitute;

import com.talrera.module.base.BaseView;
import com.talrera.module.coin.buycoin.PurchaseEntity;

import java.util.List;

public interface ISubstituteMVP$View extends BaseView{
    /**
     * Each page of records arrives together with the total page count.
     */
    void showRecordData(List<SubstituteEntity.Record> substituteList, int totalPage);

    void showPurchaseData(List<PurchaseEntity> substituteList, int totalPage);
}
