/*
 * Fetches purchase items through the module and passes them to the view; initRequest does nothing
 * here.
 */
package com.talrera.module.coin.buycoin;

import com.talrera.bean.BaseEntity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

import java.util.List;

public class BuyCoinPresenter extends IBuyCoinMVP.Presenter {
    @Override
    protected void initRequest() {

    }

    @Override
    public void requestPurcharseItem(String sid, String uid, String best, boolean isBest) {
        mModule.requestPurchaseItem(sid, uid, best, isBest).enqueue(new
                NetCallback<BaseEntity<List<PurchaseEntity>>>
                        (new BaseCallBack<BaseEntity<List<PurchaseEntity>>>() {
                    @Override
                    public void onResult(BaseEntity<List<PurchaseEntity>> result, int sessionid) {

                        // Only a non-null result reaches the view. Its data list is passed on as
                        // is, so the view may receive null.
                        if (result != null) {
                            List<PurchaseEntity> purchaseEntityList = result.data;
                            mView.showPurcharseItem(purchaseEntityList);

                        }
                    }
                }));
    }
}
