/*
 * Sends a shipping address for an order to the model and passes the reply to the view.
 * setCatchAddress enqueues the model's call. On an HTTP 200 with body code 200, it stores the
 * returned totalLebei as the cached account amount and then hands the order data to the view.
 * Otherwise it shows the server message. initRequest and queryOrderInfo have empty bodies.
 */
package com.talrera.module.dolls.dollsorder;

import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;
import com.talrera.util.ToastUtil;

public class DollsOrderPresenter extends IDollsOrderMVP.Presenter {


    @Override
    protected void initRequest() {

    }

    @Override
    public void setCatchAddress(String user_id, String orderId, String toName, String phone, String addrLabel, String addr, String area_id, String province, String city, String area, String town, int type) {
        ((IDollsOrderMVP.Model) mModule).setCatchAddress(user_id, orderId,toName, phone, addrLabel, addr, area_id, province, city, area, town, type).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<OrderEntity>>() {
            @Override
            public void onResult(BaseEntity<OrderEntity> response, int code) {
                ((IDollsOrderMVP.View) mView).hideLoadView();
                // The loading view is hidden before any check, so it is cleared on every outcome,
                // including a null response.
                if (response == null) {
                    ToastUtil.showToast(App.mContext, "请求失败");
                    return;
                }
                // When the HTTP code is not 200, nothing is shown beyond hiding the loading view.
                if (code == 200) {
                    if (response.code == 200) {
                        App.myAccount.data.amount = String.valueOf(response.data.totalLebei);
                        ((IDollsOrderMVP.View) mView).handleSetAddress(response.data);
                    } else {
                        ToastUtil.showToast(App.mContext, response.msg);
                    }
                }
            }
        }));
    }

    @Override
    public void queryOrderInfo(String user_id) {

    }
}
