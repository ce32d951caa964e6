/*
 * Presenter for the invite screens: getInviteInfo requests invite data through mModule and passes
 * the result and return code unchanged to mView.showInvite.
 */
package com.talrera.module.inviteqrcode;

import com.talrera.bean.BaseEntity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

public class InviteQRCodePresenter extends IInviteQRCodeMVP.Presenter {

    @Override
    public void getQRCode(String token, String sid) {

    }

    @Override
    public void getInviteInfo(String token, String sid) {
        // NetCallback adapts the network call to BaseCallBack, and showInvite receives even failed
        // results, so the view must check retCode itself.
        mModule.getInviteInfo(token, sid).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<InviteBean>>() {
            @Override
            public void onResult(BaseEntity<InviteBean> result, int retCode) {
                mView.showInvite(result, retCode);
            }
        }));
    }

    @Override
    protected void initRequest() {

    }
}
