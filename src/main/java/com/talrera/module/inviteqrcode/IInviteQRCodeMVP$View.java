package com.talrera.module.inviteqrcode;

import com.talrera.bean.BaseEntity;
import com.talrera.module.base.BaseView;

public interface IInviteQRCodeMVP$View extends BaseView {
    /**
     * Each result arrives together with a separate int code.
     */
    void showQRCode(QRCodeBaseInfo qrCodeBaseInfo, int code);

    void showInvite(BaseEntity<InviteBean> inviteBeanBaseEntity, int code);
}
